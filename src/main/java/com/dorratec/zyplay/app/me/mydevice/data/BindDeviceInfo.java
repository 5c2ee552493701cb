package com.dorratec.zyplay.app.me.mydevice.data;

import com.dorratec.protocol.constants.Model;
import com.google.gson.annotations.JsonAdapter;

import app.device.rx.FirmwareVersion;

/**
 * One device of the user as device/bind/list and device/info send it: its serial number, model
 * and name, its firmware, its activation and its binding to the account (bindAt is null while it
 * is not bound). The model comes as its code (ModelJsonDeserializer).
 */
public class BindDeviceInfo {

    /** The binding's id on the server (device/device_unbind takes it). */
    private int id;
    private String sn;
    private String deviceName;
    @JsonAdapter(ModelJsonDeserializer.class)
    private Model model;
    private double firmwareVersion;
    private String activeCode;
    private boolean activated;
    private String activeTime;
    private String bindAt;
    private String bindTime;
    /** Set by the app when the detail was fetched from the server, not from the device alone. */
    private transient boolean fetchSuccess;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public Model getModel() {
        return model;
    }

    public void setModel(Model model) {
        this.model = model;
    }

    /** The model's name as the screens show it; empty for an unknown model. */
    public String getDeviceModel() {
        return model == null ? "" : model.getName();
    }

    public FirmwareVersion getFirmwareVersion() {
        return new FirmwareVersion(firmwareVersion);
    }

    public void setFirmwareVersion(FirmwareVersion version) {
        this.firmwareVersion = version == null ? 0 : version.getValue();
    }

    /** Whether the firmware version is known (the device reported one). */
    public boolean isNotDefaultVersion() {
        return firmwareVersion != 0;
    }

    public String getActiveCode() {
        return activeCode;
    }

    public void setActiveCode(String activeCode) {
        this.activeCode = activeCode;
    }

    public boolean isActivated() {
        return activated;
    }

    public void setActivated(boolean activated) {
        this.activated = activated;
    }

    public String getActiveTime() {
        return activeTime;
    }

    public void setActiveTime(String activeTime) {
        this.activeTime = activeTime;
    }

    public String getBindAt() {
        return bindAt;
    }

    public void setBindAt(String bindAt) {
        this.bindAt = bindAt;
    }

    public String getBindTime() {
        return bindTime != null ? bindTime : bindAt;
    }

    public void setBindTime(String bindTime) {
        this.bindTime = bindTime;
    }

    public boolean isFetchSuccess() {
        return fetchSuccess;
    }

    public void setFetchSuccess(boolean fetchSuccess) {
        this.fetchSuccess = fetchSuccess;
    }
}
