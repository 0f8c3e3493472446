package app.viewmodel

import app.food.model.Food

/**
 * Suspends until the repository insert finishes; call from a coroutine.
 */
internal suspend fun FavoritesViewModel.add(food: Food) = repository.insert(food)
