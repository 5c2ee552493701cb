/*
 * Room entity that stores one row per device in the regional_restrictions_info table, holding the
 * device name, its serial number and whether the device is region-restricted; the unique index on
 * deviceSn means a second row with the same serial is rejected or replaced according to the
 * insert's conflict strategy.
 */
package com.dorratec.zyplay.app.data.db.entities;

import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/**
 * 表的表名指定为 regional_restrictions_info
 * deviceSn 的值 唯一，不能有重复值，因此要设置 indices = @Index(unique = true, value = "deviceSn")
 */
@Entity(tableName = "regional_restrictions_info",
        indices = @Index(unique = true, value = "deviceSn"))
public class RegionalRestrictionsInfo {

    /**
     * Because autoGenerate is set, an id of 0 counts as unset on insert and Room assigns the next
     * row id.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    /**
     * 设备名
     */
    private String deviceName;

    /**
     * 设备SN号
     */
    private String deviceSn;

    /**
     * 是否地区限制
     */
    private boolean isRestrictions;

    /**
     * Leaves id at 0, so inserting a freshly built object gets a generated id.
     */
    public RegionalRestrictionsInfo(String deviceName, String deviceSn, boolean isRestrictions) {
        this.deviceName = deviceName;
        this.deviceSn = deviceSn;
        this.isRestrictions = isRestrictions;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceSn() {
        return deviceSn;
    }

    public int getId() {
        return id;
    }

    public boolean isRestrictions() {
        return isRestrictions;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDeviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setRestrictions(boolean restrictions) {
        isRestrictions = restrictions;
    }
}
