package com.zy.gpunodeslib;

import android.graphics.PointF;
import android.graphics.RectF;

/**
 * Something drawn over the video: its place (a rect in view coordinates, moved by its centre), scale,
 * angle, the time span it shows in, and an optional animation. _type says what it is.
 */
public class ZYSticker {
    public static final int TYPE_STICKER = 0;
    public static final int TYPE_LABEL = 1;
    public static final int TYPE_IMAGE = 2;
    public static final int TYPE_3D = 3;

    public int _type = TYPE_STICKER;
    public ZYUIAnimation _animation;
    public final RectF rect = new RectF();
    public final PointF center = new PointF();
    public float scale = 1f;
    public float angle;
    public boolean locked;
    /** Start of the time span in seconds, or null to show from the start. */
    public Float startTime;
    public float endTime = -1f;
    public boolean animating;
    /** Bumped each time the sticker asks to be drawn again. */
    public int displayCount;

    public ZYSticker() {
    }

    public ZYSticker(RectF rect) {
        if (rect != null) {
            this.rect.set(rect);
            center.set(rect.centerX(), rect.centerY());
        }
    }

    public void lock() {
        locked = true;
    }

    public void unlock() {
        locked = false;
    }

    public void needDisplay() {
        displayCount++;
    }

    public void setAngle(float angle) {
        this.angle = angle;
        needDisplay();
    }

    public void setScale(float scale) {
        this.scale = scale;
        needDisplay();
    }

    public void setCenter(float x, float y) {
        rect.offset(x - center.x, y - center.y);
        center.set(x, y);
        needDisplay();
    }

    public void setTimeline(Float start, float end) {
        this.startTime = start;
        this.endTime = end;
    }

    /** Whether the sticker shows at time t (seconds). */
    public boolean isVisibleAt(float t) {
        return (startTime == null || t >= startTime) && (endTime < 0 || t <= endTime);
    }

    public void setAnimation(ZYUIAnimation animation) {
        this._animation = animation;
    }

    public void startAnimation() {
        animating = _animation != null;
        needDisplay();
    }
}
