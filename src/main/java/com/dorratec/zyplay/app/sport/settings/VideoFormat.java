/*
 * Two video standards, each paired with a fixed integer code: NTSC is 0, PAL is 1.
 */
package com.dorratec.zyplay.app.sport.settings;

public enum VideoFormat {
    NTSC(0),
    PAL(1);

    private int value;

    VideoFormat(int value) {
        this.value = value;
    }

    /**
     * Each call builds a new array, ordered so that index matches code.
     */
    public static VideoFormat[] getFormats() {
        return new VideoFormat[]{VideoFormat.NTSC, VideoFormat.PAL};
    }

    public int getValue() {
        return value;
    }
}
