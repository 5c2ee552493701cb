/*
 * Callbacks for start, format change, each buffer's timestamp and type, and stop, plus inherited
 * logging.
 */
package media.events;

import android.media.MediaFormat;

import androidx.annotation.NonNull;

public interface MediaListener extends MediaLogger {

    void onStarted();

    void onFormatChanged(@NonNull MediaFormat mediaFormat);

    void onBuffer(long timestamp, int type);

    void onStopped();
}
