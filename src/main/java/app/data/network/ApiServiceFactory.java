/*
 * Builds the FoodApi client for NetworkProvider's lazy holder. invoke() reads the lazily built
 * Retrofit and checks that FoodApi is an interface. It also checks that neither FoodApi nor any
 * interface it extends declares type parameters. It then asks Retrofit for the proxy.
 */
package app.data.network;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayDeque;
import java.util.Collections;

import retrofit2.Retrofit;

public final class ApiServiceFactory extends Lambda<FoodApi> implements Function0<FoodApi> {
    public static final ApiServiceFactory INSTANCE = new ApiServiceFactory();

    @Override
    public FoodApi invoke() {
        Retrofit retrofit = NetworkProvider.retrofit.getValue();
        if (!FoodApi.class.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        ArrayDeque<Class<?>> deque = new ArrayDeque<>(1);
        deque.add(FoodApi.class);
        // Breadth-first walk over FoodApi and its super-interfaces. FoodApi extends none and
        // declares no type parameters, so one pass empties the deque.
        while (!deque.isEmpty()) {
            Class<?> candidate = deque.removeFirst();
            if (candidate.getTypeParameters().length != 0) {
                StringBuilder builder = new StringBuilder("Type parameters are unsupported on ");
                builder.append(candidate.getName());
                if (candidate != FoodApi.class) {
                    builder.append(" which is an interface of ");
                    builder.append(FoodApi.class.getName());
                }
                throw new IllegalArgumentException(builder.toString());
            }
            Collections.addAll(deque, candidate.getInterfaces());
        }
        // Every FoodApi call goes through Retrofit's proxy, built from the retrofit instance read
        // above.
        return retrofit.create(FoodApi.class);
    }

    public ApiServiceFactory() {
        // Arity 0 matches the no-argument Function0 contract used by the lazy holder.
        super(0);
    }
}
