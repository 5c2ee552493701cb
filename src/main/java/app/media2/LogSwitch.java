/*
 * Turns logging fully on (verbose level) or down to assert-level calls only.
 */
package app.media2;

public class LogSwitch {
    public static void setLoggingEnabled(boolean enabled) {
        AppLogger.setLevel(enabled ? AppLogger.LEVEL_VERBOSE : AppLogger.LEVEL_ASSERT);
    }
}
