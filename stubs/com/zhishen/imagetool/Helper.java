// Stand-in for the image tool of the app maker's native library (com.zhishen.imagetool; native code, not
// available here), written from the app's callers: panorama stitching of OpenCV Mats given by native
// address. There is no stitcher here: init keeps the context and Pano answers ERROR_UNAVAILABLE without
// writing the output file.
package com.zhishen.imagetool;

import android.content.Context;

public final class Helper {
    /** Stitching succeeded and the panorama was written: a result above 0, as the app's callers read it. */
    public static final int OK = 1;
    /** No stitcher is available. */
    public static final int ERROR_UNAVAILABLE = -1;

    /** Guards the native stitcher; reading it makes sure the class is set up. */
    public static final Object LOCK = new Object();

    private static volatile Context context;

    private Helper() {
    }

    public static void init(Context ctx) {
        context = ctx == null ? null : ctx.getApplicationContext();
    }

    /** Stitches the Mats at addrs into output (a JPEG path); threshold below 0 means the default. */
    public static int Pano(long[] addrs, String output, double threshold) {
        synchronized (LOCK) {
            return ERROR_UNAVAILABLE;
        }
    }
}
