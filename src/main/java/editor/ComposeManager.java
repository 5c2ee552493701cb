/*
 * Drives an export through the shared VideoEditManager returned by getInstance. init stores the
 * ComposeListener, initializes the manager's editor with the given display view, which may be
 * null, and on success stops the manager and calls startExport. startExport installs a
 * PlaybackListener that relays three callbacks to the ComposeListener, and sets an output Uri. One
 * of those callbacks also sets exported, which pause checks. The other methods forward to the
 * manager and do nothing while composer is still null.
 */
package editor;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.StatFs;

import androidx.annotation.Nullable;

import app.decoration.sticker.ImageStickerModel;
import app.decoration.sticker.LabelDecoration;
import app.muxer.Logger;
import app.videoedit2.PlaybackListener;
import app.videoeditor.VideoEditManager;

import com.dorratec.common.util.AppDirs;
import com.dorratec.mediaedit.edit.ZyDisplayWrapperView;

public class ComposeManager {
    public static final String TAG = "ComposeManager";

    public VideoEditManager composer;
    /**
     * startExport clears this and the listener's onErrorMessage callback sets it to true; while it
     * is true, pause does nothing.
     */
    public boolean exported;

    public ComposeListener listener;

    public void stop() {
        if (composer != null) {
            composer.stop();
        }
    }

    public void pause() {
        if (composer != null && !exported) {
            composer.pause();
        }
    }

    public void startExport() {
        // Until init has assigned composer there is nothing to configure, so the call only logs
        // and returns.
        if (composer == null) {
            Logger.i(TAG, "need initialize first");
            return;
        }
        exported = false;
        // Only three callbacks reach the ComposeListener. The float from onVolumeChanged goes to
        // onProgress, and the string from onTitleChanged goes to onError. onErrorMessage sets
        // exported before passing its string to onSuccess. Every other callback does nothing.
        PlaybackListener playbackListener = new PlaybackListener() {
            @Override
            public void onFormatChanged(ImageStickerModel imageStickerModel) {
            }

            @Override
            public void onSourceReady(LabelDecoration labelInfo) {
            }

            @Override
            public void onIndexSelected(int selected) {

            }

            @Override
            public void onProgressChanged(int progress) {

            }

            @Override
            public void onSeekTo(int progress) {

            }

            @Override
            public void onVolumeChanged(float progress) {
                if (listener != null) {
                    listener.onProgress(progress);
                }
            }

            @Override
            public void onLoopChanged(boolean loop) {

            }

            @Override
            public void onFrameCaptured(int time, Bitmap frameBitmap) {

            }

            @Override
            public void onTitleChanged(String title) {
                if (listener != null) {
                    listener.onError(title);
                }
            }

            @Override
            public void onStarted() {

            }

            @Override
            public void onPaused() {

            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onPlayingChanged(boolean playing) {

            }

            @Override
            public void onDestroy() {

            }

            @Override
            public void onErrorMessage(String title) {
                exported = true;
                if (listener != null) {
                    listener.onSuccess(title);
                }
            }
        };
        composer.setPlaybackListener(playbackListener);
        // The output file is named after the current time in milliseconds followed by .mp4.
        Uri outputUri = AppDirs.createMediaUri(System.currentTimeMillis() + ".mp4", true);
        composer.setOutputUri(outputUri);
    }

    public boolean init(@Nullable ZyDisplayWrapperView zyDisplayWrapperView,ComposeListener listener) {
        this.listener = listener;
        // composer is assigned before initEditor runs, so it stays set even when initialization
        // fails, and later stop or pause calls still reach the manager.
        composer = VideoEditManager.getInstance();
        boolean init = composer.initEditor(zyDisplayWrapperView, null);
        if (init) {
            stop();
            startExport();
        }
        return init;
    }

    public void resume() {
        if (composer != null) {
            composer.onPause();
        }
    }

    public void attachView(ZyDisplayWrapperView zyDisplayWrapperView) {
        if (composer != null) {
            composer.onResume(zyDisplayWrapperView);
        }
    }

    public void onFocusChanged(boolean hasFocus) {
        if (composer != null) {
            composer.onWindowFocusChanged(hasFocus);
        }
    }


    public interface ComposeListener {
        void onProgress(float progress);

        void onSuccess(String path);

        void onError(String message);
    }

    public boolean isExported() {
        return exported;
    }

    public static boolean hasFreeSpace(long size) {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        // Measures the space available to the app on the data partition. A size of 0 or less
        // always returns true, because the available byte count is never negative.
        return stat.getAvailableBytes() >= size;
    }
}
