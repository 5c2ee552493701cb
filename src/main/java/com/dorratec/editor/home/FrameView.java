/*
 * Thumbnail cell for a video timeline. setVideoBitmap and setVideoBitmapAt choose the measured
 * width and start loading the thumbnail drawable. updateDrawMatrix scales the drawable to cover an
 * area DEFAULT_BITMAP_SIZE wide and the inner view height, centring the overflow. drawFrame
 * applies that matrix and, for whole frames, first shifts left by the VideoBitmap's left
 * expansion.
 */
package com.dorratec.editor.home;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import baseview.BaseFrameView;
import video.VideoBitmap;
import app.muxer.Logger;
import editor.template.ThumbnailUtils;

/**
 * Draws a video thumbnail, center-cropped to the target width and the view height.
 */
public class FrameView extends BaseFrameView {
    public static final String TAG = "FrameView";

    public static final int BACKGROUND_COLOR = 0xff595a5f;
    public VideoBitmap videoBitmap;
    /**
     * -1 means no width has been chosen yet, so onMeasure falls back to the base measurement.
     */
    public int bitmapWidth = -1;
    public Matrix drawMatrix;
    /**
     * True after setVideoBitmapAt with whole false. It stops the left shift in drawFrame.
     */
    public boolean partial = false;

    public FrameView(Context context) {
        super(context);
    }

    public final void drawFrame(Canvas canvas) {
        // Draws nothing until a drawable exists and the inherited width and height are both
        // nonzero.
        if (drawable == null || width == 0 || height == 0) {
            return;
        }
        canvas.save();
        if (videoBitmap != null) {
            float offsetX = videoBitmap.getLeftExpendRatio();
            if (offsetX != 0f && !partial) {
                // The shift is applied before the matrix, so it is in view pixels rather than
                // drawable pixels.
                canvas.translate(-videoBitmap.getLeftExpendPx(), 0);
            }
        }
        if (drawMatrix != null) {
            canvas.concat(drawMatrix);
        }
        drawable.draw(canvas);
        canvas.restore();
    }

    public void setVideoBitmapAt(VideoBitmap videoBitmap, boolean whole) {
        // A whole frame takes its width from getCenterPx. Otherwise the cell is fixed at
        // DEFAULT_BITMAP_SIZE.
        if (whole) {
            bitmapWidth = videoBitmap.getCenterPx();
            this.videoBitmap = videoBitmap;
            this.partial = false;
        } else {
            this.videoBitmap = videoBitmap;
            this.bitmapWidth = VideoBitmap.DEFAULT_BITMAP_SIZE;
            this.partial = true;
        }
        // Re-measuring is requested before the load starts, so the new width applies.
        requestLayout();
        ThumbnailUtils.loadThumbnail(this, videoBitmap);
        Logger.trace("setVideoBitmap-load");
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawFrame(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (bitmapWidth < 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            int h = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
            setMeasuredDimension(bitmapWidth, h);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateDrawMatrix();
    }

    @Override
    public void updateDrawMatrix() {
        if (drawable == null) {
            return;
        }
        int dw = width;
        int dh = height;
        int vw = VideoBitmap.DEFAULT_BITMAP_SIZE;
        // The target area is DEFAULT_BITMAP_SIZE wide and the view height minus vertical padding
        // tall.
        int vh = getHeight() - getPaddingTop() - getPaddingBottom();
        float sx, sy, x = 0f, y = 0f;
        drawable.setBounds(0, 0, dw, dh);
        drawMatrix = new Matrix();
        // Scale to cover the target area and center the overflow
        if (dw * vh > vw * dh) {
            sx = sy = (float) vh / dh;
            x = 0.5f * (vw - dw * sx);
        } else {
            sx = sy = (float) vw / dw;
            y = 0.5f * (vh - dh * sx);
        }
        drawMatrix.setScale(sx, sy);
        drawMatrix.postTranslate(Math.round(x), Math.round(y));
    }

    /**
     * Same result as setVideoBitmapAt with whole set to true.
     */
    public void setVideoBitmap(VideoBitmap videoBitmap) {
        partial = false;
        this.videoBitmap = videoBitmap;
        bitmapWidth = videoBitmap.getCenterPx();
        requestLayout();
        ThumbnailUtils.loadThumbnail(this, videoBitmap);
        Logger.trace("setVideoBitmap-load");
    }

    public FrameView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FrameView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
