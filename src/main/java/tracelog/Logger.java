package tracelog;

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

    public static void log(String msg) {
        write(Log.DEBUG, callerTag(), msg, null);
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
