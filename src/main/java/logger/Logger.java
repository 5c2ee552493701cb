package logger;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Locale;

/**
 * Writes the app's log messages to the Android log. A message without a tag is tagged with the simple
 * name of the calling class.
 */
public final class Logger {
    private Logger() {
    }

    public static void e(String format, Object... args) {
        write(Log.ERROR, callerTag(), format(format, args), null);
    }

    public static void printThrowable(Throwable t) {
        write(Log.ERROR, callerTag(), null, t);
    }

    public static void debug(String format, Object... args) {
        write(Log.DEBUG, callerTag(), format(format, args), null);
    }

    public static void info(String msg) {
        write(Log.INFO, callerTag(), msg, null);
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
        String text = msg == null ? "" : msg;
        if (t != null) {
            StringWriter sw = new StringWriter();
            t.printStackTrace(new PrintWriter(sw));
            text = text.isEmpty() ? sw.toString() : text + '\n' + sw;
        }
        Log.println(priority, tag == null || tag.isEmpty() ? "Logger" : tag, text);
    }
}
