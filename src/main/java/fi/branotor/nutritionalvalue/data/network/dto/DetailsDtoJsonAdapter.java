/*
 * Converts between DetailsDto objects and JSON objects with the keys fdcId, description,
 * brandOwner and foodNutrients. The constructor gets two adapters from the supplied Moshi: one
 * String adapter shared by the three text fields and one List<NutrientDto> adapter for the
 * nutrients. Writing emits all four keys in a fixed order. Reading collects the fields and rejects
 * explicit nulls and absent required keys. It then builds the object through a reflective
 * constructor that is looked up once and cached, passing a bit mask that records whether
 * brandOwner was present.
 */
package fi.branotor.nutritionalvalue.data.network.dto;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.List;
import java.util.Objects;

/**
 * JSON converter for the details of a food
 */
public final class DetailsDtoJsonAdapter extends JsonAdapter {
    /**
     * Key order here fixes the indices returned by selectName: 0 fdcId, 1 description, 2
     * brandOwner, 3 foodNutrients.
     */
    public final JsonReader.Options options;
    public final JsonAdapter<String> stringAdapter;
    public final JsonAdapter<List<NutrientDto>> nutrientListAdapter;
    /**
     * Filled on the first read and reused afterwards; volatile so a constructor stored by one
     * thread is visible to others.
     */
    public volatile Constructor<DetailsDto> constructorRef;

    public DetailsDtoJsonAdapter(
            Moshi moshi) {
        JsonReader.Options options = JsonReader.Options.of("fdcId", "description", "brandOwner", "foodNutrients");
        this.options = options;
        JsonAdapter<String> stringAdapter = moshi.adapter(String.class, Util.NO_ANNOTATIONS, "fdcId");
        this.stringAdapter = stringAdapter;
        JsonAdapter<List<NutrientDto>> nutrientListAdapter = moshi.adapter(Types.newParameterizedType(List.class, NutrientDto.class), Util.NO_ANNOTATIONS, "foodNutrients");
        this.nutrientListAdapter = nutrientListAdapter;
    }

    @Override
    public void toJson(JsonWriter jsonWriter, Object obj) throws IOException {
        DetailsDto detailsDto = (DetailsDto) obj;
        // A null value fails here instead of being written as JSON null.
        Objects.requireNonNull(detailsDto, "value was null! Wrap in .nullSafe() to write nullable values.");
        jsonWriter.beginObject();
        jsonWriter.name("fdcId");
        this.stringAdapter.toJson(jsonWriter, detailsDto.fdcId);
        jsonWriter.name("description");
        this.stringAdapter.toJson(jsonWriter, detailsDto.description);
        jsonWriter.name("brandOwner");
        this.stringAdapter.toJson(jsonWriter, detailsDto.brandOwner);
        jsonWriter.name("foodNutrients");
        this.nutrientListAdapter.toJson(jsonWriter, detailsDto.foodNutrients);
        jsonWriter.endObject();
    }

    @Override
    public Object fromJson(JsonReader jsonReader) {
        try {
            jsonReader.beginObject();
            String fdcId = null;
            String description = null;
            String brandOwner = null;
            List<NutrientDto> foodNutrients = null;
            // Starts with all bits set, and only bit 2 (value 4), the third constructor parameter
            // brandOwner, is ever cleared. Reading "brandOwner":"X" turns -1 into -1 & -5 = -5,
            // while leaving the key out keeps -1 and passes null in that slot.
            int mask = -1;
            while (jsonReader.hasNext()) {
                // Returns the index of the matched key in options, or -1 for a key not listed
                // there.
                int selectName = jsonReader.selectName(this.options);
                if (selectName != -1) {
                    if (selectName != 0) {
                        if (selectName != 1) {
                            if (selectName != 2) {
                                // Reached for index 3; an explicit null list is rejected rather
                                // than treated as absent.
                                if (selectName == 3 && (foodNutrients = this.nutrientListAdapter.fromJson(jsonReader)) == null) {
                                    JsonDataException unexpectedNull = Util.unexpectedNull("foodNutrients", "foodNutrients", jsonReader);
                                    throw unexpectedNull;
                                }
                            } else if ((brandOwner = this.stringAdapter.fromJson(jsonReader)) == null) {
                                JsonDataException unexpectedNull = Util.unexpectedNull("brandOwner", "brandOwner", jsonReader);
                                throw unexpectedNull;
                            } else {
                                // brandOwner was given, so the constructor must not apply its default
                                mask &= -5;
                            }
                        } else if ((description = this.stringAdapter.fromJson(jsonReader)) == null) {
                            JsonDataException unexpectedNull = Util.unexpectedNull("description", "description", jsonReader);
                            throw unexpectedNull;
                        }
                    } else if ((fdcId = this.stringAdapter.fromJson(jsonReader)) == null) {
                        JsonDataException unexpectedNull = Util.unexpectedNull("fdcId", "fdcId", jsonReader);
                        throw unexpectedNull;
                    }
                } else {
                    // Unknown keys are consumed together with their whole value, so extra fields
                    // in the response are ignored.
                    jsonReader.skipName();
                    jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            Constructor<DetailsDto> constructor = this.constructorRef;
            if (constructor == null) {
                // synthetic constructor that fills in defaults for the parameters whose mask bit is set
                constructor = DetailsDto.class.getDeclaredConstructor(String.class, String.class, String.class, List.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = constructor;
            }
            // Six slots: the four fields, the mask, and a null for the marker parameter that
            // selects this constructor.
            Object[] args = new Object[6];
            // Required keys are checked in the order fdcId, description, foodNutrients, so a body
            // lacking several reports fdcId first; brandOwner may be null and is not checked.
            if (fdcId != null) {
                args[0] = fdcId;
                if (description != null) {
                    args[1] = description;
                    args[2] = brandOwner;
                    if (foodNutrients != null) {
                        args[3] = foodNutrients;
                        args[4] = Integer.valueOf(mask);
                        args[5] = null;
                        // Checked reflective exceptions from this call, such as
                        // InvocationTargetException, leave through the catch below as they are,
                        // without being declared.
                        DetailsDto newInstance = constructor.newInstance(args);
                        return newInstance;
                    }
                    JsonDataException missingProperty = Util.missingProperty("foodNutrients", "foodNutrients", jsonReader);
                    throw missingProperty;
                }
                JsonDataException missingProperty = Util.missingProperty("description", "description", jsonReader);
                throw missingProperty;
            }
            JsonDataException missingProperty = Util.missingProperty("fdcId", "fdcId", jsonReader);
            throw missingProperty;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public String toString() {
        // Capacity 33 covers the 32 characters of the result.
        StringBuilder sb = new StringBuilder(33);
        sb.append("GeneratedJsonAdapter(");
        sb.append("DetailsDto");
        sb.append(')');
        String result = sb.toString();
        return result;
    }

    // Rethrows checked exceptions (e.g. from reflection) without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure makes the cast a no-op, so the original throwable is thrown; the
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
