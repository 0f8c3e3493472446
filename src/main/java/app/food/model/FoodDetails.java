/*
 * Holds the details of one food. A FoodDetails is built either from plain values or from a network
 * DetailsDto, whose nutrient entries are turned into Nutrient objects. Each Nutrient carries an
 * Amount in a NutrientUnit and a NutrientGroup chosen from the nutrient's number. Equality and
 * hashing cover all four fields, including the whole nutrient list.
 */
package app.food.model;

import androidx.annotation.NonNull;

import fi.branotor.nutritionalvalue.data.network.dto.DetailsDto;
import fi.branotor.nutritionalvalue.data.network.dto.NutrientDto;
import fi.branotor.nutritionalvalue.model.Amount;
import fi.branotor.nutritionalvalue.model.Nutrient;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class FoodDetails {
  /**
   * All conversion happens in nutrientsOf before the main constructor assigns the fields, so any
   * failure while converting a nutrient means no FoodDetails is created.
   */
  public FoodDetails(@NonNull DetailsDto dto) {
    this(dto.fdcId, dto.description, dto.brandOwner, nutrientsOf(dto));
  }

  public FoodDetails(@NonNull String fdcId,
      @NonNull String description,
      @NonNull String brandOwner,
      @NonNull List<Nutrient> nutrients) {
    this.fdcId = fdcId;
    this.description = description;
    this.brandOwner = brandOwner;
    this.nutrients = nutrients;
  }

  public final String fdcId;
  public final String description;
  public final String brandOwner;
  public final List<Nutrient> nutrients;

  /**
   * Builds one Nutrient per DTO entry, keeping the DTOs' iteration order.
   */
  private static List<Nutrient> nutrientsOf(@NonNull DetailsDto dto) {
    Iterable<NutrientDto> nutrientDtos = dto.foodNutrients;
    // The list is presized to the entry count when the source is a Collection, and to 10
    // otherwise.
    ArrayList<Nutrient> result = new ArrayList<>(
        nutrientDtos instanceof Collection ? ((Collection<?>) nutrientDtos).size() : 10);
    for (NutrientDto it : nutrientDtos) {
      Integer number = it.number;
      // A nutrient without a number throws NullPointerException here, and the whole conversion
      // fails.
      Intrinsics.checkNotNull(number);
      int id = number;
      String name = it.getName();
      double value = it.amount;
      String unitName = it.getUnitName();

      // Unknown unit names fall back to grams.
      NutrientUnit unit;
      // A String switch throws NullPointerException on a null unit name. Matching is exact and
      // case-sensitive: "kJ" must have a lowercase k while "KCAL" is all uppercase, so for example
      // "mg" falls through to grams.
      switch (unitName) {
        case "MG_ATE":
          unit = NutrientUnit.MG_ATE;
          break;
        case "IU":
          unit = NutrientUnit.IU;
          break;
        case "MG":
          unit = NutrientUnit.MILLIGRAMS;
          break;
        case "UG":
          unit = NutrientUnit.MICROGRAMS;
          break;
        case "kJ":
          unit = NutrientUnit.KJ;
          break;
        case "KCAL":
          unit = NutrientUnit.KCAL;
          break;
        case "G":
        default:
          unit = NutrientUnit.GRAMS;
          break;
      }
      Amount amount = new Amount(value, unit);

      // Group of each nutrient number; unlisted numbers are OTHER.
      NutrientGroup group;
      // Every key in NutrientDefaults is listed here.
      switch (id) {
        // For example, number 208 maps to ENERGY, 601 maps to LIPIDS, and a number such as 999
        // that is not listed maps to OTHER.
        case 208:
        case 268:
          group = NutrientGroup.ENERGY;
          break;
        case 203:
        case 205:
        case 255:
        case 269:
        case 291:
          group = NutrientGroup.PROXIMATES;
          break;
        case 204:
        case 601:
        case 605:
        case 606:
          group = NutrientGroup.LIPIDS;
          break;
        case 301:
        case 303:
        case 304:
        case 305:
        case 306:
        case 307:
        case 309:
        case 312:
        case 317:
          group = NutrientGroup.MINERALS;
          break;
        case 318:
        case 319:
        case 320:
        case 321:
        case 323:
        case 328:
        case 334:
        case 401:
        case 404:
        case 405:
        case 406:
        case 415:
        case 417:
        case 418:
        case 430:
          group = NutrientGroup.VITAMINS;
          break;
        default:
          group = NutrientGroup.OTHER;
          break;
      }

      // The Nutrient keeps the raw nutrient number as its id, so callers can match it against
      // NutrientDefaults keys.
      result.add(new Nutrient(id, name, amount, group));
    }
    return result;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }

    if (obj instanceof FoodDetails) {
      FoodDetails o = (FoodDetails) obj;
      // The nutrients are compared with List equality, which is element-wise and order-sensitive,
      // so the same nutrients in a different order make two details unequal.
      return Intrinsics.areEqual(this.fdcId, o.fdcId)
          && Intrinsics.areEqual(this.description, o.description)
          && Intrinsics.areEqual(this.brandOwner, o.brandOwner)
          && Intrinsics.areEqual(this.nutrients, o.nutrients);
    }

    return false;
  }

  @Override
  public int hashCode() {
    int result = fdcId != null ? fdcId.hashCode() : 0;
    result = result * 31 + (description != null ? description.hashCode() : 0);
    result = result * 31 + (brandOwner != null ? brandOwner.hashCode() : 0);
    return result * 31 + (nutrients != null ? nutrients.hashCode() : 0);
  }

  @NonNull
  @Override
  public String toString() {
    return "FoodDetails(fdcId="
        + fdcId
        + ", description="
        + description
        + ", brandOwner="
        + brandOwner
        + ", nutrients="
        + nutrients
        + ")";
  }
}
