/*
 * Mutable holder for one food from the API, whose getters throw while fdcId or description is
 * null; brandOwner and group start as empty strings.
 */
package fi.branotor.nutritionalvalue.data.network.dto;

import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

/**
 * Model entity class to parse data from the api
 */
@JsonClass(generateAdapter = true)
public final class FoodDto {
    public String fdcId;
    public String description;
    public String brandOwner = "";
    public String group = "";


    public final String getFdcId() {
        if (fdcId == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fdcId");
        }
        return fdcId;
    }

    public final String getDescription() {
        if (description == null) {
            Intrinsics.throwUninitializedPropertyAccessException("description");
        }
        return description;
    }


}
