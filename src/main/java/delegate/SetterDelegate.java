/*
 * Read-write Kotlin property delegate: it re-declares the inherited getValue and adds setValue,
 * which receives the new value along with owner and property.
 */
package delegate;

import kotlin.reflect.KProperty;

import nullness.NotNull;

public interface SetterDelegate<T,V> extends GetterDelegate<T,V> {
    @Override
    V getValue(T thisRef, @NotNull KProperty<?> property);
    void setValue(T thisRef, @NotNull KProperty<?> property, V value);
}
