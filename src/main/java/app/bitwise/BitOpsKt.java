/*
 * Static and, or, xor and inverse for byte and short values; each one widens its operands to int,
 * applies the Java operator and casts the result back to the narrow type.
 */
package app.bitwise;

import kotlin.SinceKotlin;

import kotlin.internal.InlineOnly;

/**
 * Bit 位运算工具类
 */
public final class BitOpsKt {

    @SinceKotlin(version = "1.1")
    @InlineOnly
    public static final byte and(byte value, byte other) {
        // Java promotes both bytes to int before &, so the cast is required; both operands
        // sign-extend the same way, so the low 8 bits equal a plain byte AND, e.g. (byte)0xF0 &
        // (byte)0x3C gives 0x30.
        byte result = (byte)(value & other);
        return result;
    }

    @SinceKotlin(version = "1.1")
    @InlineOnly
    public static final short and(short value, short other) {
        // Same int promotion as the byte version; the cast keeps only the low 16 bits.
        short result = (short)(value & other);
        return result;
    }

    @SinceKotlin(version = "1.1")
    @InlineOnly
    public static final byte or(byte value, byte other) {
        byte result = (byte)(value | other);
        return result;
    }

    @SinceKotlin(version = "1.1")
    @InlineOnly
    public static final short or(short value, short other) {
        short result = (short)(value | other);
        return result;
    }

    @SinceKotlin(version = "1.1")
    @InlineOnly
    public static final byte xor(byte value, byte other) {
        byte result = (byte)(value ^ other);
        return result;
    }

    @SinceKotlin(version = "1.1")
    @InlineOnly
    public static final short xor(short value, short other) {
        short result = (short)(value ^ other);
        return result;
    }

    @SinceKotlin(version = "1.1")
    @InlineOnly
    public static final byte inv(byte value) {
        // ~ acts on the int-promoted value, so inv((byte)15) computes ~15 = -16 and the cast keeps
        // the low byte 0xF0.
        byte result = (byte) ~value;
        return result;
    }

    @SinceKotlin(version = "1.1")
    @InlineOnly
    public static final short inv(short value) {
        short result = (short) ~value;
        return result;
    }
}
