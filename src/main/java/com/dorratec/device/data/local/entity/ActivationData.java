/*
 * Room builds rows through the one constructor without @Ignore, which takes every column except
 * id, deviceVersion, deviceModelName and the send flag; those four are reached only through their
 * setters. Both @Ignore constructors delegate to it with a serial code of 0, one of them resolving
 * an int model code through Model.from. The Model column is converted by the ModelConverter named
 * on the class.
 */
package com.dorratec.device.data.local.entity;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.dorratec.protocol.constants.Model;

/**
 * One device activation, kept until the server has it (isActivationDataSendSuccess). Table
 * activation_data; the columns follow the field names.
 */
@Entity(tableName = "activation_data")
@TypeConverters(ModelConverter.class)
public class ActivationData {
    /**
     * With autoGenerate, an id of 0 at insert tells Room to assign a new row id, so records built
     * through any constructor keep 0 until inserted.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    private int userId;
    private String account;
    private String serialNum;
    /**
     * Kept as a Model object in memory and converted for the column by ModelConverter.
     */
    private Model deviceModel;
    private int serialCode;
    private String deviceName;
    private String appVersion;
    private String longitude;
    private String latitude;
    private String activeCode;
    private String activeAt;
    private String activeStatus;
    private boolean isVisitor;
    private String ex;
    private String deviceVersion;
    private String deviceModelName;
    /**
     * Starts false for every new record, since no constructor sets it; only
     * setActivationDataSendSuccess changes it.
     */
    private boolean isActivationDataSendSuccess;

    /**
     * The parameter names match the field names, which lets Room pass each column to the right
     * argument.
     */
    public ActivationData(int userId, String account, String serialNum, Model deviceModel, int serialCode,
                          String deviceName, String appVersion, String longitude, String latitude,
                          String activeCode, String activeAt, String activeStatus, boolean isVisitor, String ex) {
        this.userId = userId;
        this.account = account;
        this.serialNum = serialNum;
        this.deviceModel = deviceModel;
        this.serialCode = serialCode;
        this.deviceName = deviceName;
        this.appVersion = appVersion;
        this.longitude = longitude;
        this.latitude = latitude;
        this.activeCode = activeCode;
        this.activeAt = activeAt;
        this.activeStatus = activeStatus;
        this.isVisitor = isVisitor;
        this.ex = ex;
    }

    /** The form the activation table is read back with: the model by its stored code. */
    @Ignore
    public ActivationData(int userId, String account, String serialNum, int deviceModel,
                          String deviceName, String appVersion, String longitude, String latitude,
                          String activeCode, String activeAt, String activeStatus, boolean isVisitor, String ex) {
        // The serial code is not part of this form and is fixed at 0 here, so an int model code
        // reaches the main constructor as a Model resolved by Model.from.
        this(userId, account, serialNum, Model.from(deviceModel), 0, deviceName, appVersion, longitude, latitude,
                activeCode, activeAt, activeStatus, isVisitor, ex);
    }

    /** The model's display name as the activation recorded it. */
    public String getDeviceModelName() {
        // Null unless setDeviceModelName was called, since no constructor takes it.
        return deviceModelName;
    }

    public void setDeviceModelName(String deviceModelName) {
        this.deviceModelName = deviceModelName;
    }

    /** The older form without a serial code; the code is then 0. */
    @Ignore
    public ActivationData(int userId, String account, String serialNum, Model deviceModel,
                          String deviceName, String appVersion, String longitude, String latitude,
                          String activeCode, String activeAt, String activeStatus, boolean isVisitor, String ex) {
        // Delegates with serial code 0; everything else is passed on unchanged.
        this(userId, account, serialNum, deviceModel, 0, deviceName, appVersion, longitude, latitude,
                activeCode, activeAt, activeStatus, isVisitor, ex);
    }

    public int getId() {
        return id;
    }

    /**
     * Room can write a generated id back through this setter; on a new record the id stays 0 until
     * then.
     */
    public void setId(int id) {
        this.id = id;
    }

    public int getUserId() {
        return userId;
    }

    public String getAccount() {
        return account;
    }

    public String getSerialNum() {
        return serialNum;
    }

    public Model getDeviceModel() {
        return deviceModel;
    }

    public int getSerialCode() {
        return serialCode;
    }

    public void setSerialCode(int serialCode) {
        this.serialCode = serialCode;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getActiveCode() {
        return activeCode;
    }

    public String getActiveAt() {
        return activeAt;
    }

    public String getActiveStatus() {
        return activeStatus;
    }

    public boolean isVisitor() {
        return isVisitor;
    }

    public String getEx() {
        return ex;
    }

    public String getDeviceVersion() {
        return deviceVersion;
    }

    public void setDeviceVersion(String deviceVersion) {
        // Like deviceModelName, set only here and null until then.
        this.deviceVersion = deviceVersion;
    }

    public boolean isActivationDataSendSuccess() {
        return isActivationDataSendSuccess;
    }

    public void setActivationDataSendSuccess(boolean activationDataSendSuccess) {
        isActivationDataSendSuccess = activationDataSendSuccess;
    }
}
