/*
 * Holds one record of a time span for a user, with start and end times as strings, a platform and
 * a production label, and renders it as JSON in toString.
 */
package com.dorratec.accountcore.data.statelog;

import com.dorratec.common.util.gson.GsonUtils;

public class AppStateLog {
    private int userId;
    private String startTime;
    private String endTime;
    private String platform;
    private String production;

    /**
     * The platform is not a parameter: every instance starts as "Android", and only setPlatform
     * can change it afterwards.
     */
    public AppStateLog(int userId, String startTime, String endTime, String production) {
        this.userId = userId;
        this.startTime = startTime;
        this.endTime = endTime;
        this.platform = "Android";
        this.production = production;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getPlatform() {
        return platform;
    }

    public String getProduction() {
        return production;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getUserId() {
        return userId;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setProduction(String production) {
        this.production = production;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        // Serializes through GsonUtils with the class passed in, so logging or string
        // concatenation yields the JSON form of the fields rather than the default identity
        // string.
        return GsonUtils.toJson(AppStateLog.class, this);
    }

}
