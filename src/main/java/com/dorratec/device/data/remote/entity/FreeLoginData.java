package com.dorratec.device.data.remote.entity;

import com.dorratec.net.BaseEntity;

/**
 * Whether a device (by serial) may be used without signing in (device/active/check). Anything but
 * a successful answer saying so counts as "sign-in needed".
 */
public class FreeLoginData extends BaseEntity {
    private boolean freeLogin;

    public boolean isFreeLogin() {
        return isSuccess() && freeLogin;
    }
}
