package com.dorratec.videotransmission.param;

import android.graphics.RectF;

import androidx.annotation.NonNull;

/**
 * The zoom of the transmitted picture: its scale and the part of the image it shows, as fractions
 * of the image's width and height (0..1).
 */
public class PictureScaleParams {
    @NonNull
    private final PictureScale pictureScale;
    @NonNull
    private final RectF rect;

    public PictureScaleParams(@NonNull PictureScale pictureScale, @NonNull RectF rect) {
        this.pictureScale = pictureScale;
        this.rect = rect;
    }

    @NonNull
    public PictureScale getPictureScale() {
        return pictureScale;
    }

    /** The same as {@link #getPictureScale()}. */
    @NonNull
    public PictureScale getScale() {
        return pictureScale;
    }

    @NonNull
    public RectF getRect() {
        return rect;
    }
}
