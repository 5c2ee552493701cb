/*
 * Holds one record of a previously connected device as plain fields with getters and setters: its
 * name, model, serial number, activation code, mode code, firmware version and activation flag. It
 * can be built empty and filled field by field, or built in one call. Two extra setters write into
 * fields that plain setters already cover, so the last call wins.
 */
package com.dorratec.device.data.local.entity;

import androidx.annotation.Keep;

import com.google.gson.annotations.JsonAdapter;
import com.dorratec.device.data.local.VersionJsonAdapter;

import app.device.rx.FirmwareVersion;

/**
 * Keeps the class and its members from being removed or renamed by code shrinking, so the field
 * names used in JSON stay stable.
 */
@Keep
public class RecentConnectedDevice {

    private String deviceName;
    private String deviceModel;
    private String deviceSn;
    private String activationCode;
    private int modeCode;
    /**
     * Gson converts this field through VersionJsonAdapter instead of its default reflective
     * handling.
     */
    @JsonAdapter(VersionJsonAdapter.class)
    private FirmwareVersion firmwareVersion;
    private boolean isActivated;

    /**
     * Leaves the strings and firmwareVersion null, modeCode 0 and isActivated false.
     */
    public RecentConnectedDevice() {
    }

    public RecentConnectedDevice(String deviceName, String deviceModel, String deviceSn, String activationCode, int modeCode, FirmwareVersion firmwareVersion, boolean isActivated) {
        this.deviceName = deviceName;
        this.deviceModel = deviceModel;
        this.deviceSn = deviceSn;
        this.activationCode = activationCode;
        this.modeCode = modeCode;
        this.firmwareVersion = firmwareVersion;
        this.isActivated = isActivated;
    }

    public String getActivationCode() {
        return activationCode;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceSn() {
        return deviceSn;
    }

    public FirmwareVersion getFirmwareVersion() {
        return firmwareVersion;
    }

    public int getModeCode() {
        return modeCode;
    }

    public boolean isActivated() {
        return isActivated;
    }

    public void setActivated(boolean activated) {
        isActivated = activated;
    }

    public void setActivationCode(String activationCode) {
        this.activationCode = activationCode;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDeviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
    }

    public void setFirmwareVersion(FirmwareVersion firmwareVersion) {
        this.firmwareVersion = firmwareVersion;
    }

    public void setModeCode(int modeCode) {
        this.modeCode = modeCode;
    }

    /** The model, kept by its name (as the connection records it). */
    public void setModel(com.dorratec.protocol.constants.Model model) {
        // A null model clears deviceModel instead of failing; otherwise only the model's name is
        // stored.
        this.deviceModel = model == null ? null : model.getName();
    }

    /** The serial (OEM) code, kept as the model code. */
    public void setSerialCode(int serialCode) {
        // Writes the same field as setModeCode, so getModeCode returns whichever value was set
        // last.
        this.modeCode = serialCode;
    }
}
