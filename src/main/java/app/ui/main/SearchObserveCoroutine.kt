/*
 * Loads favorite IDs on the IO dispatcher, then observes them with the view lifecycle owner; each
 * non-null emission re-marks search results and refreshes the UI. SearchObserveCoroutine runs this
 * as a launch block.
 */
package app.ui.main

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

internal suspend fun SearchFragment.observeFavorites() {
    try {
        withContext(Dispatchers.IO) {
            favoritesViewModel.loadFavoriteIds()
        }.observe(viewLifecycleOwner) { favorites ->
            if (favorites != null) {
                if (results.isNotEmpty()) {
                    // Flags are both set and cleared, e.g. IDs [5] marks result 5 and unmarks a
                    // previously favorite result 7.
                    results.forEach { it.favorite = favorites.contains(it.fdcId) }
                }
                SearchFragment.updateUI(this)
            }
        }
    } catch (e: Exception) {
        Timber.e(e)
    }
}

/**
 * The launch block that SearchFragment starts on mainScope: it runs observeFavorites.
 */
class SearchObserveCoroutine(
    private val fragment: SearchFragment,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.observeFavorites()
}
