/*
 * Receives the result of the audio adjust step and carries the export on, on the main thread. On
 * success it moves to audio composing when the manager holds audio entries, and otherwise muxes
 * the given path directly.
 */
package app.videoeditor;

import app.util.MainThreadUtil;
import audio.AudioAdjustManager;

public class DownloadResultHandler implements AudioAdjustManager.AdjustListener {
    private final VideoEditManager manager;
    private final String path;

    public DownloadResultHandler(VideoEditManager manager, String path) {
        this.manager = manager;
        this.path = path;
    }

    @Override
    public void onSuccess() {
        MainThreadUtil.postToMainThread(() -> {
            if (manager.getAudioInfoList().size() > 0) {
                manager.composeAudio(path);
            } else {
                manager.startMux(path);
            }
        });
    }

    @Override
    public void onError(String msg, Exception ex) {
        // Progress posts are cancelled before the error is reported.
        MainThreadUtil.removeFromMainThread(manager.progressRunnable);
        MainThreadUtil.postToMainThread(() -> manager.onOutputError(msg, ex));
    }
}
