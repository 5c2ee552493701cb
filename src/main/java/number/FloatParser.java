package number;

/** Reads a number typed into a field. */
public final class FloatParser {
    private FloatParser() {
    }

    /**
     * The text as a float; an empty (or null) text gives the fallback. Other text that is not a
     * number throws NumberFormatException.
     */
    public static float parse(String text, float fallback) {
        if (text == null || text.trim().isEmpty()) {
            return fallback;
        }
        return Float.parseFloat(text.trim());
    }
}
