/*
 * Holds the timeline's shared selection state: three flags, an index, a time and a panel name.
 * Many alias methods map onto the base setters, so several names write the same field. For
 * example, setSelect, setVideoSelected, setSelected, setEditSelected and onSelectChanged all set
 * centerButtonSelected, which isPlaying reads back. Setters for the two flags that return this
 * allow chaining; the others return void. Nothing is validated: any index or time is stored as
 * given, and name stays null until set.
 */
package app.editor.timeline;

public class TrackItem {

    /**
     * Also written by setPreview, setResetVisible and setMusicVolumeOpen.
     */
    private boolean showPreview;
    /**
     * Also written by setContinuous, setStickerMode, setPanelState and setEditing.
     */
    private boolean continuousPlay;
    /**
     * Also written by setSelect, setSelected, setVideoSelected, onSelectChanged and
     * setEditSelected, and read by isPlaying.
     */
    private boolean centerButtonSelected;

    /**
     * Written by setIndex, selectIndex, updatePlayIndex, setSelectedIndex and setEditIndex;
     * getCurrentIndex and getEditIndex read it back.
     */
    private int index;
    /**
     * Written by setTime, seekTo, seekToTime, onTimeChanged, setSeekTime and setEditTime, so the
     * last caller wins.
     */
    private long time;

    private String name;

    public TrackItem() {}

    /**
     * Leaves every field at its default, the same as the no-argument constructor.
     */
    public TrackItem(int i) {}

    public boolean isShowPreview() {
        return showPreview;
    }

    public boolean isContinuousPlay() {
        return continuousPlay;
    }

    public boolean isCenterButtonSelected() {
        return centerButtonSelected;
    }

    public int getIndex() {
        return index;
    }

    public long getTime() {
        return time;
    }

    public String getName() {
        return name;
    }

    public void setShowPreview(boolean showPreview) {
        this.showPreview = showPreview;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public TrackItem setContinuousPlay(boolean continuousPlay) {
        this.continuousPlay = continuousPlay;
        return this;
    }

    public TrackItem setCenterButtonSelected(boolean centerButtonSelected) {
        this.centerButtonSelected = centerButtonSelected;
        return this;
    }

    public void setName(String name) {
        this.name = name;
    }

    // The names that the editor's fragments call these by (through BaseEditFragment.getEditor).

    public int getCurrentIndex() {
        return getIndex();
    }

    /** The centre (play) button is selected while playing. */
    public boolean isPlaying() {
        return isCenterButtonSelected();
    }

    public void selectIndex(int index) {
        setIndex(index);
    }

    /**
     * Returns this, so the caller can chain further flag setters.
     */
    public TrackItem setContinuous(boolean continuousPlay) {
        return setContinuousPlay(continuousPlay);
    }

    public TrackItem setSelect(boolean centerButtonSelected) {
        return setCenterButtonSelected(centerButtonSelected);
    }

    public void setPreview(boolean showPreview) {
        setShowPreview(showPreview);
    }

    public void updatePlayIndex(int index) {
        setIndex(index);
    }

    public void setSelectedIndex(int index) {
        setIndex(index);
    }

    public void seekToTime(long time) {
        setTime(time);
    }

    public void onTimeChanged(long time) {
        setTime(time);
    }

    public void setSeekTime(long time) {
        setTime(time);
    }

    public TrackItem setVideoSelected(boolean selected) {
        return setCenterButtonSelected(selected);
    }

    public TrackItem onSelectChanged(boolean selected) {
        return setCenterButtonSelected(selected);
    }

    public TrackItem setSelected(boolean selected) {
        return setCenterButtonSelected(selected);
    }

    /** The text and sticker panels play the whole timeline (stickers span clips) or not. */
    public TrackItem setStickerMode(boolean continuousPlay) {
        return setContinuousPlay(continuousPlay);
    }

    public TrackItem setPanelState(boolean continuousPlay) {
        return setContinuousPlay(continuousPlay);
    }

    public void setResetVisible(boolean showPreview) {
        setShowPreview(showPreview);
    }

    /** The name of the panel on show (its fragment tag). */
    public void setCurrentFunction(String name) {
        setName(name);
    }
    /** The clip panel's synced selection: index, time and the play button. */
    public int getEditIndex() {
        return getIndex();
    }
    public void setEditIndex(int index) {
        setIndex(index);
    }
    public void setEditTime(long time) {
        setTime(time);
    }
    public TrackItem setEditSelected(boolean selected) {
        return setCenterButtonSelected(selected);
    }
    /** The text panel plays the whole timeline while it edits. */
    public TrackItem setEditing(boolean editing) {
        return setContinuousPlay(editing);
    }
    /** The music panel shows its volume control. */
    public void setMusicVolumeOpen(boolean open) {
        setShowPreview(open);
    }
    public void seekTo(long time) {
        setTime(time);
    }
}
