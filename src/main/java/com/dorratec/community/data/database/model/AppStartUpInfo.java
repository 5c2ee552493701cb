/*
 * Room entity holding one app start-up record: user id, language, phone id, operating system and
 * its version, app id and version, and start time, all stored as strings. Room generates the row
 * id on insert, so an object that carries id 0 is treated as new and receives the next id. equals,
 * hashCode and toString each cover all nine fields.
 */
package com.dorratec.community.data.database.model;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.util.Objects;

/**
 * 客户端APP基本数据
 */
@Entity
public class AppStartUpInfo {
    /**
     * With autoGenerate, Room treats 0 as unset on insert and assigns a new id; any other value is
     * written as given.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String userId;
    private String lang;
    private String phoneid;
    private String os;
    private String osVersion;
    private String appId;
    private String appVersion;
    private String startupAt;

    /**
     * Ignored by Room, which builds rows through the nine-argument constructor; here every string
     * starts null and id starts at 0.
     */
    @Ignore
    public AppStartUpInfo(){}

    public AppStartUpInfo(int id, String userId, String lang, String phoneid, String os, String osVersion, String appId, String appVersion, String startupAt) {
        this.id = id;
        this.userId = userId;
        this.lang = lang;
        this.phoneid = phoneid;
        this.os = os;
        this.osVersion = osVersion;
        this.appId = appId;
        this.appVersion = appVersion;
        this.startupAt = startupAt;
    }

    public int getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public String getLang() {
        return lang;
    }

    public String getPhoneid() {
        return phoneid;
    }

    public String getOs() {
        return os;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getStartupAt() {
        return startupAt;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setPhoneid(String phoneid) {
        this.phoneid = phoneid;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setStartupAt(String startupAt) {
        this.startupAt = startupAt;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        AppStartUpInfo that = (AppStartUpInfo) obj;
        // Includes id, so a record does not equal its own copy read back after insert when the
        // copy has the generated id and the original still holds 0.
        return id == that.id && Objects.equals(userId, that.userId) && Objects.equals(lang, that.lang) && Objects.equals(phoneid, that.phoneid) && Objects.equals(os, that.os) && Objects.equals(osVersion, that.osVersion) && Objects.equals(appId, that.appId) && Objects.equals(appVersion, that.appVersion) && Objects.equals(startupAt, that.startupAt);
    }

    @Override
    public int hashCode() {
        // Objects.hash boxes id and counts each null string as 0, so partly filled records still
        // hash.
        return Objects.hash(id, userId, lang, phoneid, os, osVersion, appId, appVersion, startupAt);
    }

    @Override
    public String toString() {
        // Prints every field with string values in single quotes, so a null shows as 'null' and
        // cannot be told apart from the text "null".
        return "AppStartUpInfo{" +
                "id=" + id +
                ", userId='" + userId + '\'' +
                ", lang='" + lang + '\'' +
                ", phoneid='" + phoneid + '\'' +
                ", os='" + os + '\'' +
                ", osVersion='" + osVersion + '\'' +
                ", appId='" + appId + '\'' +
                ", appVersion='" + appVersion + '\'' +
                ", startupAt='" + startupAt + '\'' +
                '}';
    }
}
