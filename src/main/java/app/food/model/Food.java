/*
 * Value holder for one food item: an identifier, name, brand owner, type and a favorite flag,
 * compared by value across all five fields. Because equals, hashCode and toString all include the
 * mutable favorite flag, changing it after a Food is placed in a hash-based collection changes the
 * hash that the collection stored it under.
 */
package app.food.model;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.Intrinsics;

public final class Food {
  public final String fdcId;
  public final String name;
  public final String brandOwner;
  public final String type;
  /**
   * The only non-final field, so it is the only part of a Food that can change after construction.
   */
  public boolean favorite;

  public Food(@NonNull String fdcId, @NonNull String name, @NonNull String brandOwner,
      @NonNull String type, boolean favorite) {
    this.fdcId = fdcId;
    this.name = name;
    this.brandOwner = brandOwner;
    this.type = type;
    this.favorite = favorite;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }

    if (obj instanceof Food) {
      Food o = (Food) obj;
      // Two foods that differ only in favorite are not equal.
      return Intrinsics.areEqual(fdcId, o.fdcId)
          && Intrinsics.areEqual(name, o.name)
          && Intrinsics.areEqual(brandOwner, o.brandOwner)
          && Intrinsics.areEqual(type, o.type)
          && favorite == o.favorite;
    }

    return false;
  }

  @Override
  public int hashCode() {
    // Each field's hash is folded in with a factor of 31, and a null field counts as 0. For
    // example, if fdcId hashes to 1 and the other three strings hash to 0 with favorite true, the
    // hash is ((1*31)*31)*31*31 + 1 = 923522.
    int result = fdcId != null ? fdcId.hashCode() : 0;
    result = result * 31 + (name != null ? name.hashCode() : 0);
    result = result * 31 + (brandOwner != null ? brandOwner.hashCode() : 0);
    result = result * 31 + (type != null ? type.hashCode() : 0);
    return result * 31 + (favorite ? 1 : 0);
  }

  @NonNull
  @Override
  public String toString() {
    return "Food(fdcId="
        + fdcId
        + ", name="
        + name
        + ", brandOwner="
        + brandOwner
        + ", type="
        + type
        + ", isFavorite="
        + favorite
        + ")";
  }
}
