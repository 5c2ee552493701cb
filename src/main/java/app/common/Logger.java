/*
 * Static logging front end that filters messages by one shared, mutable level and forwards them to
 * LogDispatcher, tagged with the short name of the calling class. Loading the class installs a
 * console sink unless one is already registered. Each log method first compares logLevel with its
 * own level. It then computes the tag from the call stack, sets the tag on the dispatcher, and
 * passes the message, throwable and arguments through unchanged. setLogLevel changes the level for
 * every caller at once.
 */
package app.common;

import android.os.Build;

import androidx.annotation.RestrictTo;

import annotations.LogMessage;
import logging.LogDispatcher;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class Logger {
    public static final int LEVEL_VERBOSE = 0;
    public static final int LEVEL_DEBUG = 1;
    public static final int LEVEL_INFO = 2;
    public static final int LEVEL_WARN = 3;
    public static final int LEVEL_ERROR = 4;
    public static final int LEVEL_ASSERT = 5;

    /**
     * A call logs only when logLevel is at or below the method's own level. With the default
     * LEVEL_DEBUG, verbose calls are dropped and all others go out. With LEVEL_WARN (3), only
     * warn, error and wtf go out.
     */
    public static int logLevel = LEVEL_DEBUG;

    public static final int MAX_TAG_LENGTH = 23;
    /**
     * Fixed depth of the stack frame read as the caller. getCallerTag must be called directly from
     * one of this class's log methods, because any extra wrapper frame shifts which class the tag
     * names.
     */
    public static final int STACK_TRACE_INDEX = 4;
    public static final Pattern ANONYMOUS_SUFFIX_PATTERN = Pattern.compile(
            "(\\$\\d+)+$");

    static {
        // Runs once when the class loads. A console sink is added when there are no sinks, or when
        // none of the existing sinks is a console sink, so an existing console sink is never
        // duplicated.
        if (LogDispatcher.sinkCount() == 0 || LogDispatcher.getSinks().stream().noneMatch(new LogEntryPredicate(0))) {
            LogDispatcher.addSink(new LogDispatcher.ConsoleSink(0));
        }
    }

    public static void debug(@LogMessage String message, Object... args) {
        if (logLevel <= LEVEL_DEBUG) {
            LogDispatcher.tag(getCallerTag());
            LogDispatcher.debug(message, args);
        }
    }

    public static void debug(Throwable t) {
        if (logLevel <= LEVEL_DEBUG) {
            LogDispatcher.tag(getCallerTag());
            LogDispatcher.debug(t);
        }
    }

    public static void debug(Throwable t, @LogMessage String message, Object... args) {
        if (logLevel <= LEVEL_DEBUG) {
            LogDispatcher.tag(getCallerTag());
            LogDispatcher.debug(t, message, args);
        }
    }

    public static void error(@LogMessage String message, Object... args) {
        if (logLevel <= LEVEL_ERROR) {
            LogDispatcher.tag(getCallerTag());
            LogDispatcher.error(message, args);
        }
    }

    public static void error(Throwable t) {
        if (logLevel <= LEVEL_ERROR) {
            LogDispatcher.tag(getCallerTag());
            LogDispatcher.error(t);
        }
    }

    public static void error(Throwable t, @LogMessage String message, Object... args) {
        if (logLevel <= LEVEL_ERROR) {
            LogDispatcher.tag(getCallerTag());
            LogDispatcher.error(t, message, args);
        }
    }

    // 断言级别同样以错误级别输出
    public static void wtf(Throwable t) {
        // These methods are gated by LEVEL_ASSERT (5), so with logLevel set to LEVEL_ASSERT,
        // error() is silent but wtf still logs.
        if (logLevel <= LEVEL_ASSERT) {
            LogDispatcher.tag(getCallerTag());
            LogDispatcher.error(t);
        }
    }

    public static void wtf(Throwable t, @LogMessage String message, Object... args) {
        if (logLevel <= LEVEL_ASSERT) {
            LogDispatcher.tag(getCallerTag());
            LogDispatcher.error(t, message, args);
        }
    }

    /**
     * Only instances of LogDispatcher.ConsoleSink count, so other sink types do not prevent the
     * startup check from adding one.
     */
    public static boolean isAndroidTree(LogDispatcher.LogSink entry) {
        return entry instanceof LogDispatcher.ConsoleSink;
    }

    public static String getCallerTag() {
        // The tag is the class name of the frame at STACK_TRACE_INDEX, with anonymous-class
        // suffixes and the package removed. For example, app.pro.scene.Panel$1$2 becomes Panel,
        // while a nested name such as Outer$Inner keeps its $ part.
        StackTraceElement stackTraceElement =
                Thread.currentThread().getStackTrace()[STACK_TRACE_INDEX];
        String tag = stackTraceElement.getClassName();
        Matcher m = ANONYMOUS_SUFFIX_PATTERN.matcher(tag);
        if (m.find()) {
            tag = m.replaceAll("");
        }
        // When the name has no dot, lastIndexOf returns -1, so the substring starts at 0 and the
        // whole name is kept.
        tag = tag.substring(tag.lastIndexOf('.') + 1);
        // The tag is cut to 23 characters only on releases before O. A 30-character class name
        // keeps its first 23 characters.
        return tag.length() > MAX_TAG_LENGTH && Build.VERSION.SDK_INT < Build.VERSION_CODES.O
                ? tag.substring(0, MAX_TAG_LENGTH)
                : tag;
    }

    public static void info(@LogMessage String message, Object... args) {
        if (logLevel <= LEVEL_INFO) {
            LogDispatcher.tag(getCallerTag());
            LogDispatcher.info(message, args);
        }
    }

    public static void info(Throwable t) {
        if (logLevel <= LEVEL_INFO) {
            LogDispatcher.tag(getCallerTag());
            LogDispatcher.info(t);
        }
    }

    public static void info(Throwable t, @LogMessage String message, Object... args) {
        if (logLevel <= LEVEL_INFO) {
            LogDispatcher.tag(getCallerTag());
            LogDispatcher.info(t, message, args);
        }
    }

    /**
     * Accepts any int without checks. Values above LEVEL_ASSERT silence every method here, and
     * values below LEVEL_VERBOSE let everything through.
     */
    public static void setLogLevel(int level) {
        logLevel = level;
    }

    public static void verbose(@LogMessage String message, Object... args) {
        if (logLevel <= LEVEL_VERBOSE) {
            LogDispatcher.tag(getCallerTag());
            LogDispatcher.verbose(message, args);
        }
    }

    public static void verbose(Throwable t) {
        if (logLevel <= LEVEL_VERBOSE) {
            LogDispatcher.tag(getCallerTag());
            LogDispatcher.verbose(t);
        }
    }

    public static void verbose(Throwable t, @LogMessage String message, Object... args) {
        if (logLevel <= LEVEL_VERBOSE) {
            LogDispatcher.tag(getCallerTag());
            LogDispatcher.verbose(t, message, args);
        }
    }

    public static void warn(@LogMessage String message, Object... args) {
        if (logLevel <= LEVEL_WARN) {
            LogDispatcher.tag(getCallerTag());
            LogDispatcher.warn(message, args);
        }
    }

    public static void warn(Throwable t) {
        if (logLevel <= LEVEL_WARN) {
            LogDispatcher.tag(getCallerTag());
            LogDispatcher.warn(t);
        }
    }

    public static void warn(Throwable t, @LogMessage String message, Object... args) {
        if (logLevel <= LEVEL_WARN) {
            LogDispatcher.tag(getCallerTag());
            LogDispatcher.warn(t, message, args);
        }
    }
}
