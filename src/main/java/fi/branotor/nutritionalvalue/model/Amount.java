/*
 * Pairs a nutrient quantity with its unit and gives the pair value equality. This lets lists of
 * nutrients be compared with equals, as the conversion and DAO tests do.
 */
package fi.branotor.nutritionalvalue.model;

import androidx.annotation.NonNull;

import app.food.model.NutrientUnit;

import java.util.Objects;

/**
 * A quantity of a nutrient in its unit.
 */
public final class Amount {
  public final double value;
  public final NutrientUnit unit;

  public Amount(double value, @NonNull NutrientUnit unit) {
    this.value = value;
    this.unit = unit;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj instanceof Amount) {
      Amount o = (Amount) obj;
      // Double.compare is used instead of ==, so NaN equals NaN and 0.0 differs from -0.0. That
      // matches how Objects.hash treats the boxed value, so equal amounts always hash alike. Units
      // are compared by identity.
      return Double.compare(value, o.value) == 0 && unit == o.unit;
    }
    return false;
  }

  @Override
  public int hashCode() {
    return Objects.hash(value, unit);
  }

  @NonNull
  @Override
  public String toString() {
    return "Amount(value=" + value + ", unit=" + unit + ")";
  }
}
