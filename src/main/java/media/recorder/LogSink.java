/*
 * Receives a log message, an optional throwable and an integer level.
 */
package media.recorder;

import androidx.annotation.Nullable;

public interface LogSink {
    void write(@Nullable String message, @Nullable Throwable throwable, int level);
}
