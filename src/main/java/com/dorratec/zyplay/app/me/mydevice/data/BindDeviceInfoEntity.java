/*
 * Wraps one BindDeviceInfo in a BaseEntity subclass; the field is named data, though its getter
 * and setter use the BindDeviceInfo name.
 */
package com.dorratec.zyplay.app.me.mydevice.data;

import com.dorratec.net.BaseEntity;

public class BindDeviceInfoEntity extends BaseEntity {

    private BindDeviceInfo data;

    public BindDeviceInfo getBindDeviceInfo() {
        return data;
    }

    public void setBindDeviceInfo(BindDeviceInfo bindDeviceInfo) {
        this.data = bindDeviceInfo;
    }
}
