/*
 * Mutable holder for one integer capture mode, with three named state constants.
 */
package app.camera.ui;

public class CaptureMode {
    /**
     * Any int is accepted, because nothing checks it against the STATE_ constants.
     */
    public int mode;
    public static final int STATE_IDLE = 0;
    public static final int STATE_RUNNING = 1;
    public static final int STATE_PAUSED = 2;

    public CaptureMode(int mode) {
        this.mode = mode;
    }

    public int getMode() {
        return this.mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }
}
