package com.dorratec.videotransmission;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

/**
 * Reads the picture the video transmission shows now, for the camera screen's tracker. Without a
 * transmitter there is no picture.
 */
public class VtfManager {
    @Nullable
    private final VideoTransmissionController<?> controller;

    public VtfManager(@Nullable VideoTransmissionController<?> controller) {
        this.controller = controller;
    }

    @Nullable
    public Bitmap getBitmap() {
        return controller == null ? null : controller.getCurrentBitmap();
    }

    /** The video's size in pixels, 0 without a transmitter. */
    public int getVideoWidth() {
        return controller == null ? 0 : controller.getVideoWidth();
    }

    public int getVideoHeight() {
        return controller == null ? 0 : controller.getVideoHeight();
    }

    /** The size of the view the video is drawn in, 0 without a transmitter. */
    public int getViewWidth() {
        return controller == null ? 0 : controller.getRenderViewWidth();
    }

    public int getViewHeight() {
        return controller == null ? 0 : controller.getRenderViewHeight();
    }
}
