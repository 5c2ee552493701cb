/*
 * Receives the muxer's final outcome. An error deletes the output URI, cancels progress posts and
 * reports the failure. On release it stops output on the main thread and, if an output URI exists,
 * clears its pending flag and passes its string to onExported.
 */
package app.videoeditor;

import android.os.Build;

import androidx.annotation.Nullable;

import app.util.MainThreadUtil;
import com.dorratec.common.util.UriUtils;
import muxer.AVMuxer;

public class UploadResultHandler implements AVMuxer.MuxListener {
    private final VideoEditManager manager;

    public UploadResultHandler(VideoEditManager manager) {
        this.manager = manager;
    }

    @Override
    public void onError(String msg, @Nullable Exception ex) {
        UriUtils.delete(manager.outputUri);
        MainThreadUtil.removeFromMainThread(manager.progressRunnable);
        MainThreadUtil.postToMainThread(() -> manager.onOutputError(msg, ex));
    }

    @Override
    public void onReleased() {
        MainThreadUtil.postToMainThread(() -> {
            manager.stopOutput();
            if (manager.outputUri != null) {
                // is_pending exists in the media store from Android 10, where setting it to 0
                // makes the finished item visible to other apps.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    UriUtils.updateColumn(manager.outputUri, "is_pending", "0");
                }
                if (manager.listener != null) {
                    manager.listener.onExported(manager.outputUri.toString());
                }
            }
        });
    }
}
