/*
 * Room entity caching one circle query under its param string, together with the query's type,
 * longitude, latitude and radius, a next page number, a count and a list of integer ids. Room
 * builds rows through the eight-argument constructor. The two constructors marked @Ignore are for
 * code that has only a position and radius, or only a key, and they leave every other field at its
 * default of null or 0. equals and hashCode cover all eight fields, so two results match only when
 * every query value and the whole id list agree.
 */
package com.dorratec.community.data.database.model;

import app.database.MessageTypeConverters;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.TypeConverters;

import java.util.List;

/**
 * param alone is the key, so two results with the same param but different coordinates cannot be
 * stored side by side.
 */
@Entity(primaryKeys = {"param"})
@TypeConverters({MessageTypeConverters.class})
public class CircleResult {
    private String circleType;
    // Coordinates and radius are boxed Doubles, so they can be null, and equals compares them
    // null-safely.
    private Double longitude;
    private Double latitude;
    private Double radius;
    @NonNull
    private String param;
    private int nextPage;
    private int count;
    private List<Integer> idList;

    // Sets only the three numeric query values; all other fields keep their defaults, null for
    // objects and 0 for ints.
    @Ignore
    public CircleResult(Double longitude, Double latitude, Double radius) {
        this.longitude = longitude;
        this.latitude = latitude;
        this.radius = radius;
    }

    // Sets only the key; the remaining fields stay null or 0.
    @Ignore
    public CircleResult(@NonNull String param) {
        this.param = param;
    }

    // Room uses this constructor because the other two are marked @Ignore; its parameter names
    // must keep matching the field names.
    public CircleResult(@NonNull String circleType, Double longitude, Double latitude, Double radius, int nextPage, int count, @NonNull String param, List<Integer> idList) {
        this.circleType = circleType;
        this.longitude = longitude;
        this.latitude = latitude;
        this.radius = radius;
        this.nextPage = nextPage;
        this.count = count;
        this.param = param;
        this.idList = idList;
    }

    @NonNull
    public String getCircleType() {
        return circleType;
    }

    public int getCount() {
        return count;
    }

    public List<Integer> getIdList() {
        return idList;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public int getNextPage() {
        return nextPage;
    }

    @NonNull
    public String getParam() {
        return param;
    }

    public Double getRadius() {
        return radius;
    }

    public void setCircleType(@NonNull String circleType) {
        this.circleType = circleType;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setIdList(List<Integer> idList) {
        this.idList = idList;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setNextPage(int nextPage) {
        this.nextPage = nextPage;
    }

    public void setParam(@NonNull String param) {
        this.param = param;
    }

    public void setRadius(Double radius) {
        this.radius = radius;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // An instanceof check is used instead of comparing classes, so an instance of a subclass
        // can still compare equal to a CircleResult.
        if (!(o instanceof CircleResult)) return false;

        CircleResult that = (CircleResult) o;

        if (nextPage != that.nextPage) return false;
        if (count != that.count) return false;
        if (!circleType.equals(that.circleType)) return false;
        // Double.equals compares bit patterns, so NaN equals NaN here, while 0.0 and -0.0 are
        // unequal.
        if (longitude != null ? !longitude.equals(that.longitude) : that.longitude != null)
            return false;
        if (latitude != null ? !latitude.equals(that.latitude) : that.latitude != null)
            return false;
        if (radius != null ? !radius.equals(that.radius) : that.radius != null) return false;
        if (!param.equals(that.param)) return false;
        return idList != null ? idList.equals(that.idList) : that.idList == null;

    }

    @Override
    public int hashCode() {
        // The fields are hashed in the same order that equals compares them, and each Double uses
        // its own hashCode, which agrees with Double.equals.
        int result = circleType.hashCode();
        result = 31 * result + (longitude != null ? longitude.hashCode() : 0);
        result = 31 * result + (latitude != null ? latitude.hashCode() : 0);
        result = 31 * result + (radius != null ? radius.hashCode() : 0);
        result = 31 * result + nextPage;
        result = 31 * result + count;
        result = 31 * result + param.hashCode();
        result = 31 * result + (idList != null ? idList.hashCode() : 0);
        return result;
    }
}
