package com.dorratec.common.util;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.RectF;

/**
 * 裁切宽高比相关工具方法
 */
public final class AspectRatioUtils {
    /**
     * Every instantiation throws, so only the static methods are usable.
     */
    public AspectRatioUtils() {
        throw new AssertionError("no instance");
    }

    /**
     * 截取矩形区域内最大的指定宽高比
     *
     * @param bitmap 指定矩形区域
     * @param ratio  指定宽高比
     * @return 指定宽高比矩形
     */
    public static Rect centerCropRect(Bitmap bitmap, float ratio) {
        int bw = bitmap.getWidth();
        int bh = bitmap.getHeight();
        Rect rect = new Rect(0, 0, bw, bh);
        float originRatio = rectAspectRatio(rect);
        int x = 0, y = 0;
        // Example: a 400x200 bitmap with ratio 1 has originRatio 2. npw = 200 and x = 100, giving
        // the rect (100, 0, 300, 200).
        if (originRatio > ratio) { // 原矩形更"胖"，截取中间高度不变的部分
            int npw = Math.round(bh * ratio); // 截取宽度
            x = (bw - npw) / 2; // 占用左右边界的宽度，在两侧各占用一半
        } else { // 原矩形更"瘦"，截取中间宽度不变的部分
            int nph = Math.round(bw / ratio); // 截取高度
            y = (bh - nph) / 2; // 占用上下边界的高度，在上下各占用一半
        }
        // inset shrinks both opposite sides by the same amount, keeping the crop centered.
        rect.inset(x, y);
        return rect;
    }

    /**
     * 矩形宽高比
     *
     * @param rect 矩形
     * @return 宽高比
     */
    public static float rectAspectRatio(Rect rect) {
        // Multiplying by 1.0f forces float division; integer division would give 1 for 300/200.
        return rect.width() * 1.0f / rect.height();
    }

    /**
     * 矩形宽高比
     *
     * @param rect 矩形
     * @return 宽高比
     */
    public static float rectFAspectRatio(RectF rect) {
        return rect.width() * 1.0f / rect.height();
    }

    /**
     * 截取矩形区域内最大的指定宽高比
     *
     * @param bitmap 指定矩形区域
     * @param rect   指定宽高比矩形
     * @return 指定宽高比矩形
     */
    public static Rect centerCropRectF(Bitmap bitmap, RectF rect) {
        return centerCropRect(bitmap, rectFAspectRatio(rect));
    }
}
