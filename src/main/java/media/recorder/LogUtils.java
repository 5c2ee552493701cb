/*
 * Static logging helper with an empty body, so calls have no effect.
 */
package media.recorder;

import androidx.annotation.Nullable;

public final class LogUtils {
    public static void log(LogSink sink, @Nullable String tag, @Nullable Throwable data, int priority) {
    }
}
