package com.dorratec.videotransmission.param;

import android.graphics.RectF;

import androidx.annotation.NonNull;

/**
 * The zoom state of the transmitted picture under the name the FPV use case gives it: the same
 * scale and shown part of the image as {@link PictureScaleParams}.
 */
public class PictureScaleState extends PictureScaleParams {

    public PictureScaleState(@NonNull PictureScale pictureScale, @NonNull RectF rect) {
        super(pictureScale, rect);
    }
}
