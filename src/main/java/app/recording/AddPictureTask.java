/*
 * Runs on the GL thread: binds the surface from the posted TransformState, then marks the thread
 * ready, then calls the overlay's onAdded if one is set; info must be assigned before posting.
 */
package app.recording;

import app.state.TransmissionCallback;

public class AddPictureTask extends GlTransmissionThread.RenderTask {
    private final GlTransmissionThread outer;

    public AddPictureTask(GlTransmissionThread glTransmissionThread) {
        glTransmissionThread.super();
        this.outer = glTransmissionThread;
    }

    @Override
    public void run() {
        outer.setupSurface(info.settings);
        //添加Surface的时候置为true
        outer.ready = true;
        TransmissionCallback callback = info.overlay;
        if (callback != null) {
            callback.onAdded();
        }
    }
}
