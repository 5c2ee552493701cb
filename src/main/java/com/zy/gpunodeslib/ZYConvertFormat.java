package com.zy.gpunodeslib;

import android.graphics.Bitmap;
import android.media.MediaCodecInfo;

import java.nio.ByteBuffer;

/** Turns a decoded YUV 4:2:0 video frame into a bitmap. */
public class ZYConvertFormat {
    /**
     * buffer holds a frame of height rows of stride bytes (Y plane, then chroma); format is the decoder's
     * colour format: COLOR_FormatYUV420Planar (I420) is read as three planes, every other format as
     * semi-planar (NV12). The bitmap is width x height scaled by scale (1 keeps the size).
     */
    public static Bitmap convertToBitmap(ByteBuffer buffer, int width, int stride, int height, int format, float scale) {
        if (buffer == null || width <= 0 || height <= 0) return null;
        if (stride < width) stride = width;
        int ySize = stride * height;
        boolean planar = format == MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar;
        int base = buffer.position();
        if (buffer.limit() - base < ySize + ySize / 2) return null;
        int[] argb = new int[width * height];
        int cStride = planar ? stride / 2 : stride;
        int uBase = ySize;
        int vBase = planar ? ySize + (stride / 2) * (height / 2) : ySize + 1;
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                int y = buffer.get(base + row * stride + col) & 0xff;
                int ci = planar ? (row / 2) * cStride + col / 2 : (row / 2) * cStride + (col & ~1);
                int u = buffer.get(base + uBase + ci) & 0xff;
                int v = buffer.get(base + vBase + ci) & 0xff;
                argb[row * width + col] = yuvToArgb(y, u, v);
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(argb, width, height, Bitmap.Config.ARGB_8888);
        if (scale > 0 && scale != 1f) {
            int w = Math.max(1, Math.round(width * scale));
            int h = Math.max(1, Math.round(height * scale));
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, w, h, true);
            if (scaled != bitmap) bitmap.recycle();
            bitmap = scaled;
        }
        return bitmap;
    }

    /** BT.601 limited range. */
    static int yuvToArgb(int y, int u, int v) {
        int c = Math.max(0, y - 16);
        int d = u - 128;
        int e = v - 128;
        int r = clamp((298 * c + 409 * e + 128) >> 8);
        int g = clamp((298 * c - 100 * d - 208 * e + 128) >> 8);
        int b = clamp((298 * c + 516 * d + 128) >> 8);
        return 0xff000000 | (r << 16) | (g << 8) | b;
    }

    private static int clamp(int x) {
        return x < 0 ? 0 : Math.min(255, x);
    }
}
