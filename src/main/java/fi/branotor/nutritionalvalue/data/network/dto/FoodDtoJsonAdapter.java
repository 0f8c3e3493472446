/*
 * Converts between FoodDto and JSON objects, using one String adapter for all four keys. Reading
 * collects each known key, rejects explicit nulls and skips unknown keys. It then fills a
 * default-constructed FoodDto, so an absent brandOwner or group keeps its empty-string default.
 * Writing emits brandOwner, description, fdcId and group in that order, reading the two required
 * fields through their getters.
 */
package fi.branotor.nutritionalvalue.data.network.dto;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.util.Objects;

/**
 * JSON converter for {@link FoodDto}
 */
public final class FoodDtoJsonAdapter extends JsonAdapter {
  /**
   * Indices from selectName follow this order: 0 brandOwner, 1 description, 2 fdcId, 3 group.
   */
  public final JsonReader.Options options;
  public final JsonAdapter<String> stringAdapter;

  public FoodDtoJsonAdapter(
      Moshi moshi) {
      JsonReader.Options options = JsonReader.Options.of("brandOwner", "description", "fdcId", "group");
      this.options = options;
      JsonAdapter<String> stringAdapter = moshi.adapter(String.class, Util.NO_ANNOTATIONS, "brandOwner");
      this.stringAdapter = stringAdapter;
  }

  @Override
  public void toJson(JsonWriter jsonWriter, Object obj) throws IOException {
      FoodDto foodDto = (FoodDto) obj;
      Objects.requireNonNull(foodDto, "value was null! Wrap in .nullSafe() to write nullable values.");
      jsonWriter.beginObject();
      jsonWriter.name("brandOwner");
      // brandOwner and group are read straight from the fields, while description and fdcId go
      // through getters that throw when the field is null.
      this.stringAdapter.toJson(jsonWriter, foodDto.brandOwner);
      jsonWriter.name("description");
      this.stringAdapter.toJson(jsonWriter, foodDto.getDescription());
      jsonWriter.name("fdcId");
      this.stringAdapter.toJson(jsonWriter, foodDto.getFdcId());
      jsonWriter.name("group");
      this.stringAdapter.toJson(jsonWriter, foodDto.group);
      jsonWriter.endObject();
  }

  @Override
    public Object fromJson(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String brandOwner = null;
      String description = null;
      String fdcId = null;
      String group = null;
      while (jsonReader.hasNext()) {
          int selectName = jsonReader.selectName(this.options);
          if (selectName != -1) {
              if (selectName != 0) {
                  if (selectName != 1) {
                      if (selectName != 2) {
                          // An explicit null is rejected even for group and brandOwner, which have
                          // defaults; only an absent key falls back to the default.
                          if (selectName == 3 && (group = this.stringAdapter.fromJson(jsonReader)) == null) {
                              JsonDataException unexpectedNull = Util.unexpectedNull("group", "group", jsonReader);
                              throw unexpectedNull;
                          }
                      } else if ((fdcId = this.stringAdapter.fromJson(jsonReader)) == null) {
                          JsonDataException unexpectedNull = Util.unexpectedNull("fdcId", "fdcId", jsonReader);
                          throw unexpectedNull;
                      }
                  } else if ((description = this.stringAdapter.fromJson(jsonReader)) == null) {
                      JsonDataException unexpectedNull = Util.unexpectedNull("description", "description", jsonReader);
                      throw unexpectedNull;
                  }
              } else if ((brandOwner = this.stringAdapter.fromJson(jsonReader)) == null) {
                  JsonDataException unexpectedNull = Util.unexpectedNull("brandOwner", "brandOwner", jsonReader);
                  throw unexpectedNull;
              }
          } else {
              // Keys outside options are skipped together with their values.
              jsonReader.skipName();
              jsonReader.skipValue();
          }
      }
      jsonReader.endObject();
      // Created only after the whole object is read, so the field initializers supply the
      // empty-string defaults that the checks below keep.
      FoodDto foodDto = new FoodDto();
      if (brandOwner != null) {
          foodDto.brandOwner = brandOwner;
      }
      // a missing description or fdcId makes the getter throw
      if (description == null) {
          // For input {"fdcId":"123"} this call throws, so no FoodDto is returned with a null
          // description.
          description = foodDto.getDescription();
      }
      foodDto.description = description;
      if (fdcId == null) {
          fdcId = foodDto.getFdcId();
      }
      foodDto.fdcId = fdcId;
      if (group != null) {
          foodDto.group = group;
      }
      return foodDto;
  }

  @Override
    public String toString() {
      // Capacity 32 covers the 29-character result.
      StringBuilder sb = new StringBuilder(32);
      sb.append("GeneratedJsonAdapter(");
      sb.append("FoodDto");
      sb.append(')');
      String result = sb.toString();
      return result;
  }
}
