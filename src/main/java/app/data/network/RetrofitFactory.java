package app.data.network;

import com.squareup.moshi.Moshi;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

public final class RetrofitFactory extends Lambda<Retrofit> implements Function0<Retrofit> {
    public static final RetrofitFactory INSTANCE = new RetrofitFactory();

    /**
     * The system property that points the app at another food-data server; without it the app
     * calls the web API.
     */
    public static final String BASE_URL_PROPERTY = "fooddata.baseUrl";

    @Override
    public Retrofit invoke() {
        HttpUrl baseUrl = HttpUrl.get(System.getProperty(BASE_URL_PROPERTY, "https://api.nal.usda.gov/fdc/"));
        List<String> segments = baseUrl.pathSegments();
        // The last path segment is empty only when the path ends in a slash: "fdc/" splits into
        // "fdc" and "". Without that slash, relative endpoint paths would replace the "fdc"
        // segment.
        if (!"".equals(segments.get(segments.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
        }

        // Okhttp client for Retrofit
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        // Mention timeout according to requirements
        TimeUnit unit = TimeUnit.SECONDS;
        clientBuilder.readTimeout(30L, unit);
        clientBuilder.writeTimeout(30L, unit);
        // Logger which is useful for debugging
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.NONE;
        loggingInterceptor.setLevel(level);
        // Interceptors are added in order: logging first, then the query parameters.
        clientBuilder.addInterceptor(loggingInterceptor);
        // Api authentication
        // Right now only one query parameter is used
        Pair[] queryParams = {new Pair<>("api_key", "YOUR_API_KEY")};
        ApiKeyInterceptor apiKeyInterceptor = new ApiKeyInterceptor(queryParams);
        clientBuilder.addInterceptor(apiKeyInterceptor);
        OkHttpClient client = clientBuilder.build();

        // Use Moshi as a JSON deserializer
        Moshi.Builder moshiBuilder = new Moshi.Builder();
        Moshi moshi = moshiBuilder.build();
        return new Retrofit.Builder().baseUrl(baseUrl).client(client)
                .addConverterFactory(MoshiConverterFactory.create(moshi)).build();
    }

    public RetrofitFactory() {
        super(0);
    }
}
