package app.viewmodel

import app.food.model.Food

/**
 * Suspends until the repository delete finishes; call from a coroutine.
 */
internal suspend fun FavoritesViewModel.delete(food: Food) = repository.delete(food)
