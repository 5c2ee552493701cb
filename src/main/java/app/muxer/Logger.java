/*
 * Sends log messages of any level through write, which adds the throwable's stack trace to the
 * text, always appends the line to LogFileManager and, only while enabled is true, also prints it
 * to the Android log at the chosen priority. The overloads without a tag take their tag from
 * callerTag, which reads the current call stack. A null or empty tag becomes "Logger" in both
 * outputs.
 */
package app.muxer;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

import logfile.LogFileManager;

/**
 * Writes the app's log messages to the app's log file and the Android log. A message without a tag is tagged with the simple
 * name of the calling class.
 */
public final class Logger {
    /** When false, nothing goes to the Android log (the log file still gets every line). */
    public static boolean enabled = true;

    private Logger() {
    }

    public static void d(String msg) {
        write(Log.DEBUG, callerTag(), msg, null);
    }

    public static void d(String tag, String msg) {
        write(Log.DEBUG, tag, msg, null);
    }

    public static void debug(String msg) {
        write(Log.DEBUG, callerTag(), msg, null);
    }

    public static void debug(String tag, String msg) {
        write(Log.DEBUG, tag, msg, null);
    }

    public static void e(String msg) {
        write(Log.ERROR, callerTag(), msg, null);
    }

    public static void e(String tag, String msg, Throwable t) {
        write(Log.ERROR, tag, msg, t);
    }

    public static void error(String msg) {
        write(Log.ERROR, callerTag(), msg, null);
    }

    public static void error(String msg, Throwable t) {
        write(Log.ERROR, callerTag(), msg, t);
    }

    public static void error(String tag, String msg) {
        write(Log.ERROR, tag, msg, null);
    }

    public static void error(String tag, String msg, Throwable t) {
        write(Log.ERROR, tag, msg, t);
    }

    public static void errorWithTag(String tag, String msg, Throwable t) {
        write(Log.ERROR, tag, msg, t);
    }

    public static void i(String msg) {
        write(Log.INFO, callerTag(), msg, null);
    }

    public static void i(String tag, String msg) {
        write(Log.INFO, tag, msg, null);
    }

    public static void info(String msg) {
        write(Log.INFO, callerTag(), msg, null);
    }

    public static void info(String tag, String msg) {
        write(Log.INFO, tag, msg, null);
    }

    public static void log(String msg) {
        write(Log.DEBUG, callerTag(), msg, null);
    }

    public static void log(String tag, String msg) {
        write(Log.DEBUG, tag, msg, null);
    }

    public static void logError(String tag, String msg, Throwable t) {
        write(Log.ERROR, tag, msg, t);
    }

    public static void logWithTag(String tag, String msg) {
        write(Log.DEBUG, tag, msg, null);
    }

    public static void trace(String msg) {
        write(Log.VERBOSE, callerTag(), msg, null);
    }

    public static void trace(String tag, String msg) {
        write(Log.VERBOSE, tag, msg, null);
    }

    public static void warn(String msg) {
        write(Log.WARN, callerTag(), msg, null);
    }

    public static void warn(String msg, Throwable t) {
        write(Log.WARN, callerTag(), msg, t);
    }

    public static void warn(String tag, String msg) {
        write(Log.WARN, tag, msg, null);
    }

    /**
     * Walks the stack from the innermost frame and skips every frame of Logger itself, such as
     * callerTag and the public overload that called it, so the first other frame is the caller.
     * For "app.ui.MainActivity$1" the nested-class suffix is cut to give "app.ui.MainActivity",
     * and the package is dropped to give "MainActivity".
     */
    private static String callerTag() {
        for (StackTraceElement element : new Throwable().getStackTrace()) {
            String cls = element.getClassName();
            if (!cls.equals(Logger.class.getName())) {
                int dollar = cls.indexOf('$');
                // Only a '$' after the first character cuts the name, so a class name that starts
                // with '$' is kept whole.
                if (dollar > 0) {
                    cls = cls.substring(0, dollar);
                }
                // For a class with no package, lastIndexOf gives -1, so the substring starts at 0
                // and the whole name is kept.
                return cls.substring(cls.lastIndexOf('.') + 1);
            }
        }
        // Reached only when no frame belongs to a class other than Logger.
        return "Logger";
    }

    private static void write(int priority, String tag, String msg, Throwable t) {
        // A null message is logged as empty text, so the concatenation below never produces the
        // word "null".
        String text = msg == null ? "" : msg;
        if (t != null) {
            StringWriter sw = new StringWriter();
            t.printStackTrace(new PrintWriter(sw));
            // With msg "x" the text becomes "x", a newline and then the trace. With an empty or
            // null msg it is the trace alone, with no leading newline.
            text = text.isEmpty() ? sw.toString() : text + '\n' + sw;
        }
        // every line goes to the app's log file (saved or not as LogFileManager.init said);
        // enabled switches only the Android log
        LogFileManager.write(tag == null || tag.isEmpty() ? "Logger" : tag, text);
        // The file write above runs before this check, so turning enabled off silences only the
        // Android log and never the file.
        if (!enabled) {
            return;
        }
        // The tag fallback is the same as for the file, so both outputs carry the same tag for one
        // message.
        Log.println(priority, tag == null || tag.isEmpty() ? "Logger" : tag, text);
    }
}
