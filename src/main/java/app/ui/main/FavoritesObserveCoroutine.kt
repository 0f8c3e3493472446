package app.ui.main

import app.ui.base.CoroutineScopes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

internal suspend fun FavoritesFragment.observeFavorites(scope: CoroutineScope) {
    try {
        // Only the load runs on IO; observe is registered back on the caller's context, tied to
        // the view lifecycle.
        withContext(Dispatchers.IO) {
            favoritesViewModel.loadFavorites()
        }.observe(viewLifecycleOwner) { data ->
            if (data != null) {
                scope.launch(CoroutineScopes.defaultContext) {
                    FavoritesUpdateTask(data, scope).updateFavs()
                }
            }
        }
    } catch (e: Exception) {
        Timber.e(e)
    }
}
