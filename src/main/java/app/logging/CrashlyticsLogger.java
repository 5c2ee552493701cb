/*
 * Wraps Firebase Crashlytics so that each custom key and each breadcrumb message carries the
 * "tmp_" prefix. While debugMode is on, it also echoes every key, message and recorded throwable
 * to the local Logger. The typed setters prefix the key and call the matching setCustomKey
 * overload one key at a time. setCustomKeys2 instead gathers a map into a CustomKeysAndValues
 * builder through CustomKeyConsumer, which calls putCustomKey for each entry, and sends the whole
 * batch in one call.
 */
package app.logging;

import androidx.annotation.NonNull;

import com.google.firebase.crashlytics.CustomKeysAndValues;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import logger.Logger;

import java.util.Map;

public class CrashlyticsLogger {
    public static final String keyPrefix = "tmp_";
    /**
     * Starts false and gates only the Logger echo in the three log helpers; the Crashlytics calls
     * run whether it is set or not.
     */
    public static boolean debugMode;

    /**
     * Batch path: the value is stored as its String.valueOf text, so numbers lose their type and
     * null becomes "null".
     */
    public static void putCustomKey(CustomKeysAndValues.Builder builder, String key, Object value) {
        key = "tmp_" + key;
        logKeyValue(key, value);
        builder.putString(key, String.valueOf(value));
    }

    @NonNull
    public static FirebaseCrashlytics getCrashlytics() {
        return FirebaseCrashlytics.getInstance();
    }

    public static void logMessage(String string, @NonNull String message) {
        // For string "Home" and message "opened" the breadcrumb reads "tmp_Home, opened", and that
        // same text is echoed to Logger.
        message = String.format("%s%s, %s", "tmp_", string, message);
        logDebug(message);
        FirebaseCrashlytics.getInstance().log(message);
    }

    public static void logDebug(@NonNull String message) {
        if (debugMode) {
            Logger.e(message);
        }
    }

    public static void logKeyValue(@NonNull String key, @NonNull Object value) {
        if (debugMode) {
            Logger.e("key=%s, value=%s", key, value);
        }
    }

    public static void logThrowable(@NonNull Throwable throwable) {
        if (debugMode) {
            Logger.printThrowable(throwable);
        }
    }

    public static void recordException2(Throwable throwable) {
        logThrowable(throwable);
        FirebaseCrashlytics.getInstance().recordException(throwable);
    }

    /**
     * An empty map still ends in one setCustomKeys call with no keys; a null map throws at
     * forEach.
     */
    public static void setCustomKeys2(Map<String, Object> customKeys) {
        CustomKeysAndValues.Builder builder = new CustomKeysAndValues.Builder();
        customKeys.forEach(new CustomKeyConsumer(builder));
        getCrashlytics().setCustomKeys(builder.build());
    }

    public static void setDoubleKey(String key, double value) {
        key = "tmp_" + key;
        logKeyValue(key, value);
        FirebaseCrashlytics.getInstance().setCustomKey(key, value);
    }

    public static void setFloatKey(String key, float value) {
        key = "tmp_" + key;
        logKeyValue(key, value);
        FirebaseCrashlytics.getInstance().setCustomKey(key, value);
    }

    public static void setIntKey(String key, int value) {
        key = "tmp_" + key;
        logKeyValue(key, value);
        FirebaseCrashlytics.getInstance().setCustomKey(key, value);
    }

    public static void setLongKey(String key, long value) {
        key = "tmp_" + key;
        logKeyValue(key, value);
        FirebaseCrashlytics.getInstance().setCustomKey(key, value);
    }

    public static void setObjectKey(String key, @NonNull Object value) {
        setStringKey(key, String.valueOf(value));
    }

    public static void setStringKey(String key, @NonNull String value) {
        key = "tmp_" + key;
        logKeyValue(key, value);
        FirebaseCrashlytics.getInstance().setCustomKey(key, value);
    }

    public static void setBooleanKey(String key, boolean value) {
        key = "tmp_" + key;
        logKeyValue(key, value);
        FirebaseCrashlytics.getInstance().setCustomKey(key, value);
    }

}
