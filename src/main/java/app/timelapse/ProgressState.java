/*
 * Pairs an int progress with an int type, both set by the constructor and changeable afterwards
 * through plain setters.
 */
package app.timelapse;

public class ProgressState {
    public int progress;
    public int type;

    public ProgressState(int progress, int type) {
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
