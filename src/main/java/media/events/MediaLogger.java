/*
 * Receives a log entry; the message and the throwable may each be null.
 */
package media.events;

import androidx.annotation.Nullable;

public interface MediaLogger {

    void log(@Nullable String message, @Nullable Throwable t, int severity);
}
