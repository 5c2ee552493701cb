/*
 * Mutable wrapper around one int mode. MODE_0 to MODE_2 are the named values, but the constructor
 * and setMode accept any int without checking.
 */
package app.camera.capture;

public class ModeHolder {

    public static final int MODE_0 = 0;
    public static final int MODE_1 = 1;
    public static final int MODE_2 = 2;


    public int mode;

    public ModeHolder(int mode) {
        this.mode = mode;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }
}
