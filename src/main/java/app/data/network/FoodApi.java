package app.data.network;

import fi.branotor.nutritionalvalue.data.network.dto.DetailsDto;
import fi.branotor.nutritionalvalue.data.network.dto.FoodDto;
import fi.branotor.nutritionalvalue.data.network.dto.FoodsWrapper;

import java.util.List;

import m.d;
import m.i0.f_2;
import m.i0.s;
import m.i0.t;

public interface FoodApi {
    /**
     * Foods search endpoint.
     *
     * @param query Full-text search
     * @param pageSize max count of food per request
     * @return wrapped list of Food information
     */
    @f_2("v1/foods/search?")
    d<FoodsWrapper<List<FoodDto>>> searchFoods(@t("query") String query, @t("pageSize") int pageSize);

    /**
     * Food details endpoint.
     *
     * @param fdcId unique Id of each food
     * @param format format of the response
     * @return detailed Food information
     */
    @f_2("v1/food/{fdcId}")
    d<DetailsDto> getFoodDetails(@s("fdcId") String fdcId, @t("format") String format);
}
