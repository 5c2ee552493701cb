/*
 * Mutable holder for one keyframe update, with setters that return this so calls chain. The shown
 * producers fill value for TYPE_AF and TYPE_WT, startValue, endValue and duration for the two
 * single-range types, and the separate AF and WT start and end fields plus duration for TYPE_BOTH.
 * Changing the type clears nothing, so fields from an earlier use stay set.
 */
package app.timelapse;

public class KeyFrameParams {
    public static final int TYPE_AF = 0x01;
    public static final int TYPE_WT = 0x02;
    public static final int TYPE_AF_RANGE = 0x03;
    public static final int TYPE_WT_RANGE = 0x04;
    public static final int TYPE_BOTH = 0x05;

    public int type;
    /**
     * Set only for TYPE_AF and TYPE_WT; range types leave whatever was last stored here.
     */
    public float value;
    public float startValue;
    public float endValue;
    public float afStartValue;
    public float afEndValue;
    public float wtStartValue;
    public float wtEndValue;
    /**
     * The gradual task fills this in milliseconds (point time × 1000); the move task fills it with
     * a percentage share of its total time.
     */
    public long duration;

    public int getType() {
        return type;
    }

    public KeyFrameParams setType(int type) {
        this.type = type;
        return this;
    }

    public float getValue() {
        return value;
    }

    public KeyFrameParams setValue(float value) {
        this.value = value;
        return this;
    }

    public float getStartValue() {
        return startValue;
    }

    public KeyFrameParams setStartValue(float startValue) {
        this.startValue = startValue;
        return this;
    }

    public float getEndValue() {
        return endValue;
    }

    public KeyFrameParams setEndValue(float endValue) {
        this.endValue = endValue;
        return this;
    }

    public long getDuration() {
        return duration;
    }

    public KeyFrameParams setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public float getAfStart() {
        return afStartValue;
    }

    public KeyFrameParams setAfStart(float afStartValue) {
        this.afStartValue = afStartValue;
        return this;
    }

    public float getAfEnd() {
        return afEndValue;
    }

    public KeyFrameParams setAfEnd(float afEndValue) {
        this.afEndValue = afEndValue;
        return this;
    }

    public float getWtStart() {
        return wtStartValue;
    }

    public KeyFrameParams setWtStart(float wtStartValue) {
        this.wtStartValue = wtStartValue;
        return this;
    }

    public float getWtEnd() {
        return wtEndValue;
    }

    public KeyFrameParams setWtEnd(float wtEndValue) {
        this.wtEndValue = wtEndValue;
        return this;
    }
}
