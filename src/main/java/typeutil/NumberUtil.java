package typeutil;

/** Numbers read from text. */
public final class NumberUtil {
    private NumberUtil() {
    }

    /** The whole number in the text (spaces around it ignored), or {@code defaultValue} when it is none. */
    public static int parseInt(String text, int defaultValue) {
        if (text == null) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
