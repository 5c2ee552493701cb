/*
 * Stores a named focus time-lapse as one Room row of two non-null columns, name and the converted
 * way-point list; unlike FocusPresetEntity it carries no deviceType.
 */
package com.dorratec.zyplay.app.data.db.entities;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import app.converters.TimeLapseListConverter;

import com.dorratec.zyplay.app.camera.menus.capture.WayPoints;

import java.io.Serializable;
import java.util.List;

/**
 * Room entity of table FocusTl: a named focus time-lapse, keyed by its way-point list (stored by
 * TimeLapseListConverter).
 */
@Entity
public class FocusTl implements Serializable {

    @NonNull
    private String name;

    /**
     * The key is the converted list, so two time-lapses with the same way points cannot be
     * separate rows, and renaming one keeps its key.
     */
    @NonNull
    @PrimaryKey
    @TypeConverters(TimeLapseListConverter.class)
    private List<WayPoints> wayPointsList;

    @NonNull
    public String getName() {
        return name;
    }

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
