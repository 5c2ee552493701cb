/*
 * Tracks the capture status as one of four integer codes, with one predicate per code and a setter
 * that logs each value.
 */
package app.photo;

import androidx.annotation.RestrictTo;

import app.parameter.BaseParameter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import debug.DebugLog;

/**
 * 拍照状态
 * 根据状态可以检测拍照状态
 */
public class PhotoStatus extends BaseParameter<Integer> {

    public final static int STATUS_IDLE = 1;
    public final static int STATUS_BUSY = 2;
    public final static int STATUS_READY = 3;
    public final static int STATUS_DONE = 4;

    @Retention(RetentionPolicy.SOURCE)
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public @interface StatusAnnotation {
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public PhotoStatus() {
        // Starts at STATUS_READY, not STATUS_IDLE, so isReady is true before any set call.
        mValue = STATUS_READY;
    }

    /**
     * Each predicate is an exact match, so a value outside 1 to 4 makes all four return false.
     */
    public boolean isDone() {
        return this.mValue == STATUS_DONE;
    }

    public boolean isIdle() {
        return this.mValue == STATUS_IDLE;
    }

    public boolean isBusy() {
        return this.mValue == STATUS_BUSY;
    }

    public boolean isReady() {
        return this.mValue == STATUS_READY;
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    @Override
    public void set(Integer newValue) {
        DebugLog.log("set photo status =", newValue);
        super.set(newValue);
    }
}
