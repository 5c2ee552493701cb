/*
 * Receives the outcome of an audio adjustment for one path and forwards it to VideoEditManager on
 * the main thread. On error it first removes the manager's progress ticker callback, then posts
 * the error report. On success it posts a loaded notice.
 */
package app.videoedit2;

import app.audio.AudioAdjustManager;
import app.util.MainThreadUtil;

public class LoadCallback implements AudioAdjustManager.AdjustCallback {
    private final VideoEditManager owner;

    private final String path;

    @Override
    public void onError(final String message, final Exception exception) {
        MainThreadUtil.removeCallbacks(VideoEditManager.getProgressTicker(this.owner));
        MainThreadUtil.post(() -> LoadCallback.this.reportError(message, exception));
    }

    @Override
    public void onSuccess() {
        MainThreadUtil.post(() -> dispatchLoaded(path));
    }

    private void dispatchLoaded(final String videoName) {
        // A non-empty audio track list sends onVideoLoaded and an empty one sends onAudioLoaded.
        // The list is read when the posted task runs, not when onSuccess is called.
        if (VideoEditManager.getAudioTrackList(this.owner).size() > 0)
            this.owner.onVideoLoaded(videoName);
        else
            this.owner.onAudioLoaded(videoName);
    }

    private void reportError(final String message, final Exception exception) {
        VideoEditManager.onLoadError(this.owner, message, exception);
    }

    public LoadCallback(final VideoEditManager v, final String p) {
        this.owner = v;
        this.path = p;
    }
}
