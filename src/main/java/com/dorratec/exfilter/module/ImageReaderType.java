/*
 * Kinds of scope display, histograms and waveforms, for which a frame listener is requested.
 * getValue scans values() and returns null for an unknown code such as 5, and openOscilloscope
 * treats that null as "no type given".
 */
package com.dorratec.exfilter.module;

import androidx.annotation.Nullable;

public enum ImageReaderType {
    //直方图
    HISTOGRAM(0),
    //彩色直方图
    RGB_HISTOGRAM(1),
    //波形图
    OSCILLOSCOPE(2),
    //彩色波形图
    RGB_OSCILLOSCOPE(3),
    //矢量波形图
    VECTER_OSCILLOSCOPE(4);

    int mCode;

    ImageReaderType(int code) {
        this.mCode = code;
    }

    public static @Nullable
    ImageReaderType getValue(int code) {
        ImageReaderType[] types = ImageReaderType.values();
        for (ImageReaderType readerType : types) {
            if (readerType.getCode() == code) {
                return readerType;
            }
        }
        return null;
    }

    public int getCode() {
        return this.mCode;
    }
}
