package app.data.local;

import app.food.model.FoodDetails;

import j.i_2;
import j.l.d;

public interface DetailsDao {
    Object insert(FoodDetails details, d<? super i_2> continuation);

    /**
     * Resolves to null when no details row has the given fdcId.
     */
    Object findById(String fdcId, d<? super FoodDetails> continuation);
}
