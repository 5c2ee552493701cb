/*
 * Holds the placement and timing of one sticker or text item: a relative anchor, rotation angle,
 * scale, start time and duration on the video timeline, plus the ZYSticker that draws it. The
 * fields are plain data, so setting them here does not change the sticker; DecorationUtils updates
 * the sticker first and then this model. Setters return the same object so calls can be chained.
 */
package app.decoration.sticker;

import androidx.annotation.Nullable;

import com.zy.gpunodeslib.ZYSticker;

/**
 * description:
 * 贴纸或者文字模型
 */
public class Decoration {
    /**
     * Position as fractions of the resource size; DecorationUtils.anchorToPoint multiplies them by
     * its width and height.
     */
    public Anchor anchor;
    public ZYSticker sticker;
    public float angle;// 旋转角度
    /**
     * Boxed, so it may hold null; the attach-time comparison used for sorting unboxes it.
     */
    public Float attachTime;// 贴纸或文字挂载到视频时间轴上开始显示的时间
    public float scale;// 缩放倍数
    public float period;// 持续时间

    public Decoration(Anchor anchor, Float attachTime, float period, float angle, float scale, ZYSticker sticker) {
        this.anchor = anchor;
        this.attachTime = attachTime;
        this.period = period;
        this.angle = angle;
        this.scale = scale;
        this.sticker = sticker;
    }

    public float getAngle() {
        return angle;
    }

    public Float getAttachTime() {
        return attachTime;
    }

    public Anchor getAnchor() {
        return anchor;
    }

    public float getPeriod() {
        return period;
    }

    public float getScale() {
        return scale;
    }

    public ZYSticker getSticker() {
        return sticker;
    }

    public Decoration setAngle(float angle) {
        this.angle = angle;
        return this;
    }

    public Decoration setAttachTime(Float attachTime) {
        this.attachTime = attachTime;
        return this;
    }

    public Decoration setAnchor(@Nullable Anchor anchor) {
        this.anchor = anchor;
        return this;
    }

    public Decoration setPeriod(float period) {
        this.period = period;
        return this;
    }

    public Decoration setScale(float scale) {
        this.scale = scale;
        return this;
    }

    public Decoration setSticker(ZYSticker sticker) {
        this.sticker = sticker;
        return this;
    }

    /**
     * 锚点
     */
    public static final class Anchor {
        public float x;// x轴权重
        public float y;// y轴权重

        public Anchor(float x, float y) {
            this.x = x;
            this.y = y;
        }
    }
}
