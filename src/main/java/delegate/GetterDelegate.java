/*
 * Read side of a Kotlin property delegate: getValue receives the owning object and the property's
 * metadata.
 */
package delegate;

import kotlin.reflect.KProperty;

import nullness.NotNull;

public interface GetterDelegate<T,V> {
    V getValue(T thisRef, @NotNull KProperty<?> property);
}
