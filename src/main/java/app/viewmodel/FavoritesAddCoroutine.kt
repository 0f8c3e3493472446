package app.viewmodel

import app.food.model.Food
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Suspends until the repository insert finishes; call from a coroutine.
 */
internal suspend fun FavoritesViewModel.add(food: Food) = repository.insert(food)

/**
 * The launch block that FavoriteToggleHandler starts on the view model's scope: it runs add.
 */
class FavoritesAddCoroutine(
    private val viewModel: FavoritesViewModel,
    private val food: Food,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.add(food)
}
