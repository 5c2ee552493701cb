/*
 * Holds the capture function mode as one of the integer codes 1 to 4, starting at MODE_ONE; set
 * logs each new value before passing it to the base parameter.
 */
package app.photo;

import androidx.annotation.RestrictTo;

import app.parameter.BaseParameter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import debug.DebugLog;

/**
 * @des 拍照功能模式切换
 */
public class PhotoControlMode extends BaseParameter<Integer> {


    public final static int MODE_ONE = 1;
    public final static int MODE_TWO = 2;
    public final static int MODE_THREE = 3;
    public final static int MODE_FOUR = 4;

    /**
     * Present only in source, this annotation marks the mode values, but nothing in set checks
     * that a value is one of them.
     */
    @Retention(RetentionPolicy.SOURCE)
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public @interface ControlModeAnnotation {
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public PhotoControlMode() {
        mValue = MODE_ONE;
    }

    @Override
    public void set(Integer newValue) {
        DebugLog.log("photo control set integer=", newValue);
        super.set(newValue);
    }
}
