/*
 * Plain mutable holder for playback options: a name, an index, a time value and three flags. Only
 * the setters for the center button and continuous play return this, so only those two can be
 * chained; the other setters return void.
 */
package ui.editor;

public class PlaybackSettings {
    public String name;
    public int index;
    /**
     * Stored as given; no unit or range is enforced here.
     */
    public long time;
    public boolean continuousPlay;
    public boolean showPreview;
    public boolean centerButtonSelected;

    /**
     * All fields are public, so they can also be read and written directly, skipping these
     * accessors.
     */
    public int getIndex() {
        return index;
    }

    public String getName() {
        return name;
    }

    public long getTime() {
        return time;
    }

    public boolean isCenterButtonSelected() {
        return centerButtonSelected;
    }

    public boolean isContinuousPlay() {
        return continuousPlay;
    }

    public boolean isShowPreview() {
        return showPreview;
    }

    public PlaybackSettings setCenterButtonSelected(boolean centerButtonSelected) {
        this.centerButtonSelected = centerButtonSelected;
        return this;
    }

    public PlaybackSettings setContinuousPlay(boolean continuousPlay) {
        this.continuousPlay = continuousPlay;
        return this;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setName(String label) {
        this.name = label;
    }

    public void setShowPreview(boolean showPreview) {
        this.showPreview = showPreview;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
