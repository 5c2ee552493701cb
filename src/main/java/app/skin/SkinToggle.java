/*
 * Boolean parameter whose set skips, with a log line, a value equal to the current one; isEnabled3
 * unboxes the current value.
 */
package app.skin;

import debug.DebugLog;

import media.BaseParameter;

public class SkinToggle extends BaseParameter<Boolean> {
    @Override
    public void set(Boolean newValue) {
        if (newValue.equals(value)) {
            DebugLog.log("current is not change , return");
            return;
        }
        super.set(newValue);
    }

    public SkinToggle(boolean def) {
        super(def);
    }

    public boolean isEnabled3() {
        return value;
    }
}
