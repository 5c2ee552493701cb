/*
 * Abstract base for stored and uploaded event records, holding device and environment attributes
 * that every subclass inherits. Each annotated field maps to the same snake_case key for Gson
 * through @SerializedName and to a Room column through @ColumnInfo; latitude and longitude carry
 * neither annotation, so their field names serve as both key and column. The constructor records
 * the running device into the phone_* fields and the time zone when an instance is created. The
 * device_* fields, the coordinates and the user id stay null until a caller sets them.
 */
package com.dorratec.statistics.entity;

import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;

import com.google.gson.annotations.SerializedName;
import com.dorratec.common.util.Devices;
import com.dorratec.common.util.NetworkUtils2;

import appcontext.AppContextHolder;

import java.util.Calendar;
import java.util.Locale;

import app.info.ApiPrefs;
import app.info.DeviceInfo2;

public abstract class BaseEventEntity {

    /**
     * 设备ID
     */
    @SerializedName(value = "device_code")
    @ColumnInfo(name = "device_code")
    private String deviceCode;

    /**
     * 设备型号
     */
    @SerializedName(value = "device_model")
    @ColumnInfo(name = "device_model")
    private String deviceModel;

    /**
     * 设备名
     */
    @SerializedName(value = "device_name")
    @ColumnInfo(name = "device_name")
    private String deviceName;

    /**
     * 设备序列号
     */
    @SerializedName(value = "device_sn")
    @ColumnInfo(name = "device_sn")
    private String deviceSn;

    /**
     * 设备固件版本
     */
    @SerializedName(value = "device_ver")
    @ColumnInfo(name = "device_ver")
    private String deviceVer;

    /**
     * 纬度
     */
    private String latitude;

    /**
     * 经度
     */
    private String longitude;

    /**
     * 用户ID
     */
    @SerializedName(value = "user_id")
    @ColumnInfo(name = "user_id")
    private Integer userId;

    /**
     * 设备识别码
     */
    @SerializedName(value = "phone_id")
    @NonNull
    @ColumnInfo(name = "phone_id")
    private String phoneId;

    /**
     * 设备型号
     */
    @SerializedName(value = "phone_model")
    @NonNull
    @ColumnInfo(name = "phone_model")
    private String phoneModel;

    /**
     * 系统版本
     */
    @SerializedName(value = "phone_os_ver")
    @NonNull
    @ColumnInfo(name = "phone_os_ver")
    private String phoneOsVer;

    /**
     * 设备生产商
     */
    @SerializedName(value = "phone_manufacturer")
    @NonNull
    @ColumnInfo(name = "phone_manufacturer")
    private String phoneManufacturer;

    /**
     * 设备品牌
     */
    @SerializedName(value = "phone_brand")
    @NonNull
    @ColumnInfo(name = "phone_brand")
    private String phoneBrand;

    /**
     * 设备CPU版本
     */
    @SerializedName(value = "phone_cpu")
    @ColumnInfo(name = "phone_cpu")
    private String phoneCpu;

    /**
     * 运营商
     */
    @SerializedName(value = "phone_carrier")
    @ColumnInfo(name = "phone_carrier")
    private String phoneCarrier;

    /**
     * 网络类型： Unknown、 WIFI、 NET
     */
    @SerializedName(value = "phone_access")
    @NonNull
    @ColumnInfo(name = "phone_access")
    private String phoneAccess;

    /**
     * 移动网络类型
     */
    @SerializedName(value = "phone_access_subtype")
    @ColumnInfo(name = "phone_access_subtype")
    private String phoneAccessSubtype;

    /**
     * 渠道
     */
    @SerializedName(value = "phone_channel")
    @ColumnInfo(name = "phone_channel")
    private String phoneChannel;

    /**
     * 时区
     */
    @SerializedName(value = "time_zone")
    @ColumnInfo(name = "time_zone")
    private Integer timeZone;

    /**
     * Runs for every instance, including subclasses whose constructors call super() implicitly, so
     * each construction reads the context from AppContextHolder and queries the device helpers.
     * The values are the state at creation time and are never refreshed later; the setters can
     * overwrite any of them.
     */
    public BaseEventEntity() {
        Context context = AppContextHolder.getInstance().getContext();

        // 设备识别码
        this.phoneId = Devices.getDeviceId(context);

        // 设备型号
        this.phoneModel = Build.MODEL;

        // 系统版本
        this.phoneOsVer = String.valueOf(Build.VERSION.SDK_INT);

        // 设备生产商
        this.phoneManufacturer = Build.MANUFACTURER;

        // 设备品牌
        this.phoneBrand = Build.BRAND;

        // cpu
        this.phoneCpu = DeviceInfo2.getCpuHardware();

        // 运营商
        this.phoneCarrier = DeviceInfo2.getCarrierName(context);

        // 上传网络类型
        if (!NetworkUtils2.isConnected(context)) {
            // When there is no connection, the Wi-Fi check is skipped and "Unknown" is stored.
            this.phoneAccess = "Unknown";
        } else {
            // When connected, "WIFI" is stored if NetworkUtils2.isWifi() returns true, and "NET"
            // for any other kind of connection.
            this.phoneAccess = NetworkUtils2.isWifi() ? "WIFI" : "NET";
        }
        // Set after the if/else, so it is filled even when phoneAccess is "Unknown".
        this.phoneAccessSubtype = DeviceInfo2.getNetworkType(context);

        // 渠道
        this.phoneChannel = ApiPrefs.InstanceHolder.INSTANCE.getFlavors();

        // 时区
        Calendar calendar = Calendar.getInstance(Locale.getDefault());
        // ZONE_OFFSET is the raw offset from UTC in milliseconds, without daylight saving. Integer
        // division turns it into whole hours, truncated toward zero. For UTC+8, 28800000 / 60 / 60
        // / 1000 = 8. For UTC+5:30, 19800000 gives 5, and for UTC-3:30, -12600000 gives -3, so
        // half-hour offsets lose their fraction.
        this.timeZone = calendar.get(Calendar.ZONE_OFFSET) / 60 / 60 / 1000;
    }

    /**
     * The constructor never sets the device_* values; they stay null until setDeviceCode and its
     * siblings, or the column-style setters in EventEntity, assign them.
     */
    public String getDeviceCode() {
        return this.deviceCode;
    }

    public String getDeviceModel() {
        return this.deviceModel;
    }

    public String getDeviceName() {
        return this.deviceName;
    }

    public String getDeviceSn() {
        return this.deviceSn;
    }

    public String getDeviceVer() {
        return this.deviceVer;
    }

    /**
     * Latitude and longitude are plain strings with no format enforced here, and they are null
     * unless set.
     */
    public String getLatitude() {
        return this.latitude;
    }

    public String getLongitude() {
        return this.longitude;
    }

    /**
     * If the constructor's value has not been replaced, this is one of "Unknown", "WIFI" or "NET".
     */
    @NonNull
    public String getPhoneAccess() {
        return this.phoneAccess;
    }

    public String getPhoneAccessSubtype() {
        return this.phoneAccessSubtype;
    }

    @NonNull
    public String getPhoneBrand() {
        return this.phoneBrand;
    }

    public String getPhoneCarrier() {
        return this.phoneCarrier;
    }

    public String getPhoneChannel() {
        return this.phoneChannel;
    }

    public String getPhoneCpu() {
        return this.phoneCpu;
    }

    @NonNull
    public String getPhoneId() {
        return this.phoneId;
    }

    @NonNull
    public String getPhoneManufacturer() {
        return this.phoneManufacturer;
    }

    @NonNull
    public String getPhoneModel() {
        return this.phoneModel;
    }

    @NonNull
    public String getPhoneOsVer() {
        return this.phoneOsVer;
    }

    /**
     * Whole hours from UTC as computed in the constructor, or whatever setTimeZone last stored.
     */
    public Integer getTimeZone() {
        return this.timeZone;
    }

    public Integer getUserId() {
        return this.userId;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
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

    public void setDeviceVer(String deviceVer) {
        this.deviceVer = deviceVer;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setPhoneAccess(@NonNull String phoneAccess) {
        this.phoneAccess = phoneAccess;
    }

    public void setPhoneAccessSubtype(String phoneAccessSubtype) {
        this.phoneAccessSubtype = phoneAccessSubtype;
    }

    public void setPhoneBrand(@NonNull String phoneBrand) {
        this.phoneBrand = phoneBrand;
    }

    public void setPhoneCarrier(String phoneCarrier) {
        this.phoneCarrier = phoneCarrier;
    }

    public void setPhoneChannel(String phoneChannel) {
        this.phoneChannel = phoneChannel;
    }

    public void setPhoneCpu(String phoneCpu) {
        this.phoneCpu = phoneCpu;
    }

    public void setPhoneId(@NonNull String phoneId) {
        this.phoneId = phoneId;
    }

    public void setPhoneManufacturer(@NonNull String phoneManufacturer) {
        this.phoneManufacturer = phoneManufacturer;
    }

    public void setPhoneModel(@NonNull String phoneModel) {
        this.phoneModel = phoneModel;
    }

    public void setPhoneOsVer(@NonNull String phoneOsVer) {
        this.phoneOsVer = phoneOsVer;
    }

    public void setTimeZone(Integer timeZone) {
        this.timeZone = timeZone;
    }

    /**
     * The constructor leaves userId unset, so it is null until this setter, or
     * EventEntity.setUser_id, assigns it.
     */
    public void setUserId(Integer userId) {
        this.userId = userId;
    }
}
