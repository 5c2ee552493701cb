/*
 * Static logging front end over Logger. Each public method first compares the shared level with
 * its own threshold, and only when the message passes does it set the tag to the calling class and
 * then log. A message at level L passes when level is L or lower, so the default LEVEL_DEBUG drops
 * only verbose calls; change it through setLevel.
 */
package app.media2;

import android.os.Build;

import androidx.annotation.RestrictTo;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.annotations.FormatString;
import app.logger.Logger;

/**
 * Level-filtered logging that tags each message with the calling class.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public class AppLogger {
    public static final int LEVEL_VERBOSE = 0;
    public static final int LEVEL_DEBUG = 1;
    public static final int LEVEL_INFO = 2;
    public static final int LEVEL_WARN = 3;
    public static final int LEVEL_ERROR = 4;
    public static final int LEVEL_ASSERT = 5;
    /**
     * Shared, mutable threshold. setLevel writes it without a range check, so a value above
     * LEVEL_ASSERT silences every method.
     */
    public static int level = LEVEL_DEBUG;

    public static final int MAX_TAG_LENGTH = 23;
    /**
     * Stack index of the code that called the public logging method. The frames before it belong
     * to the stack lookup, getCallerTag and that logging method, so getCallerTag gives the right
     * class only when it is called directly from one of them.
     */
    public static final int CALLER_STACK_DEPTH = 4;
    /**
     * Matches one or more trailing groups of $ followed by digits, as in the names of anonymous
     * classes.
     */
    public static final Pattern ANONYMOUS_SUFFIX_PATTERN = Pattern.compile("(\\$\\d+)+$");

    // Simple name of the calling class, cut to 23 chars below API 26.
    public static String getCallerTag() {
        String tag = Thread.currentThread().getStackTrace()[CALLER_STACK_DEPTH].getClassName();
        Matcher m = ANONYMOUS_SUFFIX_PATTERN.matcher(tag);
        if (m.find()) {
            // For example, com.example.Foo$1$2 becomes com.example.Foo, while a named inner class
            // such as Outer$Inner keeps its suffix.
            tag = m.replaceAll("");
        }
        // Keeps the text after the last dot, so com.example.Foo gives Foo. A name without a dot is
        // kept whole, since lastIndexOf returns -1.
        tag = tag.substring(tag.lastIndexOf('.') + 1);
        // From API 26 on, tags longer than 23 chars are accepted, so they are only cut on older
        // releases.
        if (tag.length() > MAX_TAG_LENGTH && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            // For example, a 30-character name on API 25 is cut to its first 23 characters.
            tag = tag.substring(0, MAX_TAG_LENGTH);
        }
        return tag;
    }

    public static void debug(@FormatString String format, Object... args) {
        if (level <= LEVEL_DEBUG) {
            // The tag is set right before each message, so the message carries this caller's
            // class.
            Logger.tag(getCallerTag());
            Logger.debug(format, args);
        }
    }

    public static void debug(Throwable tr) {
        if (level <= LEVEL_DEBUG) {
            Logger.tag(getCallerTag());
            Logger.debug(tr);
        }
    }

    public static void debugWithThrowable(Throwable tr, @FormatString String format, Object... args) {
        if (level <= LEVEL_DEBUG) {
            Logger.tag(getCallerTag());
            Logger.debug(tr, format, args);
        }
    }

    public static void error(@FormatString String format, Object... args) {
        if (level <= LEVEL_ERROR) {
            Logger.tag(getCallerTag());
            Logger.error(format, args);
        }
    }

    public static void error(Throwable tr) {
        if (level <= LEVEL_ERROR) {
            Logger.tag(getCallerTag());
            Logger.error(tr);
        }
    }

    public static void errorWithThrowable(Throwable tr, @FormatString String format, Object... args) {
        if (level <= LEVEL_ERROR) {
            Logger.tag(getCallerTag());
            Logger.error(tr, format, args);
        }
    }

    /**
     * Passes at every level up to and including LEVEL_ASSERT, and is written through Logger.error.
     */
    public static void wtf(Throwable tr) {
        if (level <= LEVEL_ASSERT) {
            Logger.tag(getCallerTag());
            Logger.error(tr);
        }
    }

    public static void wtfWithThrowable(Throwable tr, @FormatString String format, Object... args) {
        if (level <= LEVEL_ASSERT) {
            Logger.tag(getCallerTag());
            Logger.error(tr, format, args);
        }
    }

    public static void info(@FormatString String format, Object... args) {
        if (level <= LEVEL_INFO) {
            Logger.tag(getCallerTag());
            Logger.info(format, args);
        }
    }

    public static void info(Throwable tr) {
        if (level <= LEVEL_INFO) {
            Logger.tag(getCallerTag());
            Logger.info(tr);
        }
    }

    public static void infoWithThrowable(Throwable tr, @FormatString String format, Object... args) {
        if (level <= LEVEL_INFO) {
            Logger.tag(getCallerTag());
            Logger.info(tr, format, args);
        }
    }

    public static void verbose(@FormatString String format, Object... args) {
        if (level <= LEVEL_VERBOSE) {
            Logger.tag(getCallerTag());
            Logger.verbose(format, args);
        }
    }

    public static void verbose(Throwable tr) {
        if (level <= LEVEL_VERBOSE) {
            Logger.tag(getCallerTag());
            Logger.verbose(tr);
        }
    }

    public static void verboseWithThrowable(Throwable tr, @FormatString String format, Object... args) {
        if (level <= LEVEL_VERBOSE) {
            Logger.tag(getCallerTag());
            Logger.verbose(tr, format, args);
        }
    }

    public static void warn(@FormatString String format, Object... args) {
        if (level <= LEVEL_WARN) {
            Logger.tag(getCallerTag());
            Logger.warn(format, args);
        }
    }

    public static void warn(Throwable tr) {
        if (level <= LEVEL_WARN) {
            Logger.tag(getCallerTag());
            Logger.warn(tr);
        }
    }

    public static void warnWithThrowable(Throwable tr, @FormatString String format, Object... args) {
        if (level <= LEVEL_WARN) {
            Logger.tag(getCallerTag());
            Logger.warn(tr, format, args);
        }
    }

    /**
     * The value is not checked. LogSwitch uses this to switch between LEVEL_VERBOSE and
     * LEVEL_ASSERT.
     */
    public static void setLevel(int level) {
        AppLogger.level = level;
    }
}
