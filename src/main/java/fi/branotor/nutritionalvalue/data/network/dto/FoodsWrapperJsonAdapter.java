/*
 * Reads and writes FoodsWrapper JSON in the form Moshi's generated adapters use. The object has a
 * single data field, and its type comes from the wrapper's one type argument. The constructor
 * resolves a delegate adapter for that argument. fromJson walks the object's keys, decodes data
 * with the delegate and skips every other key. toJson writes only data. Both methods expect a JSON
 * object, so a bare array or value fails in beginObject.
 */
package fi.branotor.nutritionalvalue.data.network.dto;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.Objects;

/**
 * JSON converter for {@link FoodsWrapper}; the payload's adapter comes from the type argument.
 */
public final class FoodsWrapperJsonAdapter extends JsonAdapter {
  public final JsonReader.Options options;
  public final JsonAdapter<Object> dataAdapter;

  public FoodsWrapperJsonAdapter(
      Moshi moshi, Type[] types) {
      // Exactly one type argument is accepted. For example, FoodsWrapper<List<FoodDto>> passes
      // [List<FoodDto>]; any other count fails here, before any parsing.
      if (types.length != 1) {
          throw new IllegalArgumentException("TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received "
                  + types.length + " with values " + Arrays.toString(types));
      }
      // selectName matches against these options by index: 0 means data, and -1 means any other
      // key.
      JsonReader.Options options = JsonReader.Options.of("data");
      this.options = options;
      // Util.NO_ANNOTATIONS asks for the plain adapter of the type. The name data only labels the
      // delegate's error messages.
      JsonAdapter<Object> dataAdapter = moshi.adapter(types[0], Util.NO_ANNOTATIONS, "data");
      this.dataAdapter = dataAdapter;
  }

  @Override
  public void toJson(JsonWriter jsonWriter, Object obj) throws IOException {
      FoodsWrapper<?> foodsWrapper = (FoodsWrapper<?>) obj;
      Objects.requireNonNull(foodsWrapper, "value was null! Wrap in .nullSafe() to write nullable values.");
      jsonWriter.beginObject();
      jsonWriter.name("data");
      this.dataAdapter.toJson(jsonWriter, foodsWrapper.data);
      jsonWriter.endObject();
  }

  @Override
  public Object fromJson(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      Object data = null;
      while (jsonReader.hasNext()) {
          // Unknown keys are skipped, both name and value. For example, totalHits in a search
          // answer is dropped, so extra fields never make the parse fail.
          int selectName = jsonReader.selectName(this.options);
          if (selectName == 0) {
              // The payload may be null; an absent key leaves it null too.
              data = this.dataAdapter.fromJson(jsonReader);
          } else {
              jsonReader.skipName();
              jsonReader.skipValue();
          }
      }
      jsonReader.endObject();
      // The wrapper is filled only after the object closes. If the data key appears twice, the
      // last value read wins.
      FoodsWrapper<Object> foodsWrapper = new FoodsWrapper<>();
      foodsWrapper.data = data;
      return foodsWrapper;
  }

  @Override
  public String toString() {
      // The capacity argument only sizes the buffer. The result is
      // GeneratedJsonAdapter(FoodsWrapper).
      StringBuilder sb = new StringBuilder(34);
      sb.append("GeneratedJsonAdapter(");
      sb.append("FoodsWrapper");
      sb.append(')');
      String result = sb.toString();
      return result;
  }
}
