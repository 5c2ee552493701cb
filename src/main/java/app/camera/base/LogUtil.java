/*
 * Logs a prefix followed by an integer as one DebugLog message.
 */
package app.camera.base;

import debug.DebugLog;

public final class LogUtil {
    public static void log(String prefix,Integer value){
        DebugLog.log(new StringBuilder(prefix).append(value).toString());
    }
}
