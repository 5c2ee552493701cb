package com.zy.gpunodeslib;

import android.graphics.Bitmap;

/** A frame held by the GPU nodes (a native framebuffer handle); with the stand-in renderer it holds a bitmap. */
public class ZYFramebuffer {
    private long nativeFramebuffer;

    public ZYFramebuffer(long nativeFramebuffer) {
        this.nativeFramebuffer = nativeFramebuffer;
    }

    /** A native framebuffer made from bitmap; extend: whether it may be sampled past its edges (repeat). */
    public static long nativeCreateFramebufferWithBitmapExtend(Bitmap bitmap, boolean extend) {
        long h = ZYNativeLib.create("framebuffer");
        ZYNativeLib.set(h, "bitmap", bitmap);
        ZYNativeLib.set(h, "extend", extend);
        return h;
    }

    /** A framebuffer that holds bitmap. */
    public static ZYFramebuffer withBitmap(Bitmap bitmap) {
        return new ZYFramebuffer(nativeCreateFramebufferWithBitmapExtend(bitmap, false));
    }

    public long getNativeFramebuffer() {
        return nativeFramebuffer;
    }

    public Bitmap getBitmap() {
        Object b = ZYNativeLib.value(nativeFramebuffer, "bitmap");
        return b instanceof Bitmap ? (Bitmap) b : null;
    }

    public void release() {
        if (nativeFramebuffer != 0) {
            ZYNativeLib.ZYRelease(nativeFramebuffer);
            nativeFramebuffer = 0;
        }
    }
}
