/*
 * Holds a yaw, roll and pitch angle plus an integer time, with 65535 marking an angle as unset.
 * The no-argument constructor makes all three angles unset with time 0. isValid and the per-axis
 * checks test for that marker, and formatValue prints unset angles as "no".
 */
package app.control;

import androidx.annotation.NonNull;

import app.muxer.Logger;

import java.util.Locale;

public class Point2 {

	public static final int UNSET_VALUE = 65535;

	public float pitch;
	public float roll;
	public int time;
	public float yaw;

	public Point2() {
		this((float) UNSET_VALUE, (float) UNSET_VALUE, (float) UNSET_VALUE, 0);
	}

	public Point2(float yaw, float roll, float pitch) {
		this(yaw, roll, pitch, 0);
	}

	/**
	 * Parameters come in yaw, roll, pitch, time order, which differs from the order the fields are
	 * declared.
	 */
	public Point2(float yaw, float roll, float pitch, int time) {
		this.yaw = yaw;
		this.roll = roll;
		this.pitch = pitch;
		this.time = time;
	}

	public Point2(Point2 point2) {
		// Copies all four fields, and a null argument throws NullPointerException.
		this(point2.yaw, point2.roll, point2.pitch, point2.time);
	}

	public static boolean isValid(float value) {
		// An exact float comparison is enough here because 65535 is exactly representable as a
		// float, so only a value equal to that number counts as unset.
		return value != ((float) UNSET_VALUE);
	}

	public static String formatValue(float value) {
		// Uses the default locale, so 1.5f may print as "1.50" or "1,50" depending on the device
		// settings.
		return isValid(value) ? String.format(Locale.getDefault(), "%.2f", Float.valueOf(value)) : "no";
	}

	public boolean isPitchValid() {
		return isValid(this.pitch);
	}

	public boolean isRollValid() {
		return isValid(this.roll);
	}

	public boolean isYawValid() {
		return isValid(this.yaw);
	}

	public float getPitch() {
		return this.pitch;
	}

	public float getRoll() {
		return this.roll;
	}

	public int getTime() {
		return this.time;
	}

	public void setTime(int time) {
		this.time = time;
	}

	public float getYaw() {
		return this.yaw;
	}

	public void copyFrom(Point2 point) {
		this.pitch = point.pitch;
		this.roll = point.roll;
		this.yaw = point.yaw;
		this.time = point.time;
		// Logs the source point after all four fields are copied, and this is the only method here
		// that logs.
		Logger.log(point.toString());
	}

	@NonNull
	public String toString() {
		return new StringBuilder("Point{yaw=").append(formatValue(this.yaw)).append(", \troll=").append(formatValue(this.roll)).append(", \tpitch=").append(formatValue(this.pitch)).append(", \ttime=").append(this.time).append('}').toString();
	}

	public void setPitch(float pitch) {
		this.pitch = pitch;
	}

	public void setRoll(float roll) {
		this.roll = roll;
	}

	public void setYaw(float yaw) {
		this.yaw = yaw;
	}
}
