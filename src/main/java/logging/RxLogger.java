package logging;

/**
 * Formats the bytes that pass through the device's data streams for the log.
 */
public final class RxLogger {
    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    private RxLogger() {
    }

    /** The bytes as upper-case hex pairs separated by spaces, e.g. {0x0A, (byte) 0xFF} gives "0A FF". */
    public static String format(byte[] data) {
        if (data == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder(data.length * 3);
        for (int i = 0; i < data.length; i++) {
            if (i > 0) {
                sb.append(' ');
            }
            sb.append(HEX[(data[i] >> 4) & 0x0F]).append(HEX[data[i] & 0x0F]);
        }
        return sb.toString();
    }

    /** Logs the bytes that {@code source} sent or received; {@code direction} says which (e.g. "SEND", "RECV"). */
    public static void logBytes(Object source, byte[] data, String direction) {
        Logger.log("%s %s [%s]", name(source), direction, format(data));
    }

    /** Logs a failure of {@code source}'s data stream; {@code direction} says which one (may be empty). */
    public static void logError(Object source, Throwable t, String direction) {
        Logger.e(t, "%s %s failed", name(source), direction);
    }

    private static String name(Object source) {
        return source == null ? "null" : source.getClass().getSimpleName() + '@' + Integer.toHexString(System.identityHashCode(source));
    }
}
