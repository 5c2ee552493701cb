/*
 * Callbacks for a frame run: start, cancel, finish, error and current frame index. It also
 * supplies a bitmap and exports a bitmap array, reporting a Boolean result to a consumer.
 */
package app.callback2;

import android.graphics.Bitmap;

import androidx.core.util.Consumer;

public interface FrameCallback {

    void onStart();

    void onCancel();

    void onFinish();

    void onError(Throwable error);

    void onFrameIndex(int index);

    Bitmap getBitmap();

    void exportBitmaps(Bitmap[] bitmaps, Consumer<Boolean> consumer);

}
