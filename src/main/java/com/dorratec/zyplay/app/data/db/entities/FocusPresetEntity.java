/*
 * Stores a named focus preset as one Room row: its own name and way-point list, plus the
 * deviceType column inherited from IPreset.
 */
package com.dorratec.zyplay.app.data.db.entities;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import app.converters.TimeLapseListConverter;

import com.dorratec.zyplay.app.camera.menus.capture.WayPoints;

import java.util.List;

/**
 * Room entity for a focus preset (table FocusPresetEntity: name, wayPointsList, deviceType). The
 * way-point list, stored by TimeLapseListConverter, is the primary key.
 */
@Entity
public class FocusPresetEntity extends IPreset {
    private static final long serialVersionUID = 1L;

    @NonNull
    private String name;

    /**
     * With the converted list as the key, a preset with the same way points has the same key
     * whatever its name, so the two cannot be separate rows.
     */
    @NonNull
    @PrimaryKey
    @TypeConverters(TimeLapseListConverter.class)
    private List<WayPoints> wayPointsList;

    @Override
    @NonNull
    public String getName() {
        return name;
    }

    /**
     * The name column is non-null, though IPreset's setName carries no nullness rule.
     */
    @Override
    public void setName(@NonNull String name) {
        this.name = name;
    }

    @NonNull
    public List<WayPoints> getWayPointsList() {
        return wayPointsList;
    }

    public void setWayPointsList(@NonNull List<WayPoints> wayPointsList) {
        this.wayPointsList = wayPointsList;
    }
}
