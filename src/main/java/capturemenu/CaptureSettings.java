/*
 * Mutable capture configuration. It holds a mode from the MODE_ constants, an output resolution, a
 * recording frame rate, and a separate float rate used for slow or fast playback. The defaults are
 * MODE_AUTO at 1280x720, with both rates at 30. No setter validates its value.
 */
package capturemenu;

public class CaptureSettings {

    public static final int MODE_AUTO = 0;
    public static final int MODE_MANUAL = 1;
    public static final int MODE_HDR = 2;
    public static final int MODE_SLOW = 3;
    public static final int MODE_FAST = 4;

    // 模式
    public int mode = MODE_AUTO;
    // 分辨率
    public int width = 1280;
    public int height = 720;
    // 拍摄帧率
    public int saveFps = 30;
    // 快慢放帧率
    public float captureFps = 30.0f;

    public CaptureSettings() {
    }

    /**
     * Only the mode is set. Resolution and both frame rates keep their defaults: 1280x720, 30 and
     * 30.0f.
     */
    public CaptureSettings(int mode) {
        this.mode = mode;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getSaveFps() {
        return saveFps;
    }

    public void setSaveFps(int saveFps) {
        this.saveFps = saveFps;
    }

    public float getCaptureFps() {
        return captureFps;
    }

    public void setCaptureFps(float captureFps) {
        this.captureFps = captureFps;
    }
}
