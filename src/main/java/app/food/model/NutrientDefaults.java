/*
 * Builds a single map, once at class initialization, from nutrient number to a reference Amount.
 * It does this by copying a fixed table of 35 number and amount pairs into an insertion-ordered
 * map. Every number in the table also appears in the group switch in FoodDetails, so each
 * defaulted nutrient falls into a group other than OTHER. The units in the table are the same
 * NutrientUnit constants that FoodDetails produces when parsing.
 */
package app.food.model;

import static app.food.model.NutrientUnit.GRAMS;
import static app.food.model.NutrientUnit.IU;
import static app.food.model.NutrientUnit.KCAL;
import static app.food.model.NutrientUnit.KJ;
import static app.food.model.NutrientUnit.MICROGRAMS;
import static app.food.model.NutrientUnit.MILLIGRAMS;

import fi.branotor.nutritionalvalue.model.Amount;

import kotlin.Pair;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Hardcoded reference amounts, keyed by nutrient number.
 */
public final class NutrientDefaults {
  /**
   * Because the map is a LinkedHashMap, iterating it gives the entries in table order: 203, 204,
   * 205, 208 and so on.
   */
  public static final Map<Integer, Amount> defaults;

  static {
    // Java cannot create an array of a generic type directly, so a raw Pair array is created and
    // the unchecked warning is suppressed.
    @SuppressWarnings("unchecked")
    Pair<Integer, Amount>[] pairs = new Pair[] {
          new Pair<>(203, new Amount(50.0, GRAMS)), new Pair<>(204, new Amount(78.0, GRAMS)),
          new Pair<>(205, new Amount(275.0, GRAMS)), new Pair<>(208, new Amount(2_000.0, KCAL)),
          new Pair<>(255, new Amount(3_000.0, GRAMS)), new Pair<>(269, new Amount(50.0, GRAMS)),
          new Pair<>(268, new Amount(8_400.0, KJ)), new Pair<>(291, new Amount(28.0, GRAMS)),
          new Pair<>(301, new Amount(1_300.0, MILLIGRAMS)),
          new Pair<>(303, new Amount(13.0, MILLIGRAMS)),
          new Pair<>(304, new Amount(350.0, MILLIGRAMS)),
          new Pair<>(305, new Amount(700.0, MILLIGRAMS)),
          new Pair<>(306, new Amount(4_700.0, MILLIGRAMS)),
          new Pair<>(307, new Amount(1_500.0, MILLIGRAMS)),
          new Pair<>(309, new Amount(10.0, MILLIGRAMS)), new Pair<>(312, new Amount(0.9, MILLIGRAMS)),
          new Pair<>(317, new Amount(70.0, MICROGRAMS)), new Pair<>(318, new Amount(2_000.0, IU)),
          new Pair<>(319, new Amount(700.0, MICROGRAMS)),
          new Pair<>(320, new Amount(700.0, MICROGRAMS)),
          new Pair<>(321, new Amount(700.0, MICROGRAMS)),
          new Pair<>(323, new Amount(15.0, MILLIGRAMS)),
          new Pair<>(328, new Amount(15.0, MICROGRAMS)),
          new Pair<>(334, new Amount(700.0, MICROGRAMS)),
          new Pair<>(401, new Amount(85.0, MILLIGRAMS)),
          new Pair<>(404, new Amount(1_200.0, MICROGRAMS)),
          new Pair<>(405, new Amount(1_200.0, MICROGRAMS)),
          new Pair<>(406, new Amount(15.0, MILLIGRAMS)),
          new Pair<>(415, new Amount(1_300.0, MICROGRAMS)),
          new Pair<>(417, new Amount(400.0, MICROGRAMS)),
          new Pair<>(418, new Amount(3.0, MICROGRAMS)),
          new Pair<>(430, new Amount(105.0, MICROGRAMS)),
          new Pair<>(601, new Amount(300.0, MILLIGRAMS)),
          new Pair<>(605, new Amount(0.0, GRAMS)), new Pair<>(606, new Amount(20.0, GRAMS))};

    Map<Integer, Amount> map = new LinkedHashMap<>();
    for (Pair<Integer, Amount> pair : pairs) {
      // If a number appeared twice, the later pair would replace the earlier one. Each number
      // appears once in the current table.
      map.put(pair.getFirst(), pair.getSecond());
    }
    // The static field is assigned only after every pair has been copied, so code that reads it
    // sees the complete map.
    defaults = map;
  }
}
