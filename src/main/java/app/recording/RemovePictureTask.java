/*
 * Runs on the GL thread. It clears the ready flag, asks the environment to stop the posted
 * surface, and calls the overlay's onRemoved. It then releases the programs and environment, so
 * the next add rebuilds them.
 */
package app.recording;

import app.state.TransmissionCallback;
import surface.RecordSurface;

public class RemovePictureTask extends GlTransmissionThread.RenderTask {
    private final GlTransmissionThread outer;

    public RemovePictureTask(GlTransmissionThread glTransmissionThread) {
        glTransmissionThread.super();
        this.outer = glTransmissionThread;
    }

    @Override
    public void run() {
        RecordSurface surface = info.settings;
        //stop 的时候置为false
        outer.ready = false;
        if (outer.renderEnvironment != null) {
            outer.renderEnvironment.onStop(surface);
        }
        TransmissionCallback callback = info.overlay;
        if (callback != null) {
            callback.onRemoved();
        }
        outer.releaseResources();
    }
}
