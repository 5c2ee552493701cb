/*
 * Kotlin read-only property delegate shape: getValue maps the owner and the property metadata to a
 * value.
 */
package delegate;

import kotlin.SinceKotlin;
import kotlin.reflect.KProperty;

import nullness.NotNull;

@SinceKotlin(version = "1.4")
public interface ReadDelegate<T,D> {
    D getValue(T thisRef, @NotNull KProperty<?> property);
}
