package com.dorratec.device.data.local.entity;

import androidx.room.TypeConverter;

import app.device.rx.FirmwareVersion;

/** Room converter: a FirmwareVersion is stored as its number; null stays null. */
public class FirmwareVersionConverter {
    @TypeConverter
    public Double versionToDouble(FirmwareVersion version) {
        return version == null ? null : version.value;
    }

    @TypeConverter
    public FirmwareVersion doubleToVersion(Double value) {
        return value == null ? null : new FirmwareVersion(value);
    }
}
