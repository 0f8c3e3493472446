package app.ui.main

import app.ui.base.CoroutineScopes
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

internal suspend fun FavoritesFragment.observeFavorites(scope: CoroutineScope) {
    val holder = FavoritesObserveCoroutineHolder(FavoritesObserveCoroutine(this, null))
    try {
        // Only the load runs on IO; observe is registered back on the caller's context, tied to
        // the view lifecycle.
        withContext(Dispatchers.IO) {
            favoritesViewModel.loadFavorites()
        }.observe(viewLifecycleOwner) { data ->
            if (data != null) {
                @Suppress("UNCHECKED_CAST")
                scope.launch(CoroutineScopes.mainContext, block = FavoritesUpdateTask(data, null, holder, data)
                        as suspend CoroutineScope.() -> Unit)
            }
        }
    } catch (e: Exception) {
        Timber.e(e)
    }
}

/**
 * The launch block that FavoritesFragment starts on mainScope: it runs observeFavorites with its
 * scope.
 */
class FavoritesObserveCoroutine(
    @JvmField val fragment: FavoritesFragment,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.observeFavorites(scope)
}

/**
 * What a FavoritesUpdateTask holds on to: the observing coroutine, and through it the fragment.
 */
class FavoritesObserveCoroutineHolder(@JvmField val outer: FavoritesObserveCoroutine)
