package app.data.network;

import java.io.IOException;

import kotlin.Pair;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the given query parameters (such as the api key) to every request.
 */
public final class ApiKeyInterceptor implements Interceptor {
    /**
     * Each pair's two values must be Strings, or the casts in intercept() throw ClassCastException on
     * every request.
     */
    public final Pair[] queryParams;

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl.Builder urlBuilder = request.url().newBuilder();
        // Pairs are applied in array order on every request.
        for (Pair param : queryParams) {
            urlBuilder.addQueryParameter((String) param.getFirst(), (String) param.getSecond());
        }
        HttpUrl url = urlBuilder.build();
        // Only the URL differs from the original request. Method, body, headers and a copy of the
        // tags are carried over.
        return chain.proceed(request.newBuilder().url(url).build());
    }

    public ApiKeyInterceptor(Pair[] queryParams) {
        this.queryParams = queryParams;
    }
}
