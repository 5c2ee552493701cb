/*
 * Plain mutable holder for one playback entry: a name, an index, a time value and a playing flag.
 * Each field is public and also has a getter and a setter. A new instance starts with a null name,
 * zero index and time, and false.
 */
package app.editor;

public class PlaybackItem {
    public String name;
    public int index;
    public long time;
    public boolean playing;

    public PlaybackItem() {
    }

    public int getIndex() {
        return index;
    }

    public String getName() {
        return name;
    }

    public long getTime() {
        return time;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
