/*
 * A single log callback taking an optional message, an optional throwable and an integer level.
 */
package recorder.listener;

import androidx.annotation.Nullable;

public interface RecorderLogger {
    /**
     * 录制中的日志输出
     */
    void log(@Nullable String message, @Nullable Throwable t, int level);
}
