/*
 * Holds one yaw, roll and pitch reading plus an integer time, where the float 65535 marks an axis
 * as missing. The has methods and formatValue test for that sentinel, so code must check hasYaw,
 * hasRoll or hasPitch before using an axis as a real angle. copyFrom overwrites all four fields
 * and then logs the source point.
 */
package app.device.rx;

import androidx.annotation.NonNull;

import com.dorratec.device.internal.DeviceLogger;

import java.util.Locale;

public class Point2 {
    /**
     * Sentinel compared by isValid; the no-argument constructor fills every axis with it and sets
     * time to 0.
     */
    public static final int INVALID_VALUE = 65535;
    public float pitch;
    public float roll;
    public int time;
    public float yaw;

    public Point2() {
        this(65535.0f, 65535.0f, 65535.0f, 0);
    }

    public Point2(float yaw, float roll, float pitch) {
        this(yaw, roll, pitch, 0);
    }

    public Point2(float yaw, float roll, float pitch, int time) {
        this.yaw = yaw;
        this.roll = roll;
        this.pitch = pitch;
        this.time = time;
    }

    public Point2(Point2 point2) {
        this(point2.yaw, point2.roll, point2.pitch, point2.time);
    }

    /**
     * Uses exact float equality: only 65535.0f counts as missing, so a nearby value such as
     * 65534.0f is still valid.
     */
    public static boolean isValid(float value) {
        return value != 65535.0f;
    }

    public static String formatValue(float value) {
        // Uses the default locale, so the decimal separator can vary; 1.5f gives 1.50 in a locale
        // that writes a point, and the sentinel gives no.
        return !isValid(value) ? "no" : String.format(Locale.getDefault(), "%.2f", new Object[]{Float.valueOf(value)});
    }

    public boolean hasYaw() {
        return isValid(this.yaw);
    }

    public boolean hasRoll() {
        return isValid(this.roll);
    }

    public boolean hasPitch() {
        return isValid(this.pitch);
    }

    public float getYaw() {
        return this.yaw;
    }

    public float getRoll() {
        return this.roll;
    }

    public float getPitch() {
        return this.pitch;
    }

    public int getTime() {
        return this.time;
    }

    public void setYaw(float yaw) {
        this.yaw = yaw;
    }

    public void setRoll(float roll) {
        this.roll = roll;
    }

    public void setPitch(float pitch) {
        this.pitch = pitch;
    }

    public void setTime(int time) {
        this.time = time;
    }

    @Override
    @NonNull
    public String toString() {
        return new StringBuilder("Point{yaw=").append(formatValue(this.yaw)).append(", \troll=").append(formatValue(this.roll)).append(", \tpitch=").append(formatValue(this.pitch)).append(", \ttime=").append(this.time).append('}').toString();
    }

    public void copyFrom(Point2 point2) {
        this.pitch = point2.pitch;
        this.roll = point2.roll;
        this.yaw = point2.yaw;
        this.time = point2.time;
        DeviceLogger.log(point2.toString());
    }
}
