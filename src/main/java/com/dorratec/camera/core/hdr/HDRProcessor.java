/*
 * Keeps an Android context and an optional RenderScript. release() clears the context and then
 * destroys the RenderScript if one is set. Also holds three-slot channel arrays starting at zero,
 * and lists the HDR algorithm choices.
 */
package com.dorratec.camera.core.hdr;

import android.content.Context;
import android.renderscript.RenderScript;

public class HDRProcessor {
    public static final String TAG = "HDRProcessor";
    public Context context;
    public RenderScript renderScript;
    public final int[] channelValues = {0, 0, 0};
    public final int[] channelTotals = {0, 0, 0};

    public HDRProcessor(Context ctx) {
        this.context = ctx;
    }


    /**
     * 释放renderScript
     */
    public final void releaseRenderScript() {
        // The null check lets release run even when no RenderScript was ever assigned.
        if (renderScript != null) {
            renderScript.destroy();
        }
    }

    /**
     * 释放资源
     */
    public void release() {
        context = null;
        releaseRenderScript();
    }


    public enum HDRAlgorithm {
        HDRALGORITHM_STANDARD(0),
        HDRALGORITHM_SINGLE_IMAGE(0);

        HDRAlgorithm() {
        }

        HDRAlgorithm(int value) {
        }

        /**
         * Builds a new array on each call, in declaration order.
         */
        public static HDRAlgorithm[] allAlgorithms() {
            return new HDRAlgorithm[]{HDRALGORITHM_STANDARD, HDRALGORITHM_SINGLE_IMAGE};
        }
    }
}
