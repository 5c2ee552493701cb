/*
 * Holds an auto-exposure integer with its bounds and a separate float step size. set drops values
 * outside the bounds instead of clamping them.
 */
package camerasettings;

import androidx.annotation.RestrictTo;

import logger.AppLogger;
import app.parameter.BaseParameter;

public class AeController extends BaseParameter<Integer> {

    public float aeStep;

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public AeController() {
        this.mValue =  0;
        this.mMaxValue = 0;
        this.mMinValue = 0;
    }

    public float getAeStep() {
        AppLogger.log("get ae step=" + aeStep);
        return aeStep;
    }

    public void setAeStep(float aeStep) {
        AppLogger.log("set ae step=" + aeStep);
        this.aeStep = aeStep;
    }

    @Override
    public void set(Integer value) {
        AppLogger.log("ae set value=" + value + ",mMaxT=" + mMaxValue + ",mMinT=" + mMinValue);
        // Both bounds start at 0, so only 0 is accepted until they are changed. With min -4 and
        // max 4, set(5) is logged and ignored. A null value fails when it is unboxed here.
        if (value > mMaxValue || value < mMinValue) {
            AppLogger.log("current is invalid value , return");
            return;
        }
        super.set(value);
    }
}
