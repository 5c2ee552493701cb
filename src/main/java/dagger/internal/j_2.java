/*
 * Factory whose get always returns one fixed instance. The static a rejects null, b maps null to
 * the shared empty instance held in b, and c returns that shared instance.
 */
package dagger.internal;

import inject.Provider2;

public final class j_2<T> implements Factory<T>, Provider2<T> {
    public static final j_2<Object> b = new j_2<>(null);
    public final T a;

    public j_2(T instance) {
        this.a = instance;
    }

    public static <T> Factory<T> a(T instance) {
        Preconditions.checkNotNull(instance, "instance cannot be null");
        return new j_2<>(instance);
    }

    public static <T> Factory<T> b(T instance) {
        if (instance == null) {
            return (Factory<T>) b;
        }
        return new j_2<>(instance);
    }

    public static <T> j_2<T> c() {
        return (j_2<T>) b;
    }

    @Override
    public T get() {
        return a;
    }
}
