package app.viewmodel

import app.food.model.Food
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Suspends until the repository delete finishes; call from a coroutine.
 */
internal suspend fun FavoritesViewModel.delete(food: Food) = repository.delete(food)

/**
 * The launch block that FavoriteToggleHandler starts on the view model's scope: it runs delete.
 */
class FavoritesDeleteCoroutine(
    private val viewModel: FavoritesViewModel,
    private val food: Food,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.delete(food)
}
