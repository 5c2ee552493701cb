/*
 * Wraps Timber with a global threshold and an automatic tag that names the calling class. Each
 * public logging method, for verbose, debug, info, warn, error and wtf, logs only when minLevel is
 * at or below that method's level. It then sets a one-time Timber tag from getCallerTag and makes
 * the log call. Levels run from 0 (verbose) to 5 (assert), so raising minLevel silences the lower
 * levels. The wtf methods pass at any minLevel up to 5 and log through Timber.e.
 */
package app.media2;

import android.os.Build;

import androidx.annotation.RestrictTo;

import java.util.regex.Matcher;

import timber.log.Timber;
import java.util.regex.Pattern;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class Logger {

    /**
     * Priority constant for the println method; use Log.v.
     */
    public static final int LEVEL_VERBOSE = 0;

    /**
     * Priority constant for the println method; use Log.d.
     */
    public static final int LEVEL_DEBUG = 1;

    /**
     * Priority constant for the println method; use Log.i.
     */
    public static final int LEVEL_INFO = 2;

    /**
     * Priority constant for the println method; use Log.w.
     */
    public static final int LEVEL_WARN = 3;

    /**
     * Priority constant for the println method; use Log.e.
     */
    public static final int LEVEL_ERROR = 4;

    /**
     * Priority constant for the println method. use Log.wtf
     */
    public static final int LEVEL_ASSERT = 5;


    /**
     * The default of LEVEL_DEBUG drops verbose calls until setMinLevel lowers minLevel to 0.
     */
    public static int minLevel = LEVEL_DEBUG;

    public static void debug(@org.jetbrains.annotations.NonNls String msg, Object... args) {
        if (minLevel <= LEVEL_DEBUG){
            // The tag is set right before the log call because Timber applies an explicit tag only
            // to the next logging call on the current thread.
            Timber.tag(getCallerTag());
            Timber.d(msg, args);
        }
    }

    public static void debug(Throwable t) {
        if (minLevel <= LEVEL_DEBUG) {
            Timber.tag(getCallerTag());
            Timber.d(t);
        }
    }

    public static void debug(Throwable t, @org.jetbrains.annotations.NonNls String msg, Object... args) {
        if (minLevel <= LEVEL_DEBUG) {
            Timber.tag(getCallerTag());
            Timber.d(t, msg, args);
        }
    }

    public static void error(@org.jetbrains.annotations.NonNls String msg, Object... args) {
        if (minLevel <= LEVEL_ERROR) {
            Timber.tag(getCallerTag());
            Timber.e(msg, args);
        }
    }

    public static void error(Throwable t) {
        if (minLevel <= LEVEL_ERROR) {
            Timber.tag(getCallerTag());
            Timber.e(t);
        }
    }

    public static void error(Throwable t, @org.jetbrains.annotations.NonNls String msg, Object... args) {
        if (minLevel <= LEVEL_ERROR) {
            Timber.tag(getCallerTag());
            Timber.e(t, msg, args);
        }
    }

    /**
     * This is the index of the frame, counted from the top of the current stack trace, that holds
     * the caller of a Logger method. Any extra call layer between that caller and getCallerTag
     * shifts the frame by one, and the tag then names a different class.
     */
    public static final int CALL_STACK_INDEX = 4;
    /**
     * Android limits log tags to 23 characters before API 26 (O), so longer tags are cut only on
     * those versions.
     */
    public static final int MAX_TAG_LENGTH = 23;
    /**
     * Matches one or more trailing groups of a dollar sign and digits, as in Screen$1 or
     * Screen$2$1, which is how anonymous classes are named.
     */
    public static final Pattern ANONYMOUS_SUFFIX_PATTERN = Pattern.compile("(\\$\\d+)+$");

    public static String getCallerTag(){
        // Example: a call from a.b.Screen$2$1 loses $2$1 in the regex step, and the substring
        // after the last dot leaves Screen.
        String tag = Thread.currentThread().getStackTrace()[CALL_STACK_INDEX].getClassName();
        Matcher m = ANONYMOUS_SUFFIX_PATTERN.matcher(tag);
        if (m.find()) {
            tag = m.replaceAll("");
        }
        String sTag = tag.substring(tag.lastIndexOf('.') + 1);
        // Tags are cut only below API 26. For example, a 30-character class name is cut to its
        // first 23 characters on API 25 but stays whole on API 26 and later.
        if (sTag.length() > MAX_TAG_LENGTH && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return sTag.substring(0, MAX_TAG_LENGTH);
        }
        return sTag;
    }

    /**
     * Gated at LEVEL_ASSERT, the top level, so these calls still log after setDebugLogging(false)
     * sets minLevel to 5.
     */
    public static void wtf(Throwable t) {
        if(minLevel <= LEVEL_ASSERT){
            Timber.tag(getCallerTag());
            Timber.e(t);
        }
    }

    public static void wtf(Throwable t, @org.jetbrains.annotations.NonNls String msg, Object... args) {
        if(minLevel <= LEVEL_ASSERT){
            Timber.tag(getCallerTag());
            Timber.e(t, msg, args);
        }
    }

    public static void info(@org.jetbrains.annotations.NonNls String msg, Object... args) {
        if (minLevel <= LEVEL_INFO) {
            Timber.tag(getCallerTag());
            Timber.i(msg, args);
        }
    }

    public static void info(Throwable t) {
        if (minLevel <= LEVEL_INFO) {
            Timber.tag(getCallerTag());
            Timber.i(t);
        }
    }

    public static void info(Throwable t, @org.jetbrains.annotations.NonNls String msg, Object... args) {
        if (minLevel <= LEVEL_INFO) {
            Timber.tag(getCallerTag());
            Timber.i(t, msg, args);
        }
    }

    /**
     * 设置全局打印日志
     */
    public static void setMinLevel(int minLevel) {
        // No range check is done: any int is stored, and a value above 5 silences every method
        // here.
        Logger.minLevel = minLevel;
    }

    public static void verbose(@org.jetbrains.annotations.NonNls String msg, Object... args) {
        if (minLevel <= LEVEL_VERBOSE) {
            Timber.tag(getCallerTag());
            Timber.v(msg, args);
        }
    }

    public static void verbose(Throwable t) {
        if (minLevel <= LEVEL_VERBOSE) {
            Timber.tag(getCallerTag());
            Timber.v(t);
        }
    }

    public static void verbose(Throwable t, @org.jetbrains.annotations.NonNls String msg, Object... args) {
        if (minLevel <= LEVEL_VERBOSE) {
            Timber.tag(getCallerTag());
            Timber.v(t, msg, args);
        }
    }

    public static void warn(@org.jetbrains.annotations.NonNls String msg, Object... args) {
        if (minLevel <= LEVEL_WARN) {
            Timber.tag(getCallerTag());
            Timber.w(msg, args);
        }
    }

    public static void warn(Throwable t) {
        if (minLevel <= LEVEL_WARN) {
            Timber.tag(getCallerTag());
            Timber.w(t);
        }
    }

    public static void warn(Throwable t, @org.jetbrains.annotations.NonNls String msg, Object... args) {
        if (minLevel <= LEVEL_WARN) {
            Timber.tag(getCallerTag());
            Timber.w(t, msg, args);
        }
    }
}
