/*
 * Unboxes Integer elements to int; a null element throws.
 */
package player;

import java.util.function.ToIntFunction;

public final class IntegerUnboxer implements ToIntFunction {

    @Override
    public final int applyAsInt(Object value) {
        return (Integer) value;
    }
}
