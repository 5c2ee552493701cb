package com.dorratec.device.internal;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Locale;

/**
 * The device link's log: each message is a format string and its arguments, written to the Android
 * log and tagged with the simple name of the calling class. It follows the app's log switch
 * ({@link app.muxer.Logger#enabled}): when that is off, nothing is written.
 */
public final class DeviceLogger {
    private DeviceLogger() {
    }

    public static void debug(String format, Object... args) {
        write(Log.DEBUG, format(format, args), null);
    }

    public static void info(String format, Object... args) {
        write(Log.INFO, format(format, args), null);
    }

    public static void warn(String format, Object... args) {
        write(Log.WARN, format(format, args), null);
    }

    public static void warn(Throwable t, String format, Object... args) {
        write(Log.WARN, format(format, args), t);
    }

    public static void error(String format, Object... args) {
        write(Log.ERROR, format(format, args), null);
    }

    public static void error(Throwable t, String format, Object... args) {
        write(Log.ERROR, format(format, args), t);
    }

    /** An unexpected failure: written as an error with its stack trace. */
    public static void report(Throwable t, String format, Object... args) {
        write(Log.ERROR, format(format, args), t);
    }

    /** A plain message, written as it stands. */
    public static void log(String msg) {
        write(Log.DEBUG, msg, null);
    }

    private static String format(String format, Object... args) {
        // A message with no arguments is written as it stands, even when it holds a '%'.
        return format == null || args == null || args.length == 0 ? format : String.format(Locale.US, format, args);
    }

    private static String callerTag() {
        for (StackTraceElement element : new Throwable().getStackTrace()) {
            String cls = element.getClassName();
            if (!cls.equals(DeviceLogger.class.getName()) && !cls.equals(DeviceLog.class.getName())) {
                int dollar = cls.indexOf('$');
                if (dollar > 0) {
                    cls = cls.substring(0, dollar);
                }
                return cls.substring(cls.lastIndexOf('.') + 1);
            }
        }
        return "DeviceLogger";
    }

    private static void write(int priority, String msg, Throwable t) {
        if (!app.muxer.Logger.enabled) {
            return;
        }
        String text = msg == null ? "" : msg;
        if (t != null) {
            StringWriter sw = new StringWriter();
            t.printStackTrace(new PrintWriter(sw));
            text = text.isEmpty() ? sw.toString() : text + '\n' + sw;
        }
        String tag = callerTag();
        Log.println(priority, tag.isEmpty() ? "DeviceLogger" : tag, text);
    }
}
