package logging;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Locale;

/**
 * Writes the app's log messages to the Android log. A message without a tag is tagged with the simple
 * name of the calling class.
 */
public final class Logger {
    /** When false, nothing is logged. */
    public static boolean enabled = true;

    private Logger() {
    }

    public static void e(String msg) {
        write(Log.ERROR, callerTag(), msg, null);
    }

    public static void i(String format, Object... args) {
        write(Log.INFO, callerTag(), format(format, args), null);
    }

    public static void log(String format, Object... args) {
        write(Log.DEBUG, callerTag(), format(format, args), null);
    }

    public static void logf(String format, Object... args) {
        write(Log.DEBUG, callerTag(), format(format, args), null);
    }

    public static void e(Throwable t, String format, Object... args) {
        write(Log.ERROR, callerTag(), format(format, args), t);
    }

    private static String format(String format, Object... args) {
        // A message with no arguments is written as it stands, even when it holds a '%'.
        return format == null || args == null || args.length == 0 ? format : String.format(Locale.US, format, args);
    }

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
        return "Logger";
    }

    private static void write(int priority, String tag, String msg, Throwable t) {
        if (!enabled) {
            return;
        }
        String text = msg == null ? "" : msg;
        if (t != null) {
            StringWriter sw = new StringWriter();
            t.printStackTrace(new PrintWriter(sw));
            text = text.isEmpty() ? sw.toString() : text + '\n' + sw;
        }
        Log.println(priority, tag == null || tag.isEmpty() ? "Logger" : tag, text);
    }
}
