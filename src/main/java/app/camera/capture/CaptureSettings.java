/*
 * Mutable holder for capture parameters. It defaults to 1280 by 720 at 30 fps for both capture and
 * save, with mode set to FPS_CAPTURE.
 */
package app.camera.capture;

public class CaptureSettings {

    /**
     * Holds one of the constants at the bottom of the class: FPS_CAPTURE to FPS_SAVE run from 0 to
     * 3, and MODE_MAX is 4, one past FPS_SAVE.
     */
    public int mode = FPS_CAPTURE;
    public int width = 1280;
    public int height = 720;;
    public int saveFps = 30;
    /**
     * The capture rate is a float while the save rate is an int, so a fractional capture rate such
     * as 29.97f can sit beside a whole save rate of 30.
     */
    public float captureFps = 30f;

    public CaptureSettings() {
    }

    public CaptureSettings(int mode) {
        this.mode = mode;
    }

    public float getCaptureFps() {
        return captureFps;
    }

    public int getHeight() {
        return height;
    }

    public int getMode() {
        return mode;
    }

    public int getSaveFps() {
        return saveFps;
    }

    public int getWidth() {
        return width;
    }

    public void setCaptureFps(float captureFps) {
        this.captureFps = captureFps;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setSaveFps(int saveFps) {
        this.saveFps = saveFps;
    }

    public void setWidth(int width) {
        this.width = width;
    }


    //常量设置
    public static final int FPS_CAPTURE = 0;
    public static final int RESOLUTION_HEIGHT = 1;//高
    public static final int RESOLUTION_WIDTH = 2;//宽
    public static final int FPS_SAVE = 3;
    /**
     * Setters do no range check, so a mode at or above this value can still be stored.
     */
    public static final int MODE_MAX = 4;
}
