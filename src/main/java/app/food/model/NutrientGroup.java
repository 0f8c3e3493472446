/*
 * Categories that FoodDetails assigns to nutrients by number, with OTHER as the fallback.
 */
package app.food.model;

public enum NutrientGroup {
  ENERGY,
  PROXIMATES,
  MINERALS,
  VITAMINS,
  LIPIDS,
  OTHER
}
