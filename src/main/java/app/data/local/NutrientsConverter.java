package app.data.local;

import fi.branotor.nutritionalvalue.model.Nutrient;

import h.c.a.l_2;
import h.c.a.n_2;
import h.c.a.q;
import h.c.a.r;
import h.c.a.x;

import j.j.h_2;

import java.lang.reflect.ParameterizedType;
import java.util.List;

/**
 * Custom converter is needed to convert between json string & nutrients list.
 */
public final class NutrientsConverter {
    public final x moshi;
    public final ParameterizedType listType;
    public final l_2<List<Nutrient>> adapter;

    public NutrientsConverter() {
        x.a builder = new x.a();
        moshi = new x(builder);
        // The type built here is List<Nutrient>. Reading and writing both use this one adapter.
        listType = h.b.a.a.a.c0(List.class, Nutrient.class);
        adapter = moshi.b(listType);
    }

    public final List<Nutrient> fromJson(String json) {
        l.e buffer = new l.e();
        buffer.j0(json);
        r reader = new r(buffer);
        Object result = adapter.a(reader);
        // Anything left after the first JSON value, such as a second array in "[] []", raises n_2
        // unless adapter.b() returns true.
        if (!adapter.b() && reader.E() != q.b.END_DOCUMENT) {
            throw new n_2("JSON document was not fully consumed.");
        }
        List list = (List) result;
        // A missing list is read as an empty one
        return list == null ? h_2.e_3 : list;
    }
}
