/*
 * A Room row for one app session with a device. Room builds rows through the first constructor,
 * since the other one is @Ignore. That constructor sets ets to bts, so a new record has zero
 * duration until setEts moves the end. Location, device name, device version and serial code start
 * empty (null or 0) and are filled only through their setters.
 */
package com.dorratec.device.data.local.entity;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.dorratec.protocol.constants.Model;

/**
 * One use of a device by the app, for the usage report (AppProductionList): who (userid, phone),
 * which device (model name and code, Bluetooth name, serial), when (bts start, ets end) and where.
 * Kept in table app_device_info until uploaded.
 */
@Entity(tableName = "app_device_info")
public class AppDeviceInfo {
    /**
     * Left at 0 on new objects, so Room assigns a fresh id on insert. Every record therefore gets
     * its own row, even for the same device and start time.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String userid;
    private String phoneid;
    private String model;
    private String deviceid;
    private String bts;
    private String ets;
    private String serial_num;
    private String latitude;
    private String longitude;
    private String deviceName;
    private String deviceVersion;
    /**
     * Only the Model constructor or the setter fills this. Otherwise it stays 0.
     */
    private int deviceModelCode;
    private int serialCode;

    /**
     * Room maps columns to these parameters by name, so each parameter name must match its field
     * name.
     */
    public AppDeviceInfo(String userid, String phoneid, String model, String deviceid, String bts, String serial_num) {
        this.userid = userid;
        this.phoneid = phoneid;
        this.model = model;
        this.deviceid = deviceid;
        this.bts = bts;
        // A record always has an end time. For example, bts "10:00" gives ets "10:00" until a
        // later setEts call records the real end.
        this.ets = bts;
        this.serial_num = serial_num;
    }

    /** With a Model: its name is the model and its code the model code. */
    @Ignore
    public AppDeviceInfo(String userid, String phoneid, Model model, String deviceid, String bts, String serial_num) {
        // A null Model gives a null model name here and a model code of 0 on the next line, so
        // callers need no null check.
        this(userid, phoneid, model == null ? null : model.getName(), deviceid, bts, serial_num);
        this.deviceModelCode = model == null ? 0 : model.getCode();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getPhoneid() {
        return phoneid;
    }

    public void setPhoneid(String phoneid) {
        this.phoneid = phoneid;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getDeviceid() {
        return deviceid;
    }

    public void setDeviceid(String deviceid) {
        this.deviceid = deviceid;
    }

    public String getBts() {
        return bts;
    }

    public void setBts(String bts) {
        this.bts = bts;
    }

    public String getEts() {
        return ets;
    }

    public void setEts(String ets) {
        this.ets = ets;
    }

    public String getSerial_num() {
        return serial_num;
    }

    public void setSerial_num(String serial_num) {
        this.serial_num = serial_num;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceVersion() {
        return deviceVersion;
    }

    public void setDeviceVersion(String deviceVersion) {
        this.deviceVersion = deviceVersion;
    }

    public int getDeviceModelCode() {
        return deviceModelCode;
    }

    public void setDeviceModelCode(int deviceModelCode) {
        this.deviceModelCode = deviceModelCode;
    }

    public int getSerialCode() {
        return serialCode;
    }

    public void setSerialCode(int serialCode) {
        this.serialCode = serialCode;
    }
}
