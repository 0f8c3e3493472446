/*
 * Holds one nutrient of a food's details: its number, name, Amount and NutrientGroup. Equality
 * covers all four fields, so whole lists of details can be compared after mapping or after a
 * database round trip.
 */
package fi.branotor.nutritionalvalue.model;

import androidx.annotation.NonNull;

import app.food.model.NutrientGroup;

import java.util.Objects;

/**
 * One nutrient of a food: its number, name, amount and group.
 */
public final class Nutrient {
  public final int id;
  public final String name;
  public final Amount amount;
  public final NutrientGroup group;

  public Nutrient(int id, @NonNull String name, @NonNull Amount amount, @NonNull NutrientGroup group) {
    this.id = id;
    this.name = name;
    this.amount = amount;
    this.group = group;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj instanceof Nutrient) {
      Nutrient o = (Nutrient) obj;
      // name and amount go through Objects.equals, so a null in either field compares without a
      // NullPointerException. The numeric id and the group are compared directly.
      return id == o.id && Objects.equals(name, o.name) && Objects.equals(amount, o.amount) && group == o.group;
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Hashes the same four fields that equals compares, so equal nutrients share a hash.
    return Objects.hash(id, name, amount, group);
  }

  @NonNull
  @Override
  public String toString() {
    return "Nutrient(id=" + id + ", name=" + name + ", amount=" + amount + ", group=" + group + ")";
  }
}
