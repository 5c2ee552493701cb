/*
 * Provides byte and short bitwise and, or, xor and inverse. Each one widens its operands to int,
 * applies the operator, then casts back to the original width.
 */
package util.bitwise;

import kotlin.internal.InlineOnly;

public final class BitwiseKt {
    @kotlin.SinceKotlin(
            version = "1.1"
    )
    @InlineOnly
    public static final byte and(byte value, byte other) {
        // The cast keeps only the low 8 bits; for example, 15 & (byte)0xF0, which is 15 & -16,
        // gives 0.
        return (byte)(value & other);
    }

    @kotlin.SinceKotlin(
            version = "1.1"
    )
    @InlineOnly
    public static final short and(short value, short other) {
        return (short)(value & other);
    }

    @kotlin.SinceKotlin(
            version = "1.1"
    )
    @InlineOnly
    public static final byte or(byte value, byte other) {
        return (byte)(value | other);
    }

    @kotlin.SinceKotlin(
            version = "1.1"
    )
    @InlineOnly
    public static final short or(short value, short other) {
        return (short)(value | other);
    }

    @kotlin.SinceKotlin(
            version = "1.1"
    )
    @InlineOnly
    public static final byte xor(byte value, byte other) {
        return (byte)(value ^ other);
    }

    @kotlin.SinceKotlin(
            version = "1.1"
    )
    @InlineOnly
    public static final short xor(short value, short other) {
        return (short)(value ^ other);
    }

    @kotlin.SinceKotlin(
            version = "1.1"
    )
    @InlineOnly
    public static final byte inv(byte value) {
        // Widening sign-extends, so ~ flips the high bits too, but the cast drops them:
        // inv((byte)0) is -1.
        return (byte)(~value);
    }

    @kotlin.SinceKotlin(
            version = "1.1"
    )
    @InlineOnly
    public static final short inv(short value) {
        return (short)(~value);
    }
}
