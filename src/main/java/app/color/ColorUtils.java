/*
 * Replaces the alpha byte of a packed ARGB int and keeps its RGB bits, so 0x12345678 with alpha
 * 0x80 gives 0x80345678.
 */
package app.color;

public final class ColorUtils {
    public static int withAlpha(int color, int alpha) {
        if (alpha < 0 || alpha > 0xFF) {
            throw new IllegalArgumentException("alpha must be between 0 and 255.");
        }
        return color & 0x00ffffff | alpha << 24;
    }
}
