package app.skin;

import debug.DebugLog;

import media.BaseParameter;

public class SkinToggle extends BaseParameter<Boolean> {
    @Override
    public void set(Boolean aBoolean) {
        // Equal values skip super.set; a null argument throws NullPointerException before anything
        // is stored.
        if (aBoolean.equals(value)) {
            DebugLog.log("current is not change , return");
            return;
        }
        super.set(aBoolean);
    }

    public SkinToggle(boolean def) {
        super(def);
    }

    /**
     * Unboxes value, so it throws NullPointerException if value is null.
     */
    public boolean isEnabled3() {
        return value;
    }
}
