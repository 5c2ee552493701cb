package com.dorratec.zyplay.app.api.entity;

import com.dorratec.net.BaseEntity;

/**
 * The answer of device/active/check: whether the device of a serial number is activated, which
 * lets its owner use the app as a visitor without logging in.
 */
public class VisitorEntity extends BaseEntity {

    private boolean activated;

    public boolean isActivated() {
        return activated;
    }

    public void setActivated(boolean activated) {
        this.activated = activated;
    }
}
