/*
 * Callback for an image load: onSuccess receives the bitmap, its options, the source Uri and an
 * optional result Uri, and onFailure receives the exception.
 */
package image.callback;

import android.graphics.Bitmap;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import imaging.ImageOptions;

public interface ImageLoadCallback {

    void onSuccess(@NonNull Bitmap image, @NonNull ImageOptions options, @NonNull  Uri originalUri, @Nullable Uri resultUri);
    void onFailure(@NonNull Exception e);
}
