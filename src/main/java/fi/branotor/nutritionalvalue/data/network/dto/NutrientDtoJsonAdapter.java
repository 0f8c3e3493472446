/*
 * Converts between NutrientDto and JSON objects, with separate adapters for the float amount, the
 * String name and unit, and the nullable Integer number. Reading collects known keys, rejects
 * explicit nulls except for number, and skips unknown keys. It then fills a new NutrientDto,
 * keeping its defaults when amount or number is absent. An absent name or unitName ends the read
 * with the getter's exception. Writing emits amount, name, number and unitName in that order.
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
 * JSON converter for a single nutrient that's featured in a food's composition
 */
public final class NutrientDtoJsonAdapter extends JsonAdapter {
  /**
   * Indices from selectName: 0 amount, 1 name, 2 number, 3 unitName.
   */
  public final JsonReader.Options options;
  public final JsonAdapter<Float> floatAdapter;
  public final JsonAdapter<String> stringAdapter;
  public final JsonAdapter<Integer> integerAdapter;

  public NutrientDtoJsonAdapter(
      Moshi moshi) {
      JsonReader.Options options = JsonReader.Options.of("amount", "name", "number", "unitName");
      this.options = options;
      // Requested for the primitive float type, matching the field; values come back boxed as
      // Float.
      JsonAdapter<Float> floatAdapter = moshi.adapter(Float.TYPE, Util.NO_ANNOTATIONS, "amount");
      this.floatAdapter = floatAdapter;
      JsonAdapter<String> stringAdapter = moshi.adapter(String.class, Util.NO_ANNOTATIONS, "name");
      this.stringAdapter = stringAdapter;
      JsonAdapter<Integer> integerAdapter = moshi.adapter(Integer.class, Util.NO_ANNOTATIONS, "number");
      this.integerAdapter = integerAdapter;
  }

  @Override
  public void toJson(JsonWriter jsonWriter, Object obj) throws IOException {
      NutrientDto nutrientDto = (NutrientDto) obj;
      Objects.requireNonNull(nutrientDto, "value was null! Wrap in .nullSafe() to write nullable values.");
      jsonWriter.beginObject();
      jsonWriter.name("amount");
      // amount is boxed to Float for the adapter, and name and unitName pass through getters that
      // throw if either field is null.
      this.floatAdapter.toJson(jsonWriter, nutrientDto.amount);
      jsonWriter.name("name");
      this.stringAdapter.toJson(jsonWriter, nutrientDto.getName());
      jsonWriter.name("number");
      this.integerAdapter.toJson(jsonWriter, nutrientDto.number);
      jsonWriter.name("unitName");
      this.stringAdapter.toJson(jsonWriter, nutrientDto.getUnitName());
      jsonWriter.endObject();
  }

  @Override
  public Object fromJson(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      Float amount = null;
      String name = null;
      Integer number = null;
      String unitName = null;
      // number is nullable, so whether it was present is tracked separately
      int numberSet = 0;
      while (true) {
          if (!jsonReader.hasNext()) {
              break;
          }
          int selectName = jsonReader.selectName(this.options);
          if (selectName == -1) {
              jsonReader.skipName();
              jsonReader.skipValue();
          } else if (selectName == 0) {
              // A JSON null for amount throws rather than leaving the 0 default.
              Float value = this.floatAdapter.fromJson(jsonReader);
              if (value != null) {
                  amount = value;
              } else {
                  JsonDataException unexpectedNull = Util.unexpectedNull("amount", "amount", jsonReader);
                  throw unexpectedNull;
              }
          } else if (selectName == 1) {
              String value = this.stringAdapter.fromJson(jsonReader);
              if (value != null) {
                  name = value;
              } else {
                  JsonDataException unexpectedNull = Util.unexpectedNull("name", "name", jsonReader);
                  throw unexpectedNull;
              }
          } else if (selectName != 2) {
              if (selectName == 3) {
                  String value = this.stringAdapter.fromJson(jsonReader);
                  if (value != null) {
                      unitName = value;
                  } else {
                      JsonDataException unexpectedNull = Util.unexpectedNull("unitName", "unitName", jsonReader);
                      throw unexpectedNull;
                  }
              }
          } else {
              numberSet = 1;
              // No null check: a JSON null is stored as a null number, and numberSet still records
              // that the key was seen.
              number = this.integerAdapter.fromJson(jsonReader);
          }
      }
      jsonReader.endObject();
      NutrientDto nutrientDto = new NutrientDto();
      // An absent amount keeps the primitive default 0.0f; for example
      // {"name":"Fat","unitName":"G"} gives amount 0.0 and number null.
      nutrientDto.amount = amount != null ? amount.floatValue() : nutrientDto.amount;
      // a missing name or unitName makes the getter throw
      if (name == null) {
          name = nutrientDto.getName();
      }
      nutrientDto.name = name;
      // With numberSet 0 the field keeps its own initial value, which is null because the field
      // has no initializer; an explicit null gives the same result.
      nutrientDto.number = numberSet == 0 ? nutrientDto.number : number;
      if (unitName == null) {
          unitName = nutrientDto.getUnitName();
      }
      nutrientDto.unitName = unitName;
      return nutrientDto;
  }

  @Override
  public String toString() {
      // Capacity 34 covers the 33-character result.
      StringBuilder sb = new StringBuilder(34);
      sb.append("GeneratedJsonAdapter(");
      sb.append("NutrientDto");
      sb.append(')');
      String result = sb.toString();
      return result;
  }
}
