/*
 * Suspending access to stored food details: save one record, or look one up by fdcId.
 */
package app.data.local;

import app.food.model.FoodDetails;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface DetailsDao {
    Object insert(FoodDetails details, Continuation<? super Unit> continuation);

    Object findById(String fdcId, Continuation<? super FoodDetails> continuation);
}
