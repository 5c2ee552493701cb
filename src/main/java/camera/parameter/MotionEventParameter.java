/*
 * Holds a MotionEvent and starts with null; while the parameter is disabled, set is dropped with a
 * debug log.
 */
package camera.parameter;

import android.view.MotionEvent;

import debug.DebugLog;
import media.BaseParameter;

public class MotionEventParameter extends BaseParameter<MotionEvent> {
    @Override
    public void set(MotionEvent motionEvent) {
        if (!isEnabled()) {
            DebugLog.log("current is not support");
            return;
        }
        super.set(motionEvent);
    }

    public MotionEventParameter() {
        super(null);
    }
}
