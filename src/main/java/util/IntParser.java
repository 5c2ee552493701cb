package util;

/** Whole numbers in text from the devices. */
public final class IntParser {
    private IntParser() {
    }

    /** The number in the text (spaces around it ignored), or 0 when it is none. */
    public static int parseInt(String text) {
        return NumberUtils.parseInt(text, 0);
    }
}
