package logging;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands each log message to every registered sink. A tag set with {@link #tag(String)} applies to the
 * next message logged on the same thread. A message is formatted with its arguments only when there
 * are arguments, so a message holding a '%' logs as it stands.
 */
public class LogDispatcher {
    private static final List<LogSink> SINKS = new CopyOnWriteArrayList<>();
    private static final ThreadLocal<String> NEXT_TAG = new ThreadLocal<>();

    protected LogDispatcher() {
    }

    /** Receives the messages that pass through the dispatcher. */
    public abstract static class LogSink {
        protected abstract void log(int priority, String tag, String message, Throwable t);
    }

    /** Writes to the Android log. */
    public static class ConsoleSink extends LogSink {
        public ConsoleSink() {
        }

        public ConsoleSink(int ignored) {
        }

        @Override
        protected void log(int priority, String tag, String message, Throwable t) {
            Log.println(priority, tag == null ? "LogDispatcher" : tag, message);
        }
    }

    public static void addSink(LogSink sink) {
        if (sink == null) {
            throw new NullPointerException("sink == null");
        }
        SINKS.add(sink);
    }

    public static void removeSink(LogSink sink) {
        SINKS.remove(sink);
    }

    public static int sinkCount() {
        return SINKS.size();
    }

    public static List<LogSink> getSinks() {
        return Collections.unmodifiableList(new ArrayList<>(SINKS));
    }

    /** Sets the tag of the next message logged on this thread. */
    public static void tag(String tag) {
        NEXT_TAG.set(tag);
    }

    public static void verbose(String message, Object... args) {
        dispatch(Log.VERBOSE, null, message, args);
    }

    public static void verbose(Throwable t) {
        dispatch(Log.VERBOSE, t, null);
    }

    public static void verbose(Throwable t, String message, Object... args) {
        dispatch(Log.VERBOSE, t, message, args);
    }

    public static void debug(String message, Object... args) {
        dispatch(Log.DEBUG, null, message, args);
    }

    public static void debug(Throwable t) {
        dispatch(Log.DEBUG, t, null);
    }

    public static void debug(Throwable t, String message, Object... args) {
        dispatch(Log.DEBUG, t, message, args);
    }

    public static void info(String message, Object... args) {
        dispatch(Log.INFO, null, message, args);
    }

    public static void info(Throwable t) {
        dispatch(Log.INFO, t, null);
    }

    public static void info(Throwable t, String message, Object... args) {
        dispatch(Log.INFO, t, message, args);
    }

    public static void warn(String message, Object... args) {
        dispatch(Log.WARN, null, message, args);
    }

    public static void warn(Throwable t) {
        dispatch(Log.WARN, t, null);
    }

    public static void warn(Throwable t, String message, Object... args) {
        dispatch(Log.WARN, t, message, args);
    }

    public static void error(String message, Object... args) {
        dispatch(Log.ERROR, null, message, args);
    }

    public static void error(Throwable t) {
        dispatch(Log.ERROR, t, null);
    }

    public static void error(Throwable t, String message, Object... args) {
        dispatch(Log.ERROR, t, message, args);
    }

    /** Builds the text: the formatted message, then the stack trace of t when there is one. */
    static String compose(Throwable t, String message, Object... args) {
        String text = message;
        if (text != null && args != null && args.length > 0) {
            text = String.format(text, args);
        }
        if (t != null) {
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw, false);
            t.printStackTrace(pw);
            pw.flush();
            text = text == null || text.isEmpty() ? sw.toString() : text + "\n" + sw;
        }
        return text == null ? "" : text;
    }

    private static void dispatch(int priority, Throwable t, String message, Object... args) {
        String tag = NEXT_TAG.get();
        NEXT_TAG.remove();
        if (SINKS.isEmpty()) {
            return;
        }
        String text = compose(t, message, args);
        for (LogSink sink : SINKS) {
            sink.log(priority, tag, text, t);
        }
    }
}
