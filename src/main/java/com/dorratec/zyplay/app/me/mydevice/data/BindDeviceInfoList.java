/*
 * Holds a list of BindDeviceInfo in a BaseEntity subclass; the setter stores the given list
 * reference as is.
 */
package com.dorratec.zyplay.app.me.mydevice.data;

import com.dorratec.net.BaseEntity;

import java.util.List;

public class BindDeviceInfoList extends BaseEntity {
    private List<BindDeviceInfo> list;

    public List<BindDeviceInfo> getList() {
        return list;
    }

    public void setList(List<BindDeviceInfo> list) {
        this.list = list;
    }
}
