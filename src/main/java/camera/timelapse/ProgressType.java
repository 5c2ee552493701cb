/*
 * Plain mutable pair of an int progress and an int type, with getters and setters; nothing here
 * limits either value's range.
 */
package camera.timelapse;

public class ProgressType {
    public int progress;
    public int type;

    public ProgressType(int progress, int type) {
        this.progress = progress;
        this.type = type;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
