/*
 * Favorites storage: two LiveData views that re-emit when the table changes, a one-shot suspending
 * id read, and suspending insert and delete of a Food.
 */
package app.data.local;

import androidx.lifecycle.LiveData;

import app.food.model.Food;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.List;

public interface FavoritesDao {
    LiveData<List<Food>> getFavorites();

    LiveData<List<String>> getFavoriteIds();

    Object fetchFavoriteIds(Continuation<? super List<String>> continuation);

    Object insert(Food favorite, Continuation<? super Unit> continuation);

    Object delete(Food favorite, Continuation<? super Unit> continuation);
}
