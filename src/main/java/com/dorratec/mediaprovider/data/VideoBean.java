package com.dorratec.mediaprovider.data;

/**
 * A video of the device media library: its frame size and its duration as the MediaStore gives it.
 */
public class VideoBean extends MediaBean {
    private int width;
    private int height;
    private long duration;

    public VideoBean() {
        setType(TYPE_VIDEO);
    }

    public int getWidth() {
        return width;
    }

    public VideoBean setWidth(int width) {
        this.width = width;
        return this;
    }

    public int getHeight() {
        return height;
    }

    public VideoBean setHeight(int height) {
        this.height = height;
        return this;
    }

    public long getDuration() {
        return duration;
    }

    public VideoBean setDuration(long duration) {
        this.duration = duration;
        return this;
    }
}
