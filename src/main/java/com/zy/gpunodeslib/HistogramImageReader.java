package com.zy.gpunodeslib;

import android.util.Size;

/** The size a scope image reader works at for a view of width x height. */
public class HistogramImageReader {
    /** Even width and height (YUV readers need even sizes); nothing below 2. */
    public static Size getReaderSize(int width, int height) {
        return new Size(Math.max(2, width & ~1), Math.max(2, height & ~1));
    }
}
