/*
 * Holds one splash ad as a Room row whose columns are the plain fields plus the columns of the
 * embedded watch record, all in this one table; the class only stores values and neither picks nor
 * times an ad itself.
 */
package com.dorratec.zyplay.app.data.db.entities;

import androidx.annotation.Nullable;
import androidx.room.Embedded;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A splash ad as the server sends it (splash_ad of the splash contents) and as it is cached: the
 * file it downloaded to, whether that is a video, whether it closes by itself (period seconds),
 * the language it was fetched in, its window in unix time, and its watch record (embedded, so a
 * new ad has none).
 */
@Entity
public class SplashAd {
    @PrimaryKey
    private int id;
    private String code;
    private String text;
    private String image;
    private String url;
    private String refType;
    private int refId;
    private int type;
    private int period;
    private String region;
    /**
     * The window is kept twice, as the startAt/endAt strings and the startUnix/endUnix numbers;
     * nothing here derives one pair from the other, so each pair stays exactly as it was set.
     */
    private String startAt;
    private String endAt;
    private long startUnix;
    private long endUnix;
    private String filePath;
    private boolean isVideo;
    private boolean isAutoDisappear;
    private String lang;

    /**
     * When every column of the watch record is null on reading, Room leaves this field null, and
     * writing a null here stores null in all of those columns.
     */
    @Nullable
    @Embedded
    private SplashAdWatch splashAdWatch;

    /**
     * Room can build the row through this empty constructor and then fill it through the setters.
     */
    public SplashAd() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getRefType() {
        return refType;
    }

    public void setRefType(String refType) {
        this.refType = refType;
    }

    public int getRefId() {
        return refId;
    }

    public void setRefId(int refId) {
        this.refId = refId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getPeriod() {
        return period;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getStartAt() {
        return startAt;
    }

    public void setStartAt(String startAt) {
        this.startAt = startAt;
    }

    public String getEndAt() {
        return endAt;
    }

    public void setEndAt(String endAt) {
        this.endAt = endAt;
    }

    public long getStartUnix() {
        return startUnix;
    }

    public void setStartUnix(long startUnix) {
        this.startUnix = startUnix;
    }

    public long getEndUnix() {
        return endUnix;
    }

    public void setEndUnix(long endUnix) {
        this.endUnix = endUnix;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public boolean isVideo() {
        return isVideo;
    }

    public void setVideo(boolean video) {
        this.isVideo = video;
    }

    public boolean isAutoDisappear() {
        return isAutoDisappear;
    }

    public void setAutoDisappear(boolean autoDisappear) {
        this.isAutoDisappear = autoDisappear;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    @Nullable
    public SplashAdWatch getSplashAdWatch() {
        return splashAdWatch;
    }

    /**
     * Passing null drops the watch record, which clears its columns the next time the ad is
     * written.
     */
    public void setSplashAdWatch(@Nullable SplashAdWatch splashAdWatch) {
        this.splashAdWatch = splashAdWatch;
    }
}
