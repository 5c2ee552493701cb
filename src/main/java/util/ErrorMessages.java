package util;

/** Log texts of failures. */
public final class ErrorMessages {
    private ErrorMessages() {
    }

    /** The prefix followed by the failure's class and message, ready for more details. */
    public static StringBuilder format(Exception e, String prefix) {
        return new StringBuilder(prefix == null ? "" : prefix).append(e);
    }
}
