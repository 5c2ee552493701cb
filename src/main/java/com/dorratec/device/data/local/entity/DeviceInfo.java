package com.dorratec.device.data.local.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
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
public class DeviceInfo {
    @PrimaryKey
    private int serial;
    private String deviceName;
    private FirmwareVersion ver;
    @NonNull
    private List<Model> subModels = new ArrayList<>();
    private long createTimestamp;
    private long updateTimestamp;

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

    public int getSerial() {
        return serial;
    }

    public void setSerial(int serial) {
        this.serial = serial;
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
