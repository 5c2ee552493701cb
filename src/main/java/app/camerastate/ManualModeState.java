/*
 * Integer parameter choosing between MANUAL and AUTO, initialised to MANUAL; set logs the value
 * and delegates without checking that it is one of the two constants.
 */
package app.camerastate;

import androidx.annotation.RestrictTo;

import app.parameter.BaseParameter;

import debug.DebugLog;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ManualModeState extends BaseParameter<Integer> {

    public final static int MANUAL = 1;
    public final static int AUTO = 2;

    @RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
    @Retention(RetentionPolicy.SOURCE)
    public @interface SourceOnlyMarker {
    }

    public ManualModeState() {
        super();
        mValue = MANUAL;
    }

    @Override
    public void set(Integer i) {
        DebugLog.log("manual set=", i);
        super.set(i);
    }

    /**
     * Each check compares against one constant, so a stored value other than 1 or 2 makes both
     * isManual and isAuto false.
     */
    public boolean isManual() {
        return mValue == MANUAL;
    }

    public boolean isAuto() {
        return mValue == AUTO;
    }
}
