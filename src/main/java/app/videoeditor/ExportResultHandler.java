/*
 * Receives the result of audio composing: the composed file's path goes to muxing on the main
 * thread, and an error cancels the progress posts before it is reported.
 */
package app.videoeditor;

import app.util.MainThreadUtil;
import audio.AudioComposeManager;

public class ExportResultHandler implements AudioComposeManager.ComposeListener {
    private final VideoEditManager manager;

    public ExportResultHandler(VideoEditManager manager) {
        this.manager = manager;
    }

    @Override
    public void onComplete(final String path) {
        MainThreadUtil.postToMainThread(() -> manager.startMux(path));
    }

    @Override
    public void onError(String msg, Exception ex) {
        MainThreadUtil.removeFromMainThread(manager.progressRunnable);
        MainThreadUtil.postToMainThread(() -> manager.onOutputError(msg, ex));
    }
}
