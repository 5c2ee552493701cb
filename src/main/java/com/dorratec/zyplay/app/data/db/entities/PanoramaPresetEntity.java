/*
 * Room entity storing a panorama preset: a named list of WayPoints plus horizontal and vertical
 * counts and a shutter interval string. Its name accessors override those of IPreset.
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
public class PanoramaPresetEntity extends IPreset {
    private static final long serialVersionUID = -3925045928877010821L;
    /**
     * The waypoint list itself is the primary key, stored through TimeLapseListConverter, so
     * presets whose lists convert to the same value share one row.
     */
    @TypeConverters(TimeLapseListConverter.class)
    @NonNull
    @PrimaryKey
    private List<WayPoints> wayPointsList;

    @NonNull
    private String name;
    private int numHor;
    private int numVer;
    private String shutterInterval;

    @NonNull
    public List<WayPoints> getWayPointsList() {
        return wayPointsList;
    }

    public void setWayPointsList(@NonNull List<WayPoints> wayPointsList) {
        this.wayPointsList = wayPointsList;
    }

    @Override
    @NonNull
    public String getName() {
        return name;
    }

    @Override
    public void setName(@NonNull String name) {
        this.name = name;
    }

    public int getNumHor() {
        return numHor;
    }

    public void setNumHor(int numHor) {
        this.numHor = numHor;
    }

    public int getNumVer() {
        return numVer;
    }

    public void setNumVer(int numVer) {
        this.numVer = numVer;
    }

    public String getShutterInterval() {
        return shutterInterval;
    }

    public void setShutterInterval(String shutterInterval) {
        this.shutterInterval = shutterInterval;
    }
}
