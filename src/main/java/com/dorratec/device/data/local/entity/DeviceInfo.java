/*
 * A Room entity that is also Parcelable, so it can be stored and passed to screens. Room stores
 * the firmware versions through FirmwareVersionConverter and the sub-model list through
 * SubModelsConverter. The parcel form is written by writeToParcel and read back by the Parcel
 * constructor in exactly the same field order. deviceSn is not a column, but it still travels in
 * the parcel.
 */
package com.dorratec.device.data.local.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import app.device.rx.FirmwareVersion;

import java.util.ArrayList;
import java.util.List;

/**
 * A device the user has connected, one row per serial (the model's OTA code): its name, its
 * firmware version and the versions of its attached modules (subModels). Table device_info.
 */
@Entity(tableName = "device_info")
@TypeConverters({FirmwareVersionConverter.class, SubModelsConverter.class})
public class DeviceInfo implements Parcelable {
    // This is the primary key and is not generated. Storing a second row with the same serial
    // collides with the first, and the DAO's conflict strategy decides the outcome.
    @PrimaryKey
    private int serial;
    private String deviceName;
    private FirmwareVersion ver;
    @NonNull
    private List<Model> subModels = new ArrayList<>();
    private long createTimestamp;
    private long updateTimestamp;
    /** The device's own serial number, as the "my devices" screens know it; not stored. */
    @Ignore
    private String deviceSn;

    /** A module attached to the device: its serial, name and firmware version. */
    public static class Model {
        private int serial;
        private String name;
        private FirmwareVersion version;

        public int getSerial() {
            return serial;
        }

        public void setSerial(int serial) {
            this.serial = serial;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public FirmwareVersion getVersion() {
            return version;
        }

        public void setVersion(FirmwareVersion version) {
            this.version = version;
        }
    }

    public DeviceInfo() {
    }

    /** As a screen's argument (the update screen gets the device this way): every field, versions by value. */
    protected DeviceInfo(Parcel in) {
        // Reads must follow writeToParcel's order field by field. A field added to one method must
        // go into the other at the same position, or every later field is misread.
        serial = in.readInt();
        deviceName = in.readString();
        ver = readVersion(in);
        // The number of sub-models written before them. For example, 2 means two serial, name and
        // version groups follow, and each is appended to the initially empty subModels.
        int count = in.readInt();
        for (int i = 0; i < count; i++) {
            Model model = new Model();
            model.setSerial(in.readInt());
            model.setName(in.readString());
            model.setVersion(readVersion(in));
            subModels.add(model);
        }
        createTimestamp = in.readLong();
        updateTimestamp = in.readLong();
        deviceSn = in.readString();
    }

    // Reads the presence flag written by writeVersion. A flag of 0 means null, and no double
    // follows it.
    private static FirmwareVersion readVersion(Parcel in) {
        return in.readInt() == 0 ? null : new FirmwareVersion(in.readDouble());
    }

    private static void writeVersion(Parcel dest, FirmwareVersion version) {
        // Writes a flag before the value so null can be carried. For example, version 1.7 writes 1
        // and then 1.7, while null writes only 0.
        dest.writeInt(version == null ? 0 : 1);
        if (version != null) {
            dest.writeDouble(version.getValue());
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(serial);
        dest.writeString(deviceName);
        writeVersion(dest, ver);
        // The size goes first so the reading constructor knows how many sub-model groups to read.
        dest.writeInt(subModels.size());
        for (Model model : subModels) {
            dest.writeInt(model.getSerial());
            dest.writeString(model.getName());
            writeVersion(dest, model.getVersion());
        }
        dest.writeLong(createTimestamp);
        dest.writeLong(updateTimestamp);
        // Written last so the reader's final readString picks it up, even though Room ignores this
        // field.
        dest.writeString(deviceSn);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    // Android uses this to rebuild a DeviceInfo from a parcel, through the Parcel constructor.
    public static final Creator<DeviceInfo> CREATOR = new Creator<DeviceInfo>() {
        @Override
        public DeviceInfo createFromParcel(Parcel in) {
            return new DeviceInfo(in);
        }

        @Override
        public DeviceInfo[] newArray(int size) {
            return new DeviceInfo[size];
        }
    };

    public int getSerial() {
        return serial;
    }

    public void setSerial(int serial) {
        this.serial = serial;
    }

    public String getDeviceSn() {
        return deviceSn;
    }

    public void setDeviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public FirmwareVersion getVer() {
        return ver;
    }

    public void setVer(FirmwareVersion ver) {
        this.ver = ver;
    }

    @NonNull
    public List<Model> getSubModels() {
        return subModels;
    }

    public void setSubModels(@NonNull List<Model> subModels) {
        this.subModels = subModels;
    }

    public long getCreateTimestamp() {
        return createTimestamp;
    }

    public void setCreateTimestamp(long createTimestamp) {
        this.createTimestamp = createTimestamp;
    }

    public long getUpdateTimestamp() {
        return updateTimestamp;
    }

    public void setUpdateTimestamp(long updateTimestamp) {
        this.updateTimestamp = updateTimestamp;
    }
}
