/*
 * Float parameter whose set returns early, with a log line, when newValue equals the current
 * value; null newValue is not allowed.
 */
package app.skin;

import debug.DebugLog;

import media.BaseParameter;

public class SkinBlur extends BaseParameter<Float> {
    @Override
    public void set(Float newValue) {
        if (newValue.equals(value)) {
            DebugLog.log("current is not change , return");
            return;
        }
        super.set(newValue);
    }

    public SkinBlur() {
        super(0f, 0f, 1f);
    }
}
