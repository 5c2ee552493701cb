/*
 * Wraps a double with ordering, value equality, decimal formatting through StringUtils, and Parcel
 * support, so instances can be compared and passed between Android components.
 */
package app.control;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.Objects;

import util.StringUtils;

public class DoubleValue implements Comparable<DoubleValue>, Parcelable {

    public final double value;

    public DoubleValue(double value) {
        this.value = value;
    }

    @Override
    public int compareTo(DoubleValue o) {
        // A null argument is compared as 0.0, so new DoubleValue(-1).compareTo(null) is negative.
        // Double.compare places NaN above every value and -0.0 below 0.0.
        return o == null ? Double.compare(this.value, 0) : Double.compare(this.value, o.value);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public boolean isLessThan(DoubleValue o) {
        return compareTo(o) < 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        DoubleValue that = (DoubleValue) o;
        // Uses Double.compare rather than ==, so NaN equals NaN and 0.0 differs from -0.0,
        // matching compareTo. Because of getClass, a subclass instance never equals a plain
        // DoubleValue.
        return Double.compare(that.value, value) == 0;
    }

    public boolean isGreaterThan(DoubleValue o) {
        return compareTo(o) > 0;
    }

    @Override
    public int hashCode() {
        return Objects.hash(value);
    }

    @NonNull
    @Override
    public String toString() {
        return StringUtils.format(value);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.value);
    }

    /**
     * Reads back the single double that writeToParcel writes, so the two must keep the same field
     * order.
     */
    public DoubleValue(Parcel in) {
        this.value = in.readDouble();
    }

    public static final Creator<DoubleValue> CREATOR = new Creator<DoubleValue>() {
        @Override
        public DoubleValue createFromParcel(Parcel source) {
            return new DoubleValue(source);
        }

        @Override
        public DoubleValue[] newArray(int size) {
            return new DoubleValue[size];
        }
    };
}
