package media.events;

import androidx.annotation.Nullable;

/**
 * Default no-op body for {@link MediaLogger#log}.
 */
public final class MediaLogHelper {

    /**
     * Discards text, error and severity, so nothing reaches the logger.
     */
    public static void log(MediaLogger logger, @Nullable String text, @Nullable Throwable error,
                             int severity) {
    }
}
