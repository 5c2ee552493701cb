/*
 * Creates an RGBA ImageReader of at most two images, at an even size, and hands out its surface
 * for the camera editor to draw into. The rotation and source are only stored.
 */
package com.zy.gpunodeslib;

import android.graphics.PixelFormat;
import android.media.ImageReader;
import android.os.Handler;
import android.util.Size;
import android.view.Surface;

/** An image reader that frames from the camera editor are drawn into, for the scopes. */
public class ZYCameraImageReader {
    public enum CameraImageSource {
        Camera,
        Others
    }

    public final CameraImageSource source;
    public final int width;
    public final int height;
    public final Handler handler;
    public int rotationDegree;
    private ImageReader reader;

    public ZYCameraImageReader(CameraImageSource source, int width, int height, Handler handler) {
        this.source = source;
        // Odd sizes round down, for example 1081 x 721 becomes 1080 x 720. width and height hold
        // the rounded size.
        Size size = getReaderSize(width, height);
        this.width = size.getWidth();
        this.height = size.getHeight();
        this.handler = handler;
        reader = ImageReader.newInstance(this.width, this.height, PixelFormat.RGBA_8888, 2);
        reader.setOnImageAvailableListener(r -> {
            // Each available image is taken and closed at once, so the reader's two slots are
            // freed again.
            android.media.Image image = r.acquireLatestImage();
            if (image != null) image.close();
        }, handler);
    }

    public static Size getReaderSize(int width, int height) {
        return HistogramImageReader.getReaderSize(width, height);
    }

    public Surface getSurface() {
        // Returns null after close().
        return reader == null ? null : reader.getSurface();
    }

    public void setReaderRotationDegree(int degree) {
        this.rotationDegree = degree;
    }

    public void close() {
        if (reader != null) {
            reader.close();
            // Clearing the field lets close() be called twice.
            reader = null;
        }
    }
}
