/*
 * Mutable holder for one capture mode, meant to be MODE_PHOTO, MODE_VIDEO or MODE_TIMELAPSE. Any
 * int is accepted unchecked.
 */
package capturemenu;

/**
 * 拍照模式
 */
public class CaptureMode {
    public static final int MODE_PHOTO = 0;
    public static final int MODE_VIDEO = 1;
    public static final int MODE_TIMELAPSE = 2;

    public int mode;
    public CaptureMode(int mode) {
        this.mode = mode;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }
}
