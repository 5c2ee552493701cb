/*
 * Wraps the shared VideoEditManager instance to run one export. initialize stores the listener,
 * obtains and initializes the manager, and on success calls pause and then startComposing.
 * startComposing installs a callback and sets a fresh output URI. The callback forwards only
 * error, progress and export events to the ComposeListener and sets the exported flag, which
 * resume checks before cancelling output. Apart from initialize and isExported, the instance
 * methods skip their work while no manager has been obtained.
 */
package app.editor.ui;

import decoration.LabelDecoration;
import decoration.StickerDecoration;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.StatFs;

import androidx.annotation.Nullable;

import com.dorratec.common.util.FileUtil;
import com.dorratec.mediaedit.edit.ZyDisplayWrapperView;

import app.muxer.Logger;
import app.videoeditor.VideoEditCallback;
import app.videoeditor.VideoEditManager;

public class ComposeManager {
    public static final String TAG = "ComposeManager";

    public interface ComposeListener {
        void onError(String error);

        void onProgress(float percent);

        void onFinished(String path);
    }

    public VideoEditManager composer;
    /**
     * Cleared each time startComposing runs and set only when the manager reports an export;
     * resume cancels output only while it is false.
     */
    public boolean exported;
    /**
     * May be null: every forward from the callback checks it first.
     */
    public ComposeListener listener;

    public ComposeManager() {
    }

    public void pause() {
        if (composer != null) {
            composer.stopOutputMode();
        }
    }

    public void resume() {
        if (composer != null && !exported) {
            composer.cancelOutput();
        }
    }

    public void startComposing() {
        if (composer == null) {
            Logger.i(TAG, "need initialize first");
            return;
        }
        // Reset before the callback is installed so that an export from an earlier run does not
        // count for this one.
        exported = false;
        // Of all these callbacks only onExported, onError and onProgress act; the rest are empty.
        composer.setListener(new VideoEditCallback() {
            @Override
            public void onTextStickerRemoved(LabelDecoration labelInfo) {
            }

            @Override
            public void onVideoSelected(int videoIndex) {
            }

            @Override
            public void onExported(String path) {
                exported = true;
                if (listener != null) {
                    listener.onFinished(path);
                }
            }

            @Override
            public void onStickerRemoved(StickerDecoration stickerInfo) {
            }

            @Override
            public void onStickerSelected(int labelIndex) {
            }

            @Override
            public void onAnimationToggled(boolean isGif) {
            }

            @Override
            public void onReady() {
            }

            @Override
            public void onStickerMoved(int videoIndex) {
            }

            @Override
            public void onError(String error) {
                if (listener != null) {
                    listener.onError(error);
                }
            }

            @Override
            public void onProgress(float progress) {
                if (listener != null) {
                    listener.onProgress(progress);
                }
            }

            @Override
            public void onCanvasClicked() {
            }

            @Override
            public void setLoading(boolean needShowOnView) {
            }

            @Override
            public void onEmpty() {
            }

            @Override
            public void onFrameReady(int filterIndex, Bitmap bitmap) {
            }

            @Override
            public void onDestroy() {
            }
        });
        // The file name is the current time in milliseconds plus .mp4, so a clock reading of 123
        // ms gives 123.mp4.
        Uri uri = FileUtil.createUri(System.currentTimeMillis() + ".mp4", true);
        composer.setOutputUri(uri);
    }

    public boolean initialize(@Nullable ZyDisplayWrapperView displayView, ComposeListener listener) {
        this.listener = listener;
        composer = VideoEditManager.getInstance();
        // The second argument to init is always null here; when init returns false the manager
        // reference stays set but pause and startComposing are skipped.
        boolean init = composer.init(displayView, null);
        if (init) {
            pause();
            startComposing();
        }
        return init;
    }

    public boolean isExported() {
        return exported;
    }

    public void setDisplayView(ZyDisplayWrapperView zyDisplayView) {
        if (composer != null) {
            composer.setDisplayWrapper(zyDisplayView);
        }
    }

    public void release() {
        if (composer != null) {
            composer.pauseDisplay();
        }
    }

    public void setFocus(boolean gainFocus) {
        if (composer != null) {
            composer.notifyWindowFocus(gainFocus);
        }
    }

    /**
     * Static check of free space on the data partition via StatFs.getAvailableBytes; equality
     * passes, so a requirement of 0 is always met and a request for 500 bytes with 500 available
     * returns true.
     */
    public static boolean hasEnoughStorage(long requireBytes) {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        long availableSize = stat.getAvailableBytes();
        return availableSize >= requireBytes;
    }

    /**
     * The int argument is ignored; all fields keep their defaults.
     */
    public ComposeManager(int i) {
    }
}
