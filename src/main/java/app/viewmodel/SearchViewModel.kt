/*
 * Searches foods over the network and turns each remote result into a Food that starts as not
 * favorite. getFoodsFor builds the request, executes it on Dispatchers.Default, then maps the
 * response data; if any step throws, it returns an empty list instead.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import app.data.network.NetworkProvider
import app.food.model.Food
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SearchViewModel : ViewModel() {
    suspend fun getFoodsFor(query: String): List<Food> {
        val apiResults = runCatching { NetworkProvider.foodApi.value.searchFoods(query, 250) }.getOrElse {
            return emptyList()
        }
        // The request is executed off the calling thread
        val remoteFoods = runCatching { withContext(Dispatchers.Default) { apiResults.execute().body()?.data ?: listOf() } }.getOrElse {
            return emptyList()
        }
        runCatching {
            // Favorite is false here; updateListFor later marks foods whose ids are saved.
            return remoteFoods.map { remoteFood ->
                Food(
                    remoteFood.fdcId,
                    remoteFood.description,
                    remoteFood.brandOwner,
                    remoteFood.group,
                    false
                )
            }
        }.getOrElse {
            return listOf()
        }
    }
}
