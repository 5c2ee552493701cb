/*
 * Provider placeholder whose real provider is set later, only once, through the static b. Its get
 * forwards to that delegate and throws IllegalStateException while none is set, and a second b
 * call throws the same way.
 */
package dagger.internal;

import java.util.Objects;

import javax.inject.Provider;

public final class e<T> implements Factory<T> {
    public Provider<T> a;

    public static <T> void b(Provider<T> provider, Provider<T> delegate) {
        Objects.requireNonNull(delegate);
        // This cast fails with ClassCastException when the first argument is not an e.
        e factory = (e) provider;
        // The delegate may only be set once.
        if (factory.a != null) {
            throw new IllegalStateException();
        }
        factory.a = delegate;
    }

    public Provider<T> a() {
        Provider<T> delegate = this.a;
        Objects.requireNonNull(delegate);
        return delegate;
    }

    @Deprecated
    public void c(Provider<T> provider) {
        b(this, provider);
    }

    @Override
    public T get() {
        Provider<T> delegate = this.a;
        if (delegate == null) {
            throw new IllegalStateException();
        }
        return delegate.get();
    }
}
