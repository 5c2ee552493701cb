/*
 * Float parameter built with 1 passed to the base constructor; while the parameter is disabled,
 * set is dropped with a debug log.
 */
package camera.parameter;

import debug.DebugLog;
import media.BaseParameter;

public class FloatParameter extends BaseParameter<Float> {

    @Override
    public void set(Float floatV) {
        if (!isEnabled()) {
            DebugLog.log("current is not support");
            return;
        }
        super.set(floatV);
    }

    public FloatParameter() {
        super(1.f);
    }
}
