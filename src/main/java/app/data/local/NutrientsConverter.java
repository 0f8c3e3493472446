package app.data.local;

import fi.branotor.nutritionalvalue.model.Nutrient;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.util.Collections;
import java.util.List;

import okio.Buffer;

/**
 * Custom converter is needed to convert between json string & nutrients list.
 */
public final class NutrientsConverter {
    public final Moshi moshi;
    public final ParameterizedType listType;
    public final JsonAdapter<List<Nutrient>> adapter;

    public NutrientsConverter() {
        Moshi.Builder builder = new Moshi.Builder();
        moshi = builder.build();
        // The type built here is List<Nutrient>. Reading and writing both use this one adapter.
        listType = Types.newParameterizedType(List.class, Nutrient.class);
        adapter = moshi.adapter(listType);
    }

    public final List<Nutrient> fromJson(String json) throws IOException {
        Buffer buffer = new Buffer();
        buffer.writeUtf8(json);
        JsonReader reader = JsonReader.of(buffer);
        List<Nutrient> list = adapter.fromJson(reader);
        // Anything left after the first JSON value, such as a second array in "[] []", fails the
        // read.
        if (reader.peek() != JsonReader.Token.END_DOCUMENT) {
            throw new JsonDataException("JSON document was not fully consumed.");
        }
        // A missing list is read as an empty one
        return list == null ? Collections.emptyList() : list;
    }
}
