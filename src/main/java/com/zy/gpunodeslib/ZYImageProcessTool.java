/*
 * Gives callers one entry point for GPU image processing. They create an environment handle, pass
 * it with a texture id, its size and render options to a filter or scope call, and release each
 * handle through a release method. Every release method funnels into ZYNativeLib.ZYRelease. Scope
 * calls return either an int array or a ZYFramebuffer or Bitmap, and each result must be
 * null-checked before use.
 */
package com.zy.gpunodeslib;

import android.graphics.Bitmap;
import android.util.Pair;

/**
 * Filters and scopes run by the GPU nodes on a texture or framebuffer. With the stand-in renderer a filter
 * passes its input through (the same texture and size come back), and the scopes (histogram, parade, vector
 * scope, oscilloscope) have nothing to draw with and answer null, which the callers treat as "no result".
 */
public class ZYImageProcessTool {
    /**
     * The returned handle must later go to releaseProcessEnviroment; a handle of 0 makes
     * applyFilter skip recording the filter name.
     */
    public static long createProcessEnviroment() {
        return ZYNativeLib.create("processEnvironment");
    }

    public static void releaseProcessEnviroment(long handle) {
        ZYNativeLib.ZYRelease(handle);
    }

    public static void releaseFilter(long handle) {
        ZYNativeLib.ZYRelease(handle);
    }

    public static void releaseFramebuffer(long handle, boolean releaseTexture) {
        ZYNativeLib.ZYRelease(handle);
    }

    /** Returns {texture, width, height} of the output: the input texture and size, unchanged. */
    @SafeVarargs
    public static int[] applyFilter(long environment, int textureId, boolean external, int width, int height,
                                    float[] transform, int mode, float scale, String filterName,
                                    Pair<String, ZYValue>... values) {
        // With a zero environment the filter name is not recorded, but the input triple is still
        // returned.
        if (environment != 0) ZYNativeLib.set(environment, "filter", filterName);
        // For example, texture 7 at 1920x1080 comes back as {7, 1920, 1080}, so the caller can
        // keep drawing from the same texture.
        return new int[]{textureId, width, height};
    }

    public static int[] histogramProcess(long environment, int textureId, boolean external, int width, int height,
                                         float[] transform, int mode, float scale, int waveType, int waveColor,
                                         int[] colorsA, int[] colorsB, boolean smoothing) {
        return null;
    }

    public static int[] paradeScopeProcess(long environment, int textureId, boolean external, int width, int height,
                                           float[] transform, int mode, float scale, int waveType, int waveColor,
                                           int[] colors) {
        return null;
    }

    public static int[] vectorScopeProcess(long environment, int textureId, boolean external, int width, int height,
                                           float[] transform, int mode, float scale, int waveType, int waveColor,
                                           String overlay) {
        return null;
    }

    /**
     * The framebuffer-based scopes return a new ZYFramebuffer or Bitmap, or null; callers must
     * check for null before drawing the result.
     */
    public static ZYFramebuffer framebufferToHistogram(ZYFramebuffer framebuffer, int components, int flags,
                                                       int[] rangeRect, int[] colorRect, boolean smoothing) {
        return null;
    }

    public static ZYFramebuffer framebufferToParadeScope(ZYFramebuffer framebuffer, int components, int flags,
                                                         int[] rangeRect) {
        return null;
    }

    public static ZYFramebuffer framebufferToVectorScope(ZYFramebuffer framebuffer, int flags, int overlayColor,
                                                         ZYGPUResPacked resources) {
        return null;
    }

    public static Bitmap framebufferToHistogramBitmap(ZYFramebuffer framebuffer, int components, int flags,
                                                      int[] rangeRect, int[] colorRect) {
        return null;
    }

    public static Bitmap framebufferToOscilloscopeBitmapWithComponentAndColors(ZYFramebuffer framebuffer,
                                                                               int components, int flags,
                                                                               int[] rangeRect) {
        return null;
    }

    public static Bitmap framebufferToVectorOscilloscopeBitmapCorrectWithRes(ZYFramebuffer framebuffer, float flags,
                                                                             int mode, int overlayColor,
                                                                             ZYGPUResPacked resources) {
        return null;
    }
}
