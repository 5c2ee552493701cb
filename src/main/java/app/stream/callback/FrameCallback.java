/*
 * Result callback that is also handed raw frame bytes along with the surface size.
 */
package app.stream.callback;

import androidx.annotation.WorkerThread;

public interface FrameCallback extends ResultCallback {
    @WorkerThread
    void onFrame(int surfaceWidth, int surfaceHeight, byte[]  frameData);
}
