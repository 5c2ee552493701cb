/*
 * Holds the shared placement and timing state of one video decoration: a relative anchor, start
 * time, duration, rotation angle, scale and the rendering sticker. Setters return the object so
 * calls can be chained. The sticker stays null until a manager's addDecoration builds it.
 */
package decoration;

import androidx.annotation.Nullable;

import com.zy.gpunodeslib.ZYSticker;

//视频装饰对象
public class Decoration {
    //锚定点
    public RelativePosition anchor;
    //开始时间
    public Float attachTime;
    //持续时间
    public float period;
    //角度
    public float angle;
    //缩放
    public float scale;
    //装饰对象
    public ZYSticker sticker;

    /**
     * Stores the values without checks; validation happens when a manager applies them.
     */
    public Decoration(RelativePosition anchor
            , Float attachTime
            , float period
            , float angle
            , float scale
            , ZYSticker sticker) {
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

    public RelativePosition getAnchor() {
        return anchor;
    }

    public float getPeriod() {
        return period;
    }

    public float getScale() {
        return scale;
    }

    /**
     * Returns null until a manager attaches a sticker. The DecorationUtils apply helpers call
     * methods on the sticker directly, so it must be set before they run.
     */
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

    public Decoration setAnchor(@Nullable RelativePosition anchor) {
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

    //相对于视频宽高的坐标：
    //视角图片的中心在视频中的位置(0.0~1.0),x正向右，y正向下
    public final static class RelativePosition {
        /**
         * Fractions of the video width and height; for example, (0.5, 0.5) is the frame centre.
         * DecorationUtils.relativeToPixel converts them to pixels.
         */
        public float x;
        public float y;

        public RelativePosition(float x, float y) {
            this.x = x;
            this.y = y;
        }
    }
}
