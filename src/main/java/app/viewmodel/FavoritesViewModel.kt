/*
 * Gives screens the favorites DAO's two LiveData queries. Room reruns them after writes to the
 * favorites table, so observers redraw without being asked.
 */
package app.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import app.data.local.FavoritesDao
import app.food.model.Food
import fi.branotor.nutritionalvalue.data.db.AppDatabase

/**
 * Favorites kept in the app's database; the extension functions beside it add, delete and fetch ids.
 */
class FavoritesViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * The DAO comes from the process-wide database, so every instance of this model reads the same
     * tables.
     */
    val repository: FavoritesDao = AppDatabase.getInstance(application).favoritesDao()

    fun loadFavorites(): LiveData<List<Food>> = repository.favorites

    fun loadFavoriteIds(): LiveData<List<String>> = repository.favoriteIds
}
