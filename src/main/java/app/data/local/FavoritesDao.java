package app.data.local;

import androidx.lifecycle.LiveData;

import app.food.model.Food;

import j.i_2;
import j.l.d;

import java.util.List;

public interface FavoritesDao {
    LiveData<List<Food>> getFavorites();

    LiveData<List<String>> getFavoriteIds();

    /**
     * One-shot read of the same ids that getFavoriteIds observes.
     */
    Object fetchFavoriteIds(d<? super List<String>> continuation);

    Object insert(Food favorite, d<? super i_2> continuation);

    Object delete(Food favorite, d<? super i_2> continuation);
}
