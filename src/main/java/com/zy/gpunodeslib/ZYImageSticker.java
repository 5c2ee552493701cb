package com.zy.gpunodeslib;

import android.graphics.Bitmap;
import android.graphics.RectF;

/** An image sticker: a bitmap, or an animation (e.g. a GIF) whose first frame shows while it is still. */
public class ZYImageSticker extends ZYSticker {
    public Bitmap image;
    public boolean firstFrameFetched;

    public ZYImageSticker(RectF rect) {
        super(rect);
        _type = TYPE_IMAGE;
    }

    public void setImageWithBitmap(Bitmap bitmap) {
        this.image = bitmap;
        needDisplay();
    }

    /** Shows the animation's first frame without starting it. */
    public void fetchFirstAnimationFrame() {
        firstFrameFetched = _animation != null;
        needDisplay();
    }
}
