/*
 * Caching provider: the first get calls the wrapped provider under this instance's lock, stores
 * the result in b and drops the provider. Later calls return the stored value without locking. The
 * static a and b wrap a provider only when it is not already of the target kind, so wrapping twice
 * still yields one cache. Field c is the sentinel meaning no value is cached yet.
 */
package dagger.internal;

import java.util.Objects;

import inject.Provider2;

import javax.inject.Provider;

public final class f_2<T> implements Provider<T>, Provider2<T> {
    public static final Object c = new Object();
    public volatile Object b = f_2.c;
    public volatile Provider<T> a;

    public f_2(Provider<T> provider) {
        this.a = provider;
    }

    public static <P extends Provider<T>, T> Provider2<T> a(P provider) {
        if (provider instanceof Provider2) {
            return (Provider2) provider;
        }
        return new f_2<>(Objects.requireNonNull(provider));
    }

    public static <P extends Provider<T>, T> Provider<T> b(P provider) {
        Objects.requireNonNull(provider);
        if (provider instanceof f_2) {
            return provider;
        }
        return new f_2<>(provider);
    }

    /**
     * Throws when a value already cached, which is neither the sentinel nor an n_2, differs by
     * identity from the new one; otherwise it returns the new value.
     */
    public static Object c(Object current, Object newValue) {
        if (current != c && !(current instanceof n_2)) {
            if (current != newValue) {
                throw new IllegalStateException("Scoped provider was invoked recursively returning different results: "
                        + current + " & " + newValue + ". This is likely due to a circular dependency.");
            }
            return newValue;
        }
        return newValue;
    }

    @Override
    public T get() {
        Object value = this.b;
        Object uninitialized = f_2.c;
        if (value == uninitialized) {
            // Double-checked initialisation; the provider is released once the value is cached.
            Object current;
            synchronized (this) {
                current = this.b;
                if (current == uninitialized) {
                    current = a.get();
                    // A recursive get from inside a.get() re-enters this lock and may already have
                    // stored a value, which is then compared with the outer result.
                    c(this.b, current);
                    this.b = current;
                    a = null;
                }
            }
            return (T) current;
        }
        return (T) value;
    }
}
