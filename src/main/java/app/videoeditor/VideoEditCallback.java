package app.videoeditor;

import android.graphics.Bitmap;

import decoration.LabelDecoration;
import decoration.StickerDecoration;

/**
 * Editor events sent to the UI. Most shown callers post these to the main thread, but
 * onCanvasClicked is called on the caller's thread.
 */
public interface VideoEditCallback {
    void onError(String msg);

    void onProgress(float p);

    void onFrameReady(int idx, Bitmap bm);

    void onTextStickerRemoved(final LabelDecoration item);

    void onStickerRemoved(final StickerDecoration item);

    void onStickerSelected(int stickerIndex);

    void onStickerMoved(int videoIndex);

    void onVideoSelected(int position);

    void onAnimationToggled(boolean hasAnimation);

    void onExported(String path);

    void onEmpty();

    void setLoading(boolean arg);

    void onDestroy();

    void onCanvasClicked();

    void onReady();

    /** The seek asked for has shown its frame (or is ready to, when needShow is false). */
    default void onSeekCompleted(boolean needShow) {
    }

    /** Clip index has started playing. */
    default void onVideoStart(int index) {
    }

    /** Clip index has played to its end. */
    default void onVideoEnd(int index) {
    }

    /** The last clip of the preview has played to its end. */
    default void onPlayFinished() {
    }
}
