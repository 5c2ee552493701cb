/*
 * Holds the current focus mode as one of four int constants, starting at auto, together with the
 * list of modes the device supports.
 */
package camerasettings;

import androidx.annotation.RestrictTo;

import app.parameter.BaseParameter;

import debug.DebugLog;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class FocusController extends BaseParameter<Integer> {

    /**
     * Source-retained marker annotation with no members. It adds no runtime check on the mode
     * constants.
     */
    @Retention(RetentionPolicy.SOURCE)
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public @interface FocusModeDef{

    }
    public static final int MODE_AUTO = 1;
    public static final int MODE_MACRO = 2;
    public static final int MODE_CONTINUOUS = 3;
    public static final int MODE_FIXED = 4;
    /**
     * The list object is final and never replaced, so a reference from getSupportedModes sees
     * later updates.
     */
    public final List<Integer> supportedModes;


    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public FocusController() {
        this.mValue = MODE_AUTO;
        this.supportedModes = new ArrayList<>();
    }

    public List<Integer> getSupportedModes() {
        return supportedModes;
    }

    /**
     * Copies the elements, so later changes to the caller's list don't reach this one. A null
     * argument fails only after the clear, which leaves the list empty.
     */
    public void setSupportedModes(List<Integer> supportedModes) {
        this.supportedModes.clear();
        this.supportedModes.addAll(supportedModes);
    }

    @Override
    public void set(Integer value) {
        DebugLog.log("set focus integer=" , value);
        super.set(value);
    }
}
