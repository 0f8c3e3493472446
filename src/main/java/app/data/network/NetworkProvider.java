package app.data.network;

public final class NetworkProvider {
    public static final j.b retrofit = h.b.a.a.a.X(RetrofitFactory.INSTANCE);
    /**
     * ApiServiceFactory.b reads retrofit.getValue(), so building foodApi also requires retrofit.
     */
    public static final j.b foodApi = h.b.a.a.a.X(ApiServiceFactory.INSTANCE);
}
