/*
 * Mutable, chainable message for one AF or WT change, where type picks the fields that matter. The
 * SET types use value; AF_RANGE and WT_RANGE use startValue, endValue and duration; BOTH_RANGE
 * uses the four af and wt bounds with duration. Setters return this, and nothing clears fields
 * when the type changes, so a reused instance still carries values from earlier types.
 */
package camera.timelapse;

public class TimelapseStep {
    public static final int TYPE_AF_SET = 1;
    public static final int TYPE_WT_SET = 2;
    public static final int TYPE_AF_RANGE = 3;
    public static final int TYPE_WT_RANGE = 4;
    public static final int TYPE_BOTH_RANGE = 5;
    public int type;
    public float value;
    public float startValue;
    public float endValue;
    public float afStart;
    public float afEnd;
    public float wtStart;
    public float wtEnd;
    /**
     * Length of the range change as callers pass it; WaypointPlayer passes the waypoint time
     * multiplied by 1000, the same value it uses as the postDelayed delay in milliseconds.
     */
    public long duration;

    public float getAfEnd() {
        return afEnd;
    }

    public TimelapseStep setAfEnd(float afEnd) {
        this.afEnd = afEnd;
        return this;
    }

    public float getAfStart() {
        return afStart;
    }

    public TimelapseStep setAfStart(float afStart) {
        this.afStart = afStart;
        return this;
    }

    public long getDuration() {
        return duration;
    }

    public TimelapseStep setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public float getEndValue() {
        return endValue;
    }

    public TimelapseStep setEndValue(float endValue) {
        this.endValue = endValue;
        return this;
    }

    public float getStartValue() {
        return startValue;
    }

    public TimelapseStep setStartValue(float startValue) {
        this.startValue = startValue;
        return this;
    }

    public int getType() {
        return type;
    }

    public TimelapseStep setType(int type) {
        this.type = type;
        return this;
    }

    public float getValue() {
        return value;
    }

    public TimelapseStep setValue(float value) {
        this.value = value;
        return this;
    }

    public float getWtEnd() {
        return wtEnd;
    }

    public TimelapseStep setWtEnd(float wtEnd) {
        this.wtEnd = wtEnd;
        return this;
    }

    public float getWtStart() {
        return wtStart;
    }

    public TimelapseStep setWtStart(float wtStart) {
        this.wtStart = wtStart;
        return this;
    }
}
