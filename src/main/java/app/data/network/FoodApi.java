package app.data.network;

import fi.branotor.nutritionalvalue.data.network.dto.DetailsDto;
import fi.branotor.nutritionalvalue.data.network.dto.FoodDto;
import fi.branotor.nutritionalvalue.data.network.dto.FoodsWrapper;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface FoodApi {
    /**
     * Foods search endpoint.
     *
     * @param query Full-text search
     * @param pageSize max count of food per request
     * @return wrapped list of Food information
     */
    @GET("v1/foods/search?")
    Call<FoodsWrapper<List<FoodDto>>> searchFoods(@Query("query") String query, @Query("pageSize") int pageSize);

    /**
     * Food details endpoint.
     *
     * @param fdcId unique Id of each food
     * @param format format of the response
     * @return detailed Food information
     */
    @GET("v1/food/{fdcId}")
    Call<DetailsDto> getFoodDetails(@Path("fdcId") String fdcId, @Query("format") String format);
}
