package app.device.rx;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Locale;

/**
 * A firmware version as the devices report it: a decimal number such as 1.95 (the register holds
 * it times 100). Versions compare by value; toString gives two decimals, e.g. "1.70".
 */
public class FirmwareVersion implements Comparable<FirmwareVersion>, Parcelable {
    public final double value;

    public FirmwareVersion(double value) {
        this.value = value;
    }

    protected FirmwareVersion(Parcel in) {
        this.value = in.readDouble();
    }

    public double getValue() {
        return value;
    }

    /** True when this version is the same as or newer than other; a null other counts as 0. */
    public boolean isAtLeast(FirmwareVersion other) {
        return compareTo(other) >= 0;
    }

    public boolean isGreaterThan(FirmwareVersion other) { return compareTo(other) > 0; }
    public boolean isLessThan(FirmwareVersion other) { return compareTo(other) < 0; }

    public boolean isZero() {
        return value == 0.0;
    }

    /**
     * Whether the gimbal runs firmware that reports its version (not 0), which the point-to-point
     * moves (moving timelapse) rely on.
     */
    public boolean isSupported() {
        return !isZero();
    }

    public boolean isVersionSupported() {
        return isSupported();
    }

    @Override
    public int compareTo(FirmwareVersion other) {
        return Double.compare(value, other == null ? 0.0 : other.value);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof FirmwareVersion && Double.compare(((FirmwareVersion) o).value, value) == 0;
    }

    @Override
    public int hashCode() {
        return Double.valueOf(value).hashCode();
    }

    @Override
    public String toString() {
        return String.format(Locale.US, "%.2f", value);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(value);
    }

    public static final Creator<FirmwareVersion> CREATOR = new Creator<FirmwareVersion>() {
        @Override
        public FirmwareVersion createFromParcel(Parcel source) {
            return new FirmwareVersion(source);
        }

        @Override
        public FirmwareVersion[] newArray(int size) {
            return new FirmwareVersion[size];
        }
    };
}
