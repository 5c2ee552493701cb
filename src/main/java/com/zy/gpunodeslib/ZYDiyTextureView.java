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
}
