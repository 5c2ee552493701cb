/*
 * Holds the timed-capture setting as an integer that starts at 0; set logs each new value before
 * storing it through the base parameter.
 */
package app.photo;

import androidx.annotation.RestrictTo;

import app.parameter.BaseParameter;

import debug.DebugLog;

/**
 * @des 定时拍照定时器设置
 */
public class PhotoTimer extends BaseParameter<Integer> {

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public PhotoTimer() {
        mValue = 0;
    }

    @Override
    public void set(Integer newValue) {
        DebugLog.log("photo time set integer=", newValue);
        super.set(newValue);
    }
}
