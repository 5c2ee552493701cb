package recorder.listener;

import androidx.annotation.Nullable;

/**
 * Default no-op implementation of the {@link RecorderLogger} callback.
 */
public final class RecorderLog {
    /**
     * Empty body. Message, throwable and level are discarded, and a null listener is accepted.
     */
    public static void logTo(RecorderLogger listener, @Nullable String message,
                             @Nullable Throwable t, int level) {
    }

}
