package app.data.network;

import kotlin.LazyKt;

public final class NetworkProvider {
    public static final kotlin.Lazy<retrofit2.Retrofit> retrofit = LazyKt.lazy(RetrofitFactory.INSTANCE);
    /**
     * ApiServiceFactory.invoke reads retrofit.getValue(), so building foodApi also requires retrofit.
     */
    public static final kotlin.Lazy<FoodApi> foodApi = LazyKt.lazy(ApiServiceFactory.INSTANCE);
}
