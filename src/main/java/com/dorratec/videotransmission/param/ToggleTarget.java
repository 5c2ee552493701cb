package com.dorratec.videotransmission.param;

/**
 * Enabled flag paired with a NamedValue target. The no-argument form starts disabled with no
 * target.
 */
public class ToggleTarget {
    public boolean enabled;
    public NamedValue target;

    public ToggleTarget() {
        this(false, null);
    }

    public ToggleTarget(boolean enabled, NamedValue target) {
        this.enabled = enabled;
        this.target = target;
    }

    public NamedValue getTarget() {
        return target;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setTarget(NamedValue target) {
        this.target = target;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
