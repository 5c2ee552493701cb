/*
 * Receives either a poster bitmap with its metrics, media URI and optional thumbnail URI, or the
 * exception that stopped it.
 */
package app.media.callback;

import android.graphics.Bitmap;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import media.MediaMetrics;

public interface BitmapCallback {
    void onBitmapReady(@NonNull Bitmap posterBitmap, @NonNull MediaMetrics metrics, @NonNull Uri mediaUri, @Nullable Uri thumbUri);

    void onFailure(@NonNull Exception exception);
}
