/*
 * Parcelable record of a firmware update for one device: its device code, the target version, the
 * firmware descriptor from the API entity, and the size once downloaded; FirmwareUpdatePref stores
 * lists of these as JSON and matches entries on code and version.
 */
package app.camera;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorratec.zyplay.app.api.entity.FirmwareUpdateEntity;

public class FirmwareUpdateInfo implements Parcelable {
    public int deviceCode;
    public float firmwareVersion;
    public FirmwareUpdateEntity.Firmware firmwareInfo;

    /**
     * 固件下载后的大小
     */
    public long firmwareSize;

    public static final Parcelable.Creator<FirmwareUpdateInfo> CREATOR = new Parcelable.Creator<FirmwareUpdateInfo>() {
        @Override
        public FirmwareUpdateInfo createFromParcel(Parcel source) {

            return new FirmwareUpdateInfo(source);
        }

        @Override
        public FirmwareUpdateInfo[] newArray(int size) {

            return new FirmwareUpdateInfo[size];
        }
    };

    /**
     * firmwareInfo stays null and firmwareSize stays 0 until they are set; recordFirmwareUpdate
     * treats both as gaps to fill from a stored record.
     */
    public FirmwareUpdateInfo(int deviceCode, float firmwareVersion) {
        this.deviceCode = deviceCode;
        this.firmwareVersion = firmwareVersion;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor (int, float,
        // parcelable, long); changing one side alone corrupts every later field.
        dest.writeInt(deviceCode);
        dest.writeFloat(firmwareVersion);
        dest.writeParcelable(firmwareInfo, flags);
        dest.writeLong(firmwareSize);
    }

    public FirmwareUpdateInfo(Parcel in) {
        deviceCode = in.readInt();
        firmwareVersion = in.readFloat();
        // The Firmware class loader is needed to rebuild the nested parcelable, and a null that
        // was written reads back as null.
        firmwareInfo = in.readParcelable(FirmwareUpdateEntity.Firmware.class.getClassLoader());
        firmwareSize = in.readLong();
    }

    public int getDeviceCode() {
        return deviceCode;
    }

    public FirmwareUpdateEntity.Firmware getFirmware() {
        return firmwareInfo;
    }

    public long getFirmwareSize() {
        return firmwareSize;
    }

    public float getFirmwareVersion() {
        return firmwareVersion;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void setDeviceCode(int deviceCode) {
        this.deviceCode = deviceCode;
    }

    public void setFirmware(FirmwareUpdateEntity.Firmware firmwarerInfo) {
        this.firmwareInfo = firmwarerInfo;
    }

    public void setFirmwareSize(long firmwareSize) {
        this.firmwareSize = firmwareSize;
    }

    public void setFirmwareVersion(float firmwareVersion) {
        this.firmwareVersion = firmwareVersion;
    }
}
