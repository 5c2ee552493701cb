package com.dorratec.zyplay.app.data.db.entities;

import java.io.Serializable;

/**
 * A saved motion preset (time-lapse, panorama, focus) as the preset lists show it: a name, and
 * the device type it was saved for (null: any device; stored in the deviceType column).
 */
public abstract class IPreset implements Serializable {
    private static final long serialVersionUID = 1L;

    protected String deviceType;

    public abstract String getName();

    public abstract void setName(String name);

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }
}
