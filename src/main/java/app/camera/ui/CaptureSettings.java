/*
 * Mutable capture configuration holding a mode, a frame size in pixels, and two frame rates, one
 * for saving and one for capturing. Both constructors start from 1280x720 at 30 fps for each rate,
 * and they differ only in the mode they store.
 */
package app.camera.ui;

public class CaptureSettings {
    public static final int MODE_A = 0;
    public static final int MODE_B = 1;
    public static final int MODE_C = 2;
    public static final int MODE_D = 3;
    public static final int MODE_E = 4;
    public int mode;
    public int width;
    public int height;
    public int saveFps;
    /**
     * A float, unlike saveFps, so a capture rate need not be a whole number, for example 0.5f.
     */
    public float captureFps;

    public int getMode() {
        return this.mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * Mode 0 is the MODE_A value.
     */
    public CaptureSettings() {
        this.mode = 0;
        this.width = 1280;
        this.height = 720;
        this.saveFps = 30;
        this.captureFps = 30.0f;
    }

    /**
     * The caller's mode is stored as given, without a check against MODE_A to MODE_E.
     */
    public CaptureSettings(int mode) {
        this.width = 1280;
        this.height = 720;
        this.saveFps = 30;
        this.captureFps = 30.0f;
        this.mode = mode;
    }

    public int getWidth() {
        return this.width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return this.height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getSaveFps() {
        return this.saveFps;
    }

    public void setSaveFps(int saveFps) {
        this.saveFps = saveFps;
    }

    public float getCaptureFps() {
        return this.captureFps;
    }

    public void setCaptureFps(float captureFps) {
        this.captureFps = captureFps;
    }
}
