package com.zy.gpunodeslib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.TextureView;

/** A TextureView that the GPU nodes draw a preview into, and that can be cleared to a colour. */
public class ZYDiyTextureView extends TextureView {
    public ZYDiyTextureView(Context context) {
        super(context);
    }

    public ZYDiyTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZYDiyTextureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Fills the view with color (ARGB) when its surface is ready; does nothing before. */
    public void clearWithColor(int color) {
        if (!isAvailable()) return;
        Canvas canvas = lockCanvas();
        if (canvas == null) return;
        try {
            canvas.drawColor(color, PorterDuff.Mode.SRC);
        } finally {
            unlockCanvasAndPost(canvas);
        }
    }

    /** Draws the framebuffer's picture over the whole view when its surface is ready. */
    public void displayFramebuffer(ZYFramebuffer framebuffer) {
        displayFramebuffer(framebuffer, true, 0, 0);
    }

    /**
     * Draws the framebuffer's picture when the surface is ready: scaled to the view when fill is
     * true, else at its own size, offset by the given pixels.
     */
    public void displayFramebuffer(ZYFramebuffer framebuffer, boolean fill, int offsetX, int offsetY) {
        if (framebuffer == null || !isAvailable()) return;
        android.graphics.Bitmap bitmap = framebuffer.getBitmap();
        if (bitmap == null) return;
        Canvas canvas = lockCanvas();
        if (canvas == null) return;
        try {
            canvas.drawColor(0, PorterDuff.Mode.CLEAR);
            if (fill) {
                canvas.drawBitmap(bitmap, null, new android.graphics.Rect(0, 0, getWidth(), getHeight()), null);
            } else {
                canvas.drawBitmap(bitmap, offsetX, offsetY, null);
            }
        } finally {
            unlockCanvasAndPost(canvas);
        }
    }
}
