/*
 * Holds one CCS reply as a private copy of an id-to-text map and turns each entry into a typed
 * value only when a getter asks for it. Every getter goes through one of three readers: has for
 * presence, text for a string that is never null, and getInt, which flag and the state-bit tests
 * build on. Nothing is parsed at construction, so a malformed value only shows when its getter
 * runs, and it then falls back to a default instead of throwing.
 */
package com.dorratec.protocol.message.bl.ccs;

import com.dorratec.protocol.constants.Model;

import app.protocol.messages.CsvRecord;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The camera control system (CCS) parameters of a transmission device: a reply status and a map
 * of parameter ids to their text values, as the CCS frames carry them. Each getter reads one id;
 * hasX tells whether the device reported it. Flags are "1" (on) or "0" (off).
 */
public class CCSParams {
    /**
     * Parameter ids are the keys of the values map, and each getter below reads exactly one of
     * them, so two constants with the same number would make their getters report the same entry.
     */
    public static final short ID_MODEL = 0x0001;
    public static final short ID_SERIAL_NUMBER = 0x0002;
    public static final short ID_MAKE_INFO = 0x0003;
    public static final short ID_MODEL_NAME = 0x0004;
    public static final short ID_CAMERA_NAME = 0x0005;
    public static final short ID_PASSWORD = 0x0006;
    public static final short ID_READY = 0x0007;
    public static final short ID_STATUS = 0x0010;
    public static final short ID_SD_STATUS = 0x0011;
    public static final short ID_SDCARD_OPENED = 0x0012;
    public static final short ID_CONTROL = 0x0013;
    public static final short ID_USB_VT = 0x0014;
    public static final short ID_USB_CAMERA = 0x0015;
    public static final short ID_WIRE_CONTROLLER_TYPE = 0x0016;
    public static final short ID_REMOTE_COMMAND = 0x0017;
    public static final short ID_APERTURE = 0x0020;
    public static final short ID_SHUTTER = 0x0021;
    public static final short ID_ISO = 0x0022;
    public static final short ID_EV = 0x0023;
    public static final short ID_WHITE_BALANCE = 0x0024;
    public static final short ID_CAMERA_MODE = 0x0025;
    public static final short ID_RECORD_MODE = 0x0026;
    public static final short ID_CAMERA_INFO = 0x0027;
    public static final short ID_VIDEO_PARAMS = 0x0030;
    public static final short ID_PTZ_PARAMS_PATH = 0x0031;
    public static final short ID_CAMERA_PARAMS_PATH = 0x0032;
    public static final short ID_PTZ_PARAMS_STATE = 0x0033;
    public static final short ID_CAMERA_PARAMS_STATE = 0x0034;
    /** The crane (gimbal) states a transmission box reports; "1" asks the app to query them. */
    public static final short ID_STATE_QUERY = 0x0035;
    public static final short ID_PRIMARY_STATE = 0x0036;
    public static final short ID_SECONDARY_STATE = 0x0037;
    /** The three CCS working modes (Stabilizer.setCcsFirstMode and the next two). */
    public static final short ID_FIRST_MODE = 0x0100;
    public static final short ID_SECOND_MODE = 0x0101;
    public static final short ID_THIRD_MODE = 0x0102;

    /** Bits of the PTZ and camera params state values. */
    public static final int STATE_SUPPORTED = 0x01;
    public static final int STATE_UPDATED = 0x02;
    /**
     * The three bits are tested one by one, so a state value of 6 (0x02 | 0x04) reads as updated
     * and synced but not supported.
     */
    public static final int STATE_SYNCED = 0x04;

    /** The kind of wired camera control the device uses. */
    public enum WireControlerType {
        /**
         * UNKNOW is also what getWireControlerType gives when the id is absent or its text is not
         * a number.
         */
        UNKNOW(0),
        SONY_USB(1),
        COMMON_USB(2);

        public final int code;

        WireControlerType(int code) {
            this.code = code;
        }

        /** Unknown codes count as UNKNOW. */
        public static WireControlerType from(int code) {
            // A linear scan over the three constants; the codes are distinct, so at most one
            // constant can match.
            for (WireControlerType type : values()) {
                if (type.code == code) {
                    return type;
                }
            }
            return UNKNOW;
        }
    }

    /**
     * Stored as given, even when null, and only handed back by getStatus, getCcsStatus and
     * toString.
     */
    private final CCSStatus ccsStatus;
    private final Map<Short, String> values;

    public CCSParams(CCSStatus ccsStatus, Map<Short, String> values) {
        this.ccsStatus = ccsStatus;
        // Copying keeps later changes to the caller's map out of this object and turns a null map
        // into an empty one, so no reader below needs a null check.
        this.values = values == null ? new HashMap<>() : new HashMap<>(values);
    }

    /** A reply with a single value: it is stored under ID_STATUS. */
    public CCSParams(CCSStatus ccsStatus, String value) {
        // Because the value goes under ID_STATUS, a single-value reply answers hasStatus and
        // getStatusText, and every other has method returns false.
        this(ccsStatus, Collections.singletonMap(ID_STATUS, value));
    }

    /** The reply status of the CCS frame. */
    public CCSStatus getStatus() {
        return ccsStatus;
    }

    public CCSStatus getCcsStatus() {
        return ccsStatus;
    }

    public Map<Short, String> getValues() {
        // Callers get a read-only view of the private copy, so they can inspect the values but
        // cannot change what the getters parse.
        return Collections.unmodifiableMap(values);
    }

    public Map<Short, String> getItems() {
        return getValues();
    }

    public boolean has(short id) {
        // Presence only: an id stored with a null or empty value still counts as present, while
        // text then gives "".
        return values.containsKey(id);
    }

    public String get(short id) {
        return values.get(id);
    }

    /** The value as an int; absent or unreadable gives the fallback. */
    public int getInt(short id, int fallback) {
        String value = values.get(id);
        if (value == null) {
            return fallback;
        }
        try {
            // Surrounding whitespace is trimmed first, so " 3 " gives 3, while "3.5" or "" throw
            // and return the fallback.
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private boolean flag(short id) {
        // Any non-zero integer counts as on, so "2" or "-1" are on; an absent id or non-numeric
        // text counts as off.
        return getInt(id, 0) != 0;
    }

    private String text(short id) {
        String value = values.get(id);
        // Absent ids read as "", so text getters never return null and cannot tell an absent id
        // from an empty value; the matching has method tells them apart.
        return value == null ? "" : value;
    }

    // ---- identity

    public boolean isModelLoaded() {
        return has(ID_MODEL);
    }

    /** The device's model; null until the device reported one. */
    public Model getModel() {
        // Presence is checked first, so an absent id gives null rather than Model.from(0); a
        // present but unreadable value still reaches Model.from as 0.
        return has(ID_MODEL) ? Model.from(getInt(ID_MODEL, 0)) : null;
    }

    public boolean hasModelName() {
        return has(ID_MODEL_NAME);
    }

    public String getModelName() {
        return text(ID_MODEL_NAME);
    }

    public String getSerialNumber() {
        return text(ID_SERIAL_NUMBER);
    }

    public String getMakeInfo() {
        return text(ID_MAKE_INFO);
    }

    public String getCameraName() {
        return text(ID_CAMERA_NAME);
    }

    public String getPassword() {
        return text(ID_PASSWORD);
    }

    public boolean isReady() {
        return flag(ID_READY);
    }

    // ---- status

    /** Whether the reply carries a status text (ID_STATUS). */
    public boolean hasStatus() {
        return has(ID_STATUS);
    }

    public String getStatusText() {
        return text(ID_STATUS);
    }

    public boolean isStateQueryRequired() {
        return flag(ID_STATE_QUERY);
    }

    public boolean hasPrimaryState() {
        return has(ID_PRIMARY_STATE);
    }

    public boolean isPrimaryStateOn() {
        return flag(ID_PRIMARY_STATE);
    }

    public boolean hasSecondaryState() {
        return has(ID_SECONDARY_STATE);
    }

    public boolean isSecondaryStateOn() {
        return flag(ID_SECONDARY_STATE);
    }

    public boolean hasSdStatus() {
        return has(ID_SD_STATUS);
    }

    public SDStatus getSdStatus() {
        // An absent or unreadable value is replaced by SDStatus.UNSUPPORTED_CODE before the
        // lookup, so this getter always hands SDStatus.from a number.
        return SDStatus.from(getInt(ID_SD_STATUS, SDStatus.UNSUPPORTED_CODE));
    }

    public boolean hasSdcardOpened() {
        return has(ID_SDCARD_OPENED);
    }

    public boolean isSdcardOpened() {
        return flag(ID_SDCARD_OPENED);
    }

    public boolean hasSdcardOpen() {
        // Aliases like this one read the same id as their counterpart, so changing an id constant
        // changes every alias that uses it.
        return hasSdcardOpened();
    }

    public boolean isSdcardOpen() {
        return isSdcardOpened();
    }

    /** Whether the device is in camera-control mode. */
    public boolean hasControl() {
        return has(ID_CONTROL);
    }

    public boolean isControl() {
        return flag(ID_CONTROL);
    }

    public boolean hasCtrl() {
        return hasControl();
    }

    public boolean isCtrl() {
        return isControl();
    }

    public boolean hasCtrlMode() {
        return hasControl();
    }

    public boolean isCtrlMode() {
        return isControl();
    }

    /** Whether the video transmission runs over USB. */
    public boolean hasUsbVt() {
        return has(ID_USB_VT);
    }

    public boolean isUsbVt() {
        return flag(ID_USB_VT);
    }

    public boolean hasVt() {
        return hasUsbVt();
    }

    public boolean isVt() {
        return isUsbVt();
    }

    public boolean hasUsbVtConnected() {
        return hasUsbVt();
    }

    public boolean isUsbVtConnected() {
        return isUsbVt();
    }

    /** Whether a camera is connected over USB. */
    public boolean hasUsbCamera() {
        return has(ID_USB_CAMERA);
    }

    public boolean isUsbCamera() {
        return flag(ID_USB_CAMERA);
    }

    public boolean hasCameraUsb() {
        return hasUsbCamera();
    }

    public boolean isCameraUsb() {
        return isUsbCamera();
    }

    public boolean hasUsbCameraConnected() {
        return hasUsbCamera();
    }

    public boolean isUsbCameraConnected() {
        return isUsbCamera();
    }

    public WireControlerType getWireControlerType() {
        // An absent or non-numeric value becomes UNKNOW's code, and from also turns an unmatched
        // number such as 7 into UNKNOW.
        return WireControlerType.from(getInt(ID_WIRE_CONTROLLER_TYPE, WireControlerType.UNKNOW.code));
    }

    public boolean isRemoteCommand() {
        // Unlike the other is methods, this tests presence only, so a stored "0" still returns
        // true.
        return has(ID_REMOTE_COMMAND);
    }

    public String getRemoteCommand() {
        return text(ID_REMOTE_COMMAND);
    }

    // ---- camera settings

    public boolean hasAperture() {
        return has(ID_APERTURE);
    }

    public String getAperture() {
        return text(ID_APERTURE);
    }

    public boolean hasShutter() {
        return has(ID_SHUTTER);
    }

    public String getShutter() {
        return text(ID_SHUTTER);
    }

    public boolean hasIso() {
        return has(ID_ISO);
    }

    public String getIso() {
        return text(ID_ISO);
    }

    public boolean hasEv() {
        return has(ID_EV);
    }

    public String getEv() {
        return text(ID_EV);
    }

    public boolean hasWhiteBalance() {
        return has(ID_WHITE_BALANCE);
    }

    public String getWhiteBalance() {
        return text(ID_WHITE_BALANCE);
    }

    public boolean hasCameraMode() {
        return has(ID_CAMERA_MODE);
    }

    public String getCameraMode() {
        return text(ID_CAMERA_MODE);
    }

    public boolean hasRecordMode() {
        return has(ID_RECORD_MODE);
    }

    public String getRecordMode() {
        return text(ID_RECORD_MODE);
    }

    public boolean hasCameraInfo() {
        return has(ID_CAMERA_INFO);
    }

    public app.protocol.messages.CameraInfo getCameraInfo() {
        // An absent id is passed to CameraInfo.parse as "", whereas getVideoParams returns null
        // when its id is absent.
        return app.protocol.messages.CameraInfo.parse(text(ID_CAMERA_INFO));
    }

    // ---- video and parameter files

    public boolean hasVideoParams() {
        return has(ID_VIDEO_PARAMS);
    }

    public VideoParams getVideoParams() {
        // A present value such as "1,cam,8554,x" is split into four fields and gives H265 on port
        // 8554 with the name "cam".
        return has(ID_VIDEO_PARAMS) ? VideoParams.parse(text(ID_VIDEO_PARAMS)) : null;
    }

    public boolean hasPtzParamsPath() {
        return has(ID_PTZ_PARAMS_PATH);
    }

    public String getPtzParamsPath() {
        return text(ID_PTZ_PARAMS_PATH);
    }

    public boolean hasPtzParamPath() {
        return hasPtzParamsPath();
    }

    public String getPtzParamPath() {
        return getPtzParamsPath();
    }

    public String getCameraParamsPath() {
        return text(ID_CAMERA_PARAMS_PATH);
    }

    public String getCameraParamPath() {
        return getCameraParamsPath();
    }

    public boolean isPtzParamsSupported() {
        // Masks one bit of the state value: a state of 3 reads as supported and updated but not
        // synced, and an absent or unreadable state reads as 0, which makes all three tests false.
        return (getInt(ID_PTZ_PARAMS_STATE, 0) & STATE_SUPPORTED) != 0;
    }

    public boolean isPtzParamsUpdated() {
        return (getInt(ID_PTZ_PARAMS_STATE, 0) & STATE_UPDATED) != 0;
    }

    public boolean isPtzParamsSynced() {
        return (getInt(ID_PTZ_PARAMS_STATE, 0) & STATE_SYNCED) != 0;
    }

    public boolean isCameraParamsSupported() {
        return (getInt(ID_CAMERA_PARAMS_STATE, 0) & STATE_SUPPORTED) != 0;
    }

    public boolean isCameraParamsUpdated() {
        return (getInt(ID_CAMERA_PARAMS_STATE, 0) & STATE_UPDATED) != 0;
    }

    public boolean isCameraParamsSynced() {
        return (getInt(ID_CAMERA_PARAMS_STATE, 0) & STATE_SYNCED) != 0;
    }

    @Override
    public String toString() {
        // Prints the private copy as HashMap renders it, so the ids may be listed in any order.
        return "CCSParams{status=" + ccsStatus + ", values=" + values + '}';
    }
}
