package app.ui.main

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
                    // Refresh each result's favorite flag from the latest id set; updateUI still
                    // runs when there are no results.
                    results.forEach { it.favorite = favorites.contains(it.fdcId) }
                }
                updateUI()
            }
        }
    } catch (e: Exception) {
        Timber.e(e)
    }
}
