/*
 * Loads food details by id from the local database first, and falls back to the network API when
 * nothing is stored there. A result fetched from the API is saved locally. The DAO is created
 * lazily on first use.
 */
package app.repository

import android.content.Context
import app.data.network.NetworkProvider
import app.food.model.FoodDetails
import fi.branotor.nutritionalvalue.data.db.AppDatabase
import fi.branotor.nutritionalvalue.data.network.dto.DetailsDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DetailsRepository(ctx: Context) {

    private val daoLazy = lazy { AppDatabase.getInstance(ctx).dao() }

    private suspend fun fetchDetailsFromApi(fdcId: String): FoodDetails? {
        // Any exception thrown while building or running the request gives null instead of
        // propagating to the caller.
        val dto: DetailsDto? = try {
            val request = NetworkProvider.foodApi.value.getFoodDetails(fdcId, "abridged")
            // execute() runs the call synchronously, so it is wrapped in the IO dispatcher.
            withContext(Dispatchers.IO) { request.execute().body() }
        } catch (e: Throwable) {
            null
        }
        return dto?.let { FoodDetails(it) }
    }

    suspend fun getDetails(fdcId: String): FoodDetails? {
        // A stored row is returned at once. Otherwise a non-null API result is inserted before
        // being returned, so later calls for the same id skip the network.
        return withContext(Dispatchers.IO) { daoLazy.value.findById(fdcId) }
            ?: withContext(Dispatchers.IO) { fetchDetailsFromApi(fdcId) }
                ?.also { daoLazy.value.insert(it) }
    }
}
