/*
 * Lists the callbacks an implementer receives about playback: started, paused, completed and
 * destroy; progress, seek and playing state; loop, volume and title changes; captured frames,
 * selection and errors; and format and source updates that carry sticker and label objects. There
 * are fifteen methods and no default methods.
 */
package app.videoedit2;

import android.graphics.Bitmap;

import app.decoration.sticker.ImageStickerModel;
import app.decoration.sticker.LabelDecoration;

public interface PlaybackListener {
    void onCompleted();

    void onDestroy();

    void onFormatChanged(ImageStickerModel s);

    void onFrameCaptured(int index, Bitmap b);

    void onIndexSelected(int index);

    void onLoopChanged(boolean loop);

    void onErrorMessage(String msg);

    void onPaused();

    void onPlayingChanged(boolean playing);

    void onProgressChanged(int progress);

    void onSeekTo(int position);

    void onSourceReady(LabelDecoration decoration);

    void onStarted();

    void onTitleChanged(String title);

    void onVolumeChanged(float volume);
}
