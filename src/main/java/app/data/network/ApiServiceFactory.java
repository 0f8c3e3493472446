package app.data.network;

import j.n.b.j_2;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.Collections;

import m.b0;
import m.c0;
import m.x;

public final class ApiServiceFactory extends j_2 implements j.n.a.a<FoodApi> {
    public static final ApiServiceFactory INSTANCE = new ApiServiceFactory();

    @Override
    public FoodApi b() {
        c0 retrofit = (c0) NetworkProvider.retrofit.getValue();
        // Proxy.newProxyInstance accepts only interfaces, so FoodApi must stay one.
        if (!FoodApi.class.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        ArrayDeque<Class<?>> deque = new ArrayDeque<>(1);
        deque.add(FoodApi.class);
        // Walks FoodApi and all of its superinterfaces breadth-first. A type parameter on any of
        // them is rejected before a proxy is created.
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
        // Load the service methods up front when eager validation is on
        if (retrofit.f) {
            x platform = x.c;
            for (Method method : FoodApi.class.getDeclaredMethods()) {
                // Static methods are never preloaded, and default methods are skipped only when
                // platform.a is true.
                if (!(platform.a && method.isDefault()) && !Modifier.isStatic(method.getModifiers())) {
                    retrofit.b(method);
                }
            }
        }
        // Every FoodApi call goes through this proxy, and its handler holds the retrofit instance
        // read above.
        return (FoodApi) Proxy.newProxyInstance(FoodApi.class.getClassLoader(), new Class[]{FoodApi.class},
                new b0(retrofit, FoodApi.class));
    }

    public ApiServiceFactory() {
        super(0);
    }
}
