/*
 * Reports a saved media URI with thumbnail size, rotation and duration, or an error.
 */
package app.media.callback;

import android.net.Uri;

import androidx.annotation.NonNull;

public interface SaveCallback {
    void onSaved(@NonNull Uri mediaUri, int thumbWidth, int thumbHeight, int rotation, int duration);

    void onError(@NonNull Throwable error);
}
