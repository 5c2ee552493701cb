/*
 * Float parameter that logs every incoming value and then skips, with a second log line, any value
 * equal to the current one; newValue must be non-null.
 */
package app.skin;

import debug.DebugLog;

import media.BaseParameter;

public class SkinLevel extends BaseParameter<Float> {
    @Override
    public void set(Float newValue) {
        DebugLog.log("skin set aFloat=" + newValue);
        if (newValue.equals(value)) {
            DebugLog.log("current is not change , return");
            return;
        }
        super.set(newValue);
    }

    public SkinLevel() {
        super(0f, 0f, 1f);
    }
}
