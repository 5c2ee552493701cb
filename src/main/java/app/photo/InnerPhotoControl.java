/*
 * Holds the internal capture mode as one of the integer codes 11 to 14, starting at
 * INNER_MODE_ONE; set logs each value and then stores it through the base parameter.
 */
package app.photo;

import androidx.annotation.RestrictTo;

import app.parameter.BaseParameter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import debug.DebugLog;

/**
 * @des 拍照功能模式切换（内部）
 */
public class InnerPhotoControl extends BaseParameter<Integer> {


    public final static int INNER_MODE_ONE = 11;
    public final static int INNER_MODE_TWO = 12;
    public final static int INNER_MODE_THREE = 13;
    public final static int INNER_MODE_FOUR = 14;

    /**
     * Source retention keeps this annotation out of compiled classes, and set here does not check
     * that a value lies in 11 to 14.
     */
    @Retention(RetentionPolicy.SOURCE)
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public @interface InnerModeAnnotation {
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public InnerPhotoControl() {
        mValue = INNER_MODE_ONE;
    }

    @Override
    public void set(Integer newValue) {
        DebugLog.log("photo inner set integer=", newValue);
        super.set(newValue);
    }
}
