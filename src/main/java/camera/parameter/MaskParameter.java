/*
 * Integer parameter whose base constructor gets 0, 0 and 99; set ignores repeats and setRange
 * replaces both bounds.
 */
package camera.parameter;

import debug.DebugLog;
import media.BaseParameter;

public class MaskParameter extends BaseParameter<Integer> {
    @Override
    public void set(Integer newValue) {
        DebugLog.log("mask value set integer="+newValue+",mT="+value);
        // Equal values return early, so the current value never reaches the base set again; a null
        // argument throws NullPointerException here.
        if(newValue.equals(value)){
            return;
        }
        super.set(newValue);
    }

    @Override
    public void setRange(Integer min, Integer max) {
        DebugLog.log("mask value min="+min+",max="+max);
        // The bounds are written directly, without checking min against max or changing the
        // current value; listeners are then notified.
        this.min = min;
        this.max = max;
        notifyListeners();
    }

    public MaskParameter() {
        super(0, 0, 99);
    }
}
