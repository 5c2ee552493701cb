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

    void onStickerSelected(int i);

    void onStickerMoved(int i);

    void onVideoSelected(int position);

    void onAnimationToggled(boolean hasAnimation);

    void onExported(String path);

    void onEmpty();

    void setLoading(boolean arg);

    void onDestroy();

    void onCanvasClicked();

    void onReady();
}
