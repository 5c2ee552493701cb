package app.bitwise;

import kotlin.SinceKotlin;

import kotlin.internal.InlineOnly;

/**
 * Bit 位运算工具类
 */
public final class BitOpsKt {

    @SinceKotlin(version = "1.1")
    @InlineOnly
    public static final byte and(byte $this$and, byte other) {
        // Operands widen to int; the cast keeps the low 8 bits, e.g. and((byte)0xF0, (byte)0x3C)
        // gives 0x30.
        byte result = (byte)($this$and & other);
        return result;
    }

    @SinceKotlin(version = "1.1")
    @InlineOnly
    public static final short and(short $this$and, short other) {
        short result = (short)($this$and & other);
        return result;
    }

    @SinceKotlin(version = "1.1")
    @InlineOnly
    public static final byte or(byte $this$or, byte other) {
        // Sign extension sets high bits on negative inputs, but the cast discards them, so results
        // match 8-bit arithmetic.
        byte result = (byte)($this$or | other);
        return result;
    }

    @SinceKotlin(version = "1.1")
    @InlineOnly
    public static final short or(short $this$or, short other) {
        short result = (short)($this$or | other);
        return result;
    }

    @SinceKotlin(version = "1.1")
    @InlineOnly
    public static final byte xor(byte $this$xor, byte other) {
        byte result = (byte)($this$xor ^ other);
        return result;
    }

    @SinceKotlin(version = "1.1")
    @InlineOnly
    public static final short xor(short $this$xor, short other) {
        short result = (short)($this$xor ^ other);
        return result;
    }

    @SinceKotlin(version = "1.1")
    @InlineOnly
    public static final byte inv(byte $this$inv) {
        // ~ acts on the sign-extended int; the cast keeps the low 8 bits, so inv((byte)0x0F) is
        // (byte)0xF0, or -16.
        byte result = (byte) ~$this$inv;
        return result;
    }

    @SinceKotlin(version = "1.1")
    @InlineOnly
    public static final short inv(short $this$inv) {
        short result = (short) ~$this$inv;
        return result;
    }
}
