/*
 * Extends FileDataBaseEntity with a start time, an end time, an integer timebase, a float volume
 * and a mute flag. Each of these can be read and written after construction. The constructor
 * passes name, source flag and file to the superclass and stores the remaining values as given.
 * toString lists this class's own fields first, then the inherited ones.
 */
package com.dorratec.editor.data.api.entity.template;

import com.dorratec.editor.data.database.model.FileData;

public class Music extends FileDataBaseEntity {
    private double startTime;
    private double endTime;
    private int timebase;
    private float volume;
    private boolean mute;

    /**
     * startTime comes before endTime and both are doubles, so passing them in the wrong order
     * still compiles.
     */
    public Music(String name, boolean isLocalSource, FileData file, double startTime, double endTime, int timebase, float volume, boolean mute) {
        super(name, isLocalSource, file);
        this.startTime = startTime;
        this.endTime = endTime;
        this.timebase = timebase;
        this.volume = volume;
        this.mute = mute;
    }

    public double getEndTime() {
        return endTime;
    }

    public double getStartTime() {
        return startTime;
    }

    public int getTimebase() {
        return timebase;
    }

    public float getVolume() {
        return volume;
    }

    public boolean isMute() {
        return mute;
    }

    public void setEndTime(double endTime) {
        this.endTime = endTime;
    }

    /**
     * Changing mute leaves volume untouched, because the two are independent fields.
     */
    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public void setStartTime(double startTime) {
        this.startTime = startTime;
    }

    public void setTimebase(int timebase) {
        this.timebase = timebase;
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }

    @Override
    public String toString() {
        return "Music{" +
                "startTime=" + startTime +
                ", endTime=" + endTime +
                ", timebase=" + timebase +
                ", volume=" + volume +
                ", mute=" + mute +
                ", name='" + name + '\'' +
                ", isLocalSource=" + isLocalSource +
                ", file=" + file +
                '}';
    }
}
