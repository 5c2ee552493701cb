/*
 * Callback contract for a thumbnail job: start, percent progress, success, cancel or error are
 * reported, bitmaps arrive with a Boolean Consumer, and the callback can supply a bitmap.
 */
package app.callback;

import android.graphics.Bitmap;

import androidx.core.util.Consumer;

public interface ThumbnailCallback {

    void onBitmapsReady(Bitmap[] bitmaps, Consumer<Boolean> onCallEnd);

    void onProgress(int percent);

    Bitmap provideBitmap();

    void onSuccess();

    void onCancel();

    void onError(Throwable t);

    void onStart();

}
