/*
 * Provider of providers. Each get wraps the held provider with f_2.a, which returns it unchanged
 * when it is already a Provider2 and otherwise makes a new caching f_2 on every call.
 */
package dagger.internal;

import java.util.Objects;

import inject.Provider2;

import javax.inject.Provider;

public final class p_2<T> implements Provider {
    public final Provider<T> a;

    public p_2(Provider<T> provider) {
        this.a = provider;
    }

    public static <T> Provider<Provider2<T>> a(Provider<T> provider) {
        return new p_2<>(Objects.requireNonNull(provider));
    }

    public Provider2<T> b() {
        return f_2.a(a);
    }

    @Override
    public Object get() {
        return f_2.a(a);
    }
}
