/*
 * Holds one flat record pairing a circle's position and profile with a user's location and
 * profile, and compares records by value. The circle coordinates are doubles, while every
 * distance, address and other descriptive value is kept as a String. Objects are built in one of
 * two ways: from an id alone and then filled through setters, or from the long constructor in one
 * step. equals and hashCode read the same seventeen fields, so equal objects always share a hash.
 */
package com.dorratec.community.data.database.model;

public class Social {

    private int id;


    /**
     * Kept as raw doubles and compared bit-exactly in equals, so two readings that differ only in
     * the last digit make the objects unequal.
     */
    private double circleLatitude;
    private double circleLongitude;
    private String circleCountry;
    private String circleCity;
    private String circleAddress;
    private String circleImageAvatar;
    /**
     * Distances are text rather than numbers, so nothing in this class can sort or compute with
     * them.
     */
    private String circleDistance;
    private String circleWork;
    private String userCountry;
    private String userCity;
    private String userAddress;
    private String userLocation;
    private String userName;
    private String userImageAvatar;
    private String userDistance;
    private String userWork;
    /**
     * These three fields are set only through their setters. Neither constructor assigns them, and
     * equals and hashCode ignore them, so two objects that differ only here are equal.
     */
    private String themName;
    private String activityName;
    private String type;

    /**
     * Leaves every other field at its default until setters fill it in: null for strings and 0.0
     * for the coordinates.
     */
    public Social(int id) {
        this.id = id;
    }

    /**
     * Arguments are positional and most are Strings, so swapping two of them still compiles. The
     * order is id, the circle fields, then the user fields ending with userWork.
     */
    public Social(int id,double circleLatitude, double circleLongitude,
             String circleCountry, String circleCity, String circleAddress,
             String circleImageAvatar, String circleDistance, String circleWork,String userCountry, String userCity, String userAddress,String userLocation
    ,String userName, String userImageAvatar,String userDistance,String userWork) {
        this.id = id;
        this.circleLatitude = circleLatitude;
        this.circleLongitude = circleLongitude;
        this.circleCountry = circleCountry;
        this.circleCity = circleCity;
        this.circleAddress = circleAddress;
        this.circleImageAvatar=circleImageAvatar;
        this.circleDistance=circleDistance;
        this.circleWork=circleWork;
        this.userCountry=userCountry;
        this.userCity=userCity;
        this.userAddress=userAddress;

        this.userLocation=userLocation;
        this.userName=userName;
        this.userImageAvatar=userImageAvatar;
        this.userDistance=userDistance;
        this.userWork=userWork;
    }

    /**
     * Uses instanceof rather than a class check, so an instance of a subclass can compare equal to
     * a plain Social. Fields are checked in declaration order, and the first mismatch returns
     * false.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Social)) return false;
        Social social = (Social) o;
        if (id != social.id) return false;
        // Unlike ==, Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0,
        // which keeps equals consistent with the bit-based hash below.
        if (Double.compare(social.circleLatitude, circleLatitude) != 0) return false;
        if (Double.compare(social.circleLongitude, circleLongitude) != 0) return false;
        // Null-safe comparison: two nulls match, but a null and a non-null value do not. Each
        // String field below repeats this pattern.
        if (circleCountry != null ? !circleCountry.equals(social.circleCountry) : social.circleCountry != null) return false;
        if (circleCity != null ? !circleCity.equals(social.circleCity) : social.circleCity != null) return false;
        if (circleAddress != null ? !circleAddress.equals(social.circleAddress) : social.circleAddress != null) return false;
        if (circleImageAvatar != null ? !circleImageAvatar.equals(social.circleImageAvatar) : social.circleImageAvatar != null) return false;
        if (circleDistance != null ? !circleDistance.equals(social.circleDistance) : social.circleDistance != null) return false;
        if (circleWork != null ? !circleWork.equals(social.circleWork) : social.circleWork != null) return false;

        if (userCountry != null ? !userCountry.equals(social.userCountry) : social.userCountry != null) return false;
        if (userCity != null ? !userCity.equals(social.userCity) : social.userCity != null) return false;
        if (userAddress != null ? !userAddress.equals(social.userAddress) : social.userAddress != null) return false;

        if (userLocation != null ? !userLocation.equals(social.userLocation) : social.userLocation != null) return false;
        if (userName != null ? !userName.equals(social.userName) : social.userName != null) return false;
        if (userImageAvatar != null ? !userImageAvatar.equals(social.userImageAvatar) : social.userImageAvatar != null) return false;
        if (userDistance != null ? !userDistance.equals(social.userDistance) : social.userDistance != null) return false;
        return userWork != null ? userWork.equals(social.userWork) : social.userWork == null;
    }

    /**
     * Folds the same fields equals reads, starting from id and multiplying by 31 at each step.
     * Integer overflow simply wraps, which is harmless for a hash.
     */
    @Override
    public int hashCode() {
        int result;
        long temp;
        result = id;
        // A double is hashed by xoring the high and low halves of its 64 bits into 32. For 1.0,
        // the bits 0x3FF0000000000000 fold to 0x3FF00000.
        temp = Double.doubleToLongBits(circleLatitude);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(circleLongitude);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        // A null String contributes 0, matching equals, where two nulls count as equal.
        result = 31 * result + (circleCountry != null ? circleCountry.hashCode() : 0);
        result = 31 * result + (circleCity != null ? circleCity.hashCode() : 0);
        result = 31 * result + (circleAddress != null ? circleAddress.hashCode() : 0);
        result = 31 * result + (circleImageAvatar != null ? circleImageAvatar.hashCode() : 0);
        result = 31 * result + (circleDistance != null ? circleDistance.hashCode() : 0);
        result = 31 * result + (circleWork != null ? circleWork.hashCode() : 0);

        result = 31 * result + (userCountry != null ? userCountry.hashCode() : 0);
        result = 31 * result + (userCity != null ? userCity.hashCode() : 0);
        result = 31 * result + (userAddress != null ? userAddress.hashCode() : 0);
        result = 31 * result + (userLocation != null ? userLocation.hashCode() : 0);
        result = 31 * result + (userName != null ? userName.hashCode() : 0);
        result = 31 * result + (userImageAvatar != null ? userImageAvatar.hashCode() : 0);
        result = 31 * result + (userDistance != null ? userDistance.hashCode() : 0);
        result = 31 * result + (userWork != null ? userWork.hashCode() : 0);
        return result;
    }


    public String getActivityName() {
        return activityName;
    }

    public String getCircleAddress() {
        return circleAddress;
    }

    public String getCircleCity() {
        return circleCity;
    }

    public String getCircleCountry() {
        return circleCountry;
    }

    public String getCircleDistance() {
        return circleDistance;
    }

    public String getCircleImageAvatar() {
        return circleImageAvatar;
    }

    public double getCircleLatitude() {
        return circleLatitude;
    }

    public double getCircleLongitude() {
        return circleLongitude;
    }

    public String getCircleWork() {
        return circleWork;
    }

    public int getId() {
        return id;
    }

    public String getThemName() {
        return themName;
    }

    public String getType() {
        return type;
    }

    public String getUserAddress() {
        return userAddress;
    }

    public String getUserCity() {
        return userCity;
    }

    public String getUserCountry() {
        return userCountry;
    }

    public String getUserDistance() {
        return userDistance;
    }

    public String getUserImageAvatar() {
        return userImageAvatar;
    }

    public String getUserLocation() {
        return userLocation;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserWork() {
        return userWork;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public void setCircleAddress(String circleAddress) {
        this.circleAddress = circleAddress;
    }

    public void setCircleCity(String circleCity) {
        this.circleCity = circleCity;
    }

    public void setCircleCountry(String circleCountry) {
        this.circleCountry = circleCountry;
    }

    public void setCircleDistance(String circleDistance) {
        this.circleDistance = circleDistance;
    }

    public void setCircleImageAvatar(String circleImageAvatar) {
        this.circleImageAvatar = circleImageAvatar;
    }

    public void setCircleLatitude(double circleLatitude) {
        this.circleLatitude = circleLatitude;
    }

    public void setCircleLongitude(double circleLongitude) {
        this.circleLongitude = circleLongitude;
    }

    public void setCircleWork(String circleWork) {
        this.circleWork = circleWork;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setThemName(String themName) {
        this.themName = themName;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserAddress(String userAddress) {
        this.userAddress = userAddress;
    }

    public void setUserCity(String userCity) {
        this.userCity = userCity;
    }

    public void setUserCountry(String userCountry) {
        this.userCountry = userCountry;
    }

    public void setUserDistance(String userDistance) {
        this.userDistance = userDistance;
    }

    public void setUserImageAvatar(String userImageAvatar) {
        this.userImageAvatar = userImageAvatar;
    }

    public void setUserLocation(String userLocation) {
        this.userLocation = userLocation;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserWork(String userWork) {
        this.userWork = userWork;
    }
}
