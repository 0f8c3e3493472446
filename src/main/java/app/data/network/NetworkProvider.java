package app.data.network;

public final class NetworkProvider {
    public static final kotlin.Lazy<retrofit2.Retrofit> retrofit = h.b.a.a.a.X(RetrofitFactory.INSTANCE);
    /**
     * ApiServiceFactory.b reads retrofit.getValue(), so building foodApi also requires retrofit.
     */
    public static final kotlin.Lazy<FoodApi> foodApi = h.b.a.a.a.X(ApiServiceFactory.INSTANCE);
}
