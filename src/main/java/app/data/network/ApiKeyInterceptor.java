package app.data.network;

import j.d;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import k.a0;
import k.f0;
import k.i0;
import k.j0;
import k.o0.h.g_2;
import k.y;
import k.z;

/**
 * Adds the given query parameters (such as the api key) to every request.
 */
public final class ApiKeyInterceptor implements a0 {
    /**
     * Each pair's two values must be Strings, or the casts in a() throw ClassCastException on
     * every request.
     */
    public final d[] queryParams;

    @Override
    public final j0 a(a0.a chain) {
        // The chain must be a g_2; any other implementation throws ClassCastException here.
        g_2 realChain = (g_2) chain;
        f0 request = realChain.f;
        z.a urlBuilder = request.b.f();
        // Pairs are applied in array order on every request.
        for (d param : queryParams) {
            urlBuilder.a((String) param.e, (String) param.f);
        }
        z url = urlBuilder.b();
        new LinkedHashMap<>();
        String method = request.c_3;
        i0 body = request.e_3;
        Map tags;
        if (request.f.isEmpty()) {
            tags = new LinkedHashMap<>();
        } else {
            tags = new LinkedHashMap<>(request.f);
        }
        y.a headersBuilder = request.d.c();
        y headers = headersBuilder.c();
        byte[] emptyBytes = k.o0.c.a_3;
        Map immutableTags;
        if (tags.isEmpty()) {
            immutableTags = j.j.i_2.e;
        } else {
            immutableTags = Collections.unmodifiableMap(new LinkedHashMap<>(tags));
        }
        // Only the URL differs from the original request. Method, body, headers and a copy of the
        // tags are carried over.
        return realChain.c(new f0(url, method, headers, body, immutableTags));
    }

    public ApiKeyInterceptor(d[] queryParams) {
        this.queryParams = queryParams;
    }
}
