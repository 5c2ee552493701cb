/*
 * Holds three integer angles (yaw, roll and pitch) and lets them be read or written by field name
 * through getValue and setValue. The object can cross an Android Parcel: writeToParcel and the
 * Parcel constructor must keep the same order, pitch, roll, yaw, or the values are swapped on
 * arrival.
 */
package com.dorratec.zyplay.app.data.db.entities;

import android.os.Parcel;
import android.os.Parcelable;

public class ThreeAxis implements Parcelable {

    public int yaw, roll, pitch;

    public int getPitch() {
        return pitch;
    }

    public int getRoll() {
        return roll;
    }

    public int getYaw() {
        return yaw;
    }

    public void setPitch(int pitch) {
        this.pitch = pitch;
    }

    public void setRoll(int roll) {
        this.roll = roll;
    }

    public void setYaw(int yaw) {
        this.yaw = yaw;
    }

    /**
     * Returns 0 for a null axis and for any name other than the three exact lowercase names, so
     * getValue(a, "Yaw") gives 0 rather than a.yaw.
     */
    public static int getValue(ThreeAxis axis, String field) {
        if (axis == null) {
            return 0;
        } else {
            switch (field) {
                case "yaw":
                    return axis.yaw;
                case "roll":
                    return axis.roll;
                case "pitch":
                    return axis.pitch;
            }
        }

        return 0;
    }

    /**
     * Changes the passed object in place and returns that same object; an unknown field name
     * leaves it unchanged.
     */
    public static ThreeAxis setValue(ThreeAxis threeAxis, String field, int value) {
        switch (field) {
            case "yaw":
                threeAxis.yaw = value;
                break;
            case "roll":
                threeAxis.roll = value;
                break;
            case "pitch":
                threeAxis.pitch = value;
                break;
        }
        return threeAxis;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order pitch, roll, yaw must match the reads in ThreeAxis(Parcel).
        dest.writeInt(pitch);
        dest.writeInt(roll);
        dest.writeInt(yaw);
    }

    public static final Creator<ThreeAxis> CREATOR = new Creator<ThreeAxis>() {
        @Override
        public ThreeAxis createFromParcel(Parcel source) {
            return new ThreeAxis(source);
        }

        @Override
        public ThreeAxis[] newArray(int size) {
            return new ThreeAxis[size];
        }
    };

    public ThreeAxis(Parcel in) {
        this.pitch = in.readInt();
        this.roll = in.readInt();
        this.yaw = in.readInt();
    }

    public ThreeAxis() {
    }
}
