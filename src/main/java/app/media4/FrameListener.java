/*
 * Listener that adds per-frame notifications, with presentation time and codec flags, to
 * RecorderListener.
 */
package app.media4;

import recorder.listener.RecorderListener;

public interface FrameListener extends RecorderListener {
    void onFrame(long pts, int flags);
}
