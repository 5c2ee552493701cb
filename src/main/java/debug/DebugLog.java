package debug;

import logger.AppLogger;

/**
 * Debug messages of the camera and recording code, written through {@link AppLogger}.
 */
public final class DebugLog {
    private DebugLog() {
    }

    public static void log(String msg) {
        AppLogger.log(msg);
    }

    /** Joins prefix and value into one message: "set fps=" and 30 give "set fps=30". */
    public static void log(String prefix, Object value) {
        AppLogger.log(prefix + value);
    }

    public static void print(String msg) {
        AppLogger.log(msg);
    }

    public static void debug(String msg) {
        AppLogger.log(msg);
    }

    public static void d(String msg) {
        AppLogger.log(msg);
    }
}
