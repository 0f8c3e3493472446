package app.ui.main

import android.view.View
import app.ui.base.CoroutineScopes
import app.viewmodel.getAllIds
import com.google.android.material.snackbar.Snackbar
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Search results always arrive with favorite false, so only matching ids need setting; each lookup
 * scans the whole id list.
 */
internal suspend fun SearchFragment.updateListFor(query: String) {
    val savedFavorites = withContext(Dispatchers.Default) {
        favoritesViewModel.getAllIds()
    }
    val savedSearchResults = searchViewModel.getFoodsFor(query)
    // Update favorite status of savedSearchResults to match savedFavorites
    for (food in savedSearchResults) {
        if (food.fdcId in savedFavorites) {
            food.favorite = true
        }
    }
    // A search started since this one holds the current term; only its results are shown.
    if (query != searchTerm) return
    results = savedSearchResults
    // Update UI
    withContext(CoroutineScopes.mainContext) {
        binding!!.swipeRefresh.isRefreshing = false
        // requireActivity throws once the fragment is detached, so the snackbar is shown only
        // while it is added.
        if (results.isEmpty() && isAdded) {
            val contentView = requireActivity().findViewById<View>(android.R.id.content)!!
            Snackbar.make(contentView, "No foods found", Snackbar.LENGTH_SHORT).show()
        }
    }
    SearchFragment.updateUI(this)
}

/**
 * The launch block that SearchFragment.performSearch hands to defaultScope: it runs updateListFor.
 */
class SearchUpdateCoroutine(
    private val fragment: SearchFragment,
    private val query: String,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.updateListFor(query)
}
