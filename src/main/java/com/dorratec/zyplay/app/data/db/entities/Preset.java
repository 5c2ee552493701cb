/*
 * Room entity for a capture preset: a caller-assigned id, duration and shutter indexes, a save
 * flag and a list of WayPoints. The list is kept in one column through TimeLapseListConverter. The
 * same data crosses component boundaries as a Parcelable, with the point list written last.
 */
package com.dorratec.zyplay.app.data.db.entities;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import app.converters.TimeLapseListConverter;

import com.dorratec.zyplay.app.camera.menus.capture.WayPoints;

import java.util.ArrayList;
import java.util.List;

@Entity
public class Preset implements Parcelable {
    /**
     * autoGenerate is false, so every insert uses the id the caller set, and two presets with the
     * same id target the same row.
     */
    @NonNull
    @PrimaryKey(autoGenerate = false)
    private int id;

    @NonNull
    @ColumnInfo(name = "duration_index")
    private int durationIndex;

    @NonNull
    @ColumnInfo(name = "shutter_index")
    private int shutterIndex;

    @NonNull
    @TypeConverters(TimeLapseListConverter.class)
    @ColumnInfo(name = "points")
    private List<WayPoints> points;

    @NonNull
    @ColumnInfo(name = "save")
    private boolean save;

    @NonNull
    public List<WayPoints> getPoints() {
        return points;
    }

    public int getDurationIndex() {
        return durationIndex;
    }

    public int getId() {
        return id;
    }

    public int getShutterIndex() {
        return shutterIndex;
    }

    public boolean isSave() {
        return save;
    }

    public void setDurationIndex(int durationIndex) {
        this.durationIndex = durationIndex;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPoints(@NonNull List<WayPoints> points) {
        this.points = points;
    }

    public void setSave(boolean save) {
        this.save = save;
    }

    public void setShutterIndex(int shutterIndex) {
        this.shutterIndex = shutterIndex;
    }

    public Preset() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order here must match Preset(Parcel). The boolean goes as one byte, and points goes
     * through writeList, which tags each element with its type so readList can rebuild it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.durationIndex);
        dest.writeInt(this.shutterIndex);
        dest.writeByte(this.save ? (byte) 1 : (byte) 0);
        dest.writeList(this.points);
    }

    public Preset(Parcel in) {
        this.id = in.readInt();
        this.durationIndex = in.readInt();
        this.shutterIndex = in.readInt();
        this.save = in.readByte() != 0;
        // A new ArrayList is made before reading, so the rebuilt preset always holds a mutable
        // ArrayList whatever list type was written. WayPoints' class loader lets readList rebuild
        // the elements.
        this.points = new ArrayList<WayPoints>();
        in.readList(this.points, WayPoints.class.getClassLoader());
    }

    public static final Parcelable.Creator<Preset> CREATOR = new Parcelable.Creator<Preset>() {
        @Override
        public Preset createFromParcel(Parcel source) {
            return new Preset(source);
        }

        @Override
        public Preset[] newArray(int size) {
            return new Preset[size];
        }
    };
}
