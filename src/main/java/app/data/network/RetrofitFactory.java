package app.data.network;

import j.d;
import j.n.b.j_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import k.d0;
import k.z;

import m.c0;
import m.e;
import m.g_2;
import m.t;
import m.x;

public final class RetrofitFactory extends j_2 implements j.n.a.a<c0> {
    public static final RetrofitFactory INSTANCE = new RetrofitFactory();

    @Override
    public c0 b() {
        j.b retrofitLazy = NetworkProvider.retrofit;
        x platform = x.c;
        ArrayList converterFactories = new ArrayList<>();
        ArrayList callAdapterFactories = new ArrayList<>();
        z.a urlBuilder = new z.a();
        urlBuilder.e(null, "https://api.nal.usda.gov/fdc/");
        z baseUrl = urlBuilder.b();
        List<String> segments = baseUrl.g;
        // The last path segment is empty only when the path ends in a slash: "fdc/" splits into
        // "fdc" and "". Without that slash, relative endpoint paths would replace the "fdc"
        // segment.
        if (!"".equals(segments.get(segments.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
        }

        // Okhttp client for Retrofit
        d0.a clientBuilder = new d0.a();
        // Mention timeout according to requirements
        TimeUnit unit = TimeUnit.SECONDS;
        clientBuilder.r = k.o0.c.b("timeout", 30L, unit);
        clientBuilder.s = k.o0.c.b("timeout", 30L, unit);
        // Logger which is useful for debugging
        k.p0.a loggingInterceptor = new k.p0.a(null, 1);
        k.p0.a.a_2 level = k.p0.a.a_2.NONE;
        loggingInterceptor.b_3 = level;
        // Interceptors are added to c_3 in order: logging first, then the query parameters.
        clientBuilder.c_3.add(loggingInterceptor);
        // Api authentication
        // Right now only one query parameter is used
        d[] queryParams = {new d<>("api_key", "YOUR_API_KEY")};
        ApiKeyInterceptor apiKeyInterceptor = new ApiKeyInterceptor(queryParams);
        clientBuilder.c_3.add(apiKeyInterceptor);
        d0 client = new d0(clientBuilder);

        // Use Moshi as a JSON deserializer
        h.c.a.x.a moshiBuilder = new h.c.a.x.a();
        h.c.a.x moshi = new h.c.a.x(moshiBuilder);
        converterFactories.add(new m.h0.a.a(moshi, false, false, false));

        Executor executor = platform.a();
        ArrayList allCallAdapterFactories = new ArrayList<>(callAdapterFactories);
        m.i_2 defaultCallAdapterFactory = new m.i_2(executor);
        // When platform.a is true, g_2.a is placed ahead of the default factory. Otherwise the
        // default factory is the only one.
        allCallAdapterFactories.addAll(platform.a
                ? Arrays.asList(new e.a[]{g_2.a, defaultCallAdapterFactory})
                : Collections.singletonList(defaultCallAdapterFactory));
        // The capacity equals the final size: one m.c, the Moshi factory, plus t.a when platform.a
        // is true, so 1 + 1 + 1 = 3.
        ArrayList allConverterFactories = new ArrayList<>(converterFactories.size() + 1 + (platform.a ? 1 : 0));
        // m.c always comes first, so it is consulted before the Moshi converter added above.
        allConverterFactories.add(new m.c());
        allConverterFactories.addAll(converterFactories);
        allConverterFactories.addAll(platform.a ? Collections.singletonList(t.a) : Collections.emptyList());
        // Both factory lists are wrapped as unmodifiable before being handed over.
        return new c0(client, baseUrl, Collections.unmodifiableList(allConverterFactories),
                Collections.unmodifiableList(allCallAdapterFactories), executor, false);
    }

    public RetrofitFactory() {
        super(0);
    }
}
