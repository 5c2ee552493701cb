/*
 * Logs a prefix joined to an int value through AppLogger.
 */
package media2;

import logger.AppLogger;

public final class DebugLog {

    public static void log(String prefix, int value) {
        AppLogger.log(prefix + value);
    }
}
