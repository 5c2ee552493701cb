/*
 * Room entity and Gson model for one video template: titles in three languages, cover and video
 * URLs, duration, clip count, aspect ratio, resource size, template kind and download state. The
 * getShow getters turn these into display strings: a title picked by app language, a duration, a
 * size and a clip count. It is Serializable, so an instance can travel in an Intent or Bundle, and
 * its Timestamp column is stored through TypeDateConverters.
 */
package com.dorratec.editor.data.database.model;

import androidx.annotation.Nullable;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.google.gson.annotations.SerializedName;

import java.sql.Timestamp;

import app.context.LanguageHelper;
import app.util.MathUtils2;

@Entity
@TypeConverters(TypeDateConverters.class)
public class TemplateData implements java.io.Serializable {

    /**
     * The key is not generated; it comes from the caller or the JSON, so ids must be unique across
     * templates.
     */
    @PrimaryKey
    private int id;
    private String titleZh;
    private String titleTw;
    private String titleEn;
    private String coverUrl;
    private String videoUrl;
    private double videoTime;
    private int videoCount;
    private String videoRatio;
    private int resSize;
    /**
     * Gson reads this from the "isPkg" key: 1 counts as a package template, 0 counts as both
     * built-in and file template, and any other value makes all three checks false.
     */
    @SerializedName("isPkg")
    private int templateType;

    /**
     * Not stored, so a row loaded by Room always comes back with false here.
     */
    @Ignore
    private boolean isEmpty = false;

    private boolean downloadFinished = false;

    @Nullable
    private Timestamp downloadTimestamp;

    public final static String VIDEO_RADIO_16_9 = "16:9";
    public final static String VIDEO_RADIO_9_16 = "9:16";

    /**
     * Room ignores this constructor and uses the twelve-argument one; this one leaves every field
     * at its default.
     */
    @Ignore
    public TemplateData() {
    }

    /**
     * downloadTimestamp is not a parameter, so Room fills it through its setter after
     * construction.
     */
    public TemplateData(int id, String titleZh, String titleTw, String titleEn,
                        String coverUrl, String videoUrl, double videoTime, int videoCount, String videoRatio,int resSize,int templateType,
                        boolean downloadFinished) {
        this();
        this.id = id;
        this.titleZh = titleZh;
        this.titleTw = titleTw;
        this.titleEn = titleEn;
        this.coverUrl = coverUrl;
        this.videoUrl = videoUrl;
        this.videoTime = videoTime;
        this.videoCount = videoCount;
        this.videoRatio = videoRatio;
        this.resSize = resSize;
        this.templateType = templateType;
        this.downloadFinished = downloadFinished;
    }

    public String getShowTitle() {
        String text = null;
        // The language is compared with lowercase literals, so it must be non-null and already
        // lowercase: "zh" or "zh_cn" picks titleZh, "zh_tw" picks titleTw, and "en" or anything
        // else, such as "fr" or "zh_CN", picks titleEn.
        String language = LanguageHelper.getLanguage();
        if (language.equals("zh".toLowerCase())
                || language.equals("zh_CN".toLowerCase())) {
            text = getTitleZh();
        } else if (language.equals("zh_TW".toLowerCase())) {
            text = getTitleTw();
        } else if (language.equals("en".toLowerCase())) {
            text = getTitleEn();
        } else {
            text = getTitleEn();
        }
        // A missing title becomes an empty string, so callers never get null.
        if (text == null) {
            text = "";
        }
        return text;
    }

    public String getShowVideoTime(){
        // The cast truncates toward zero, so 12.7 gives 12".
        return (int)videoTime+"\"";
    }

    public String getShowVideoTimeSecond(){
        // Uses the default locale and one decimal, so 12.75 gives 12.8s, and some locales print a
        // comma instead of the point.
        return String.format("%.1f", videoTime)+"s";
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    @Nullable
    public Timestamp getDownloadTimestamp() {
        return downloadTimestamp;
    }

    public int getId() {
        return id;
    }

    public int getResSize() {
        return resSize;
    }

    public String getShowResSize() {
        // A size of zero or below shows as an empty string rather than a formatted zero.
        if (resSize>0) {
            return MathUtils2.formatSize(resSize, 1);
        }
        return "";
    }

    public int getTemplateType() {
        return templateType;
    }

    public String getTitleEn() {
        return titleEn;
    }

    public String getTitleTw() {
        return titleTw;
    }

    public String getTitleZh() {
        return titleZh;
    }

    public int getVideoCount() {
        return videoCount;
    }

    public String getShowVideoCount() {
        // Appends p to the count, so 3 gives 3p.
        return getVideoCount()+"p";
    }
    
    public String getVideoRatio() {
        return videoRatio;
    }

    public double getVideoTime() {
        return videoTime;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public boolean isDownloadFinished() {
        return downloadFinished;
    }

    public boolean isEmpty() {
        return isEmpty;
    }

    public boolean isBuiltInTemplate() {
        return templateType == 0;
    }

    public boolean isPkgTemplate() {
        return templateType == 1;
    }

    public boolean isFileTemplate() {
        return templateType == 0;
    }


    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setDownloadFinished(boolean downloadFinished) {
        this.downloadFinished = downloadFinished;
    }

    public void setDownloadTimestamp(@Nullable Timestamp downloadTimestamp) {
        this.downloadTimestamp = downloadTimestamp;
    }

    public void setEmpty(boolean empty) {
        isEmpty = empty;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setResSize(int resSize) {
        this.resSize = resSize;
    }

    public void setTemplateType(int templateType) {
        this.templateType = templateType;
    }

    public void setTitleEn(String titleEn) {
        this.titleEn = titleEn;
    }

    public void setTitleTw(String titleTw) {
        this.titleTw = titleTw;
    }

    public void setTitleZh(String titleZh) {
        this.titleZh = titleZh;
    }

    public void setVideoCount(int videoCount) {
        this.videoCount = videoCount;
    }

    public void setVideoRatio(String videoRatio) {
        this.videoRatio = videoRatio;
    }

    public void setVideoTime(double videoTime) {
        this.videoTime = videoTime;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    @Override
    public String toString() {
        // This class does not override hashCode, so super.hashCode() is Object's identity hash and
        // two instances with equal fields print different values.
        return "TemplateData{" +
                "id=" + id +
                ", titleZh='" + titleZh + '\'' +
                ", downloadFinished=" + downloadFinished +
                ", downloadTimestamp=" + downloadTimestamp +
                ", hash=" + super.hashCode();
    }
}
