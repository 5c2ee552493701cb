/*
 * Describes a time-lapse preset stored as a Room table row, with its duration, save mode, shutter
 * interval and shutter speed kept as strings. The waypoint list is the primary key and is turned
 * into a storable column by TimeLapseListConverter, so the whole list decides which row a preset
 * is.
 */
package com.dorratec.zyplay.app.data.db.entities;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import app.converters.TimeLapseListConverter;

import com.dorratec.zyplay.app.camera.menus.capture.WayPoints;

import java.util.List;

@Entity
public class TimeLapsePresetEntity extends IPreset {
    private static final long serialVersionUID = 5370824230966814115L;
    private String duration;

    @NonNull
    private String name;

    private String saveMode;
    private String shutterInterval;

    private String shutterSpeed;

    /**
     * Being the key, two presets with an equal converted waypoint list map to the same row, and
     * the list may not be null.
     */
    @NonNull
    @PrimaryKey
    @TypeConverters({TimeLapseListConverter.class})
    private List<WayPoints> wayPointsList;

    public String getDuration() {
        return duration;
    }

    @Override
    @NonNull
    public String getName() {
        return name;
    }

    public String getSaveMode() {
        return saveMode;
    }

    public String getShutterInterval() {
        return shutterInterval;
    }

    public String getShutterSpeed() {
        return shutterSpeed;
    }

    @NonNull
    public List<WayPoints> getWayPointsList() {
        return wayPointsList;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    @Override
    public void setName(@NonNull String name) {
        this.name = name;
    }

    public void setSaveMode(String saveMode) {
        this.saveMode = saveMode;
    }

    public void setShutterInterval(String shutterInterval) {
        this.shutterInterval = shutterInterval;
    }

    public void setShutterSpeed(String shutterSpeed) {
        this.shutterSpeed = shutterSpeed;
    }

    public void setWayPointsList(@NonNull List<WayPoints> wayPointsList) {
        this.wayPointsList = wayPointsList;
    }


    /**
     * Prints only the name and the inherited deviceType, not the timing settings or waypoints.
     */
    @Override
    public String toString() {
        return "TimeLapsePresetEntity{" +
                "name='" + name + '\'' +
                ", deviceType='" + deviceType + "'}";
    }
}
