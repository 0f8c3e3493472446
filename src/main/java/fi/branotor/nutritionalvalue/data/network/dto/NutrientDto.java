/*
 * Holds one nutrient entry; the name and unitName getters throw while their field is null, whereas
 * number may stay null and amount defaults to 0.
 */
package fi.branotor.nutritionalvalue.data.network.dto;

import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

/**
 * Model entity to parse nutrient information
 */
@JsonClass(generateAdapter = true)
public final class NutrientDto {
    public String name;
    public Integer number;
    public float amount;
    public String unitName;

    public final String getName() {
        String name = this.name;
        if (name == null) {
            Intrinsics.throwUninitializedPropertyAccessException("name");
            // Not reached when the intrinsic throws; it only tells the compiler this branch does
            // not fall through.
            throw null;
        }
        return name;
    }

    public final String getUnitName() {
        String unitName = this.unitName;
        if (unitName == null) {
            Intrinsics.throwUninitializedPropertyAccessException("unitName");
            throw null;
        }
        return unitName;
    }

}
