/*
 * Writes messages to the Android log at debug, info, warning or error priority through write.
 * Messages go under a tag given by the caller or under the simple name of the calling class. When
 * a throwable is given, its stack trace follows the message on a new line.
 */
package app.media3;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Writes the app's log messages to the Android log. A message without a tag is tagged with the simple
 * name of the calling class.
 */
public final class Logger {
    private Logger() {
    }

    /**
     * The given tag is used as it is. A null or empty tag falls back to "Logger".
     */
    public static void debug(String tag, String msg) {
        write(Log.DEBUG, tag, msg, null);
    }

    public static void failure(String msg, Throwable t) {
        write(Log.ERROR, callerTag(), msg, t);
    }

    public static void info(String msg) {
        write(Log.INFO, callerTag(), msg, null);
    }

    public static void logError(String msg, Throwable t) {
        write(Log.ERROR, callerTag(), msg, t);
    }

    public static void logWarning(String msg, Throwable t) {
        write(Log.WARN, callerTag(), msg, t);
    }

    public static void logWithTag(String tag, String msg, Throwable t) {
        write(Log.DEBUG, tag, msg, t);
    }

    /**
     * Walks the stack of a new Throwable and takes the first frame outside this class. The frames
     * of callerTag and the public method are skipped. For example, app.media3.PlayerView$1 is cut
     * at '$' and then after the last dot, giving "PlayerView".
     */
    private static String callerTag() {
        for (StackTraceElement element : new Throwable().getStackTrace()) {
            String cls = element.getClassName();
            if (!cls.equals(Logger.class.getName())) {
                int dollar = cls.indexOf('$');
                if (dollar > 0) {
                    cls = cls.substring(0, dollar);
                }
                return cls.substring(cls.lastIndexOf('.') + 1);
            }
        }
        // Reached only when every frame belongs to this class.
        return "Logger";
    }

    private static void write(int priority, String tag, String msg, Throwable t) {
        String text = msg == null ? "" : msg;
        if (t != null) {
            StringWriter sw = new StringWriter();
            t.printStackTrace(new PrintWriter(sw));
            // With an empty or null message, the trace stands alone, without a leading newline.
            text = text.isEmpty() ? sw.toString() : text + '\n' + sw;
        }
        Log.println(priority, tag == null || tag.isEmpty() ? "Logger" : tag, text);
    }
}
