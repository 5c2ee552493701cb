package com.dorratec.android;

/**
 * The compiled bitcode of the histogram kernel that {@link HistogramScript} runs (32-bit and 64-bit
 * variants). The kernel's compiled form is not part of the source, so both are empty here: the
 * script can be named and built against, and the RenderScript runtime refuses to load it.
 */
public final class HistogramBitCode {
    private static final byte[] EMPTY = new byte[0];

    private HistogramBitCode() {
    }

    public static byte[] getBitCode32() {
        return EMPTY;
    }

    public static byte[] getBitCode64() {
        return EMPTY;
    }
}
