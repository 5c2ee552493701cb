/*
 * Holds one sent feedback both as a Room row and, through its BaseEntity parent, as an answer of
 * the feedback service. Room fills the stored fields through the empty constructor and the
 * setters. The list of follow-ups is kept out of the table, so it exists only on an object that
 * has been given one.
 */
package com.dorratec.community.data.database.model;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.dorratec.net.BaseEntity;


/**
 * A feedback (problem report or advice) that the user sent, as the server answers it
 * (site/feedback/info, site/feedback/my/list): what it is about, the device and app it came from,
 * and how far it has been dealt with.
 */
@Entity
public class Feedback extends BaseEntity {
    /**
     * The key is the id the feedback already has; Room does not generate one, so a given id
     * addresses a single row.
     */
    @PrimaryKey
    private int id;
    private int userId;
    private String name;
    private String contact;
    private String title;
    private String content;
    /**
     * type and advice_target are free text here. FeedbackSet.Type.from and AdviceType.from turn an
     * unknown or null value into OTHER rather than failing.
     */
    private String type;
    private String platform;
    private String mobileModel;
    private String mobileOSVersion;
    private String appVersion;
    private String deviceModel;
    /**
     * images is one text column; the pictures it names stay in whatever form they were set in.
     */
    private String images;
    private String user_lang;
    private String firmwareVersion;
    /**
     * FeedbackSet.Rate.from takes a string, so this int has to become text first. For example, 3
     * becomes "3" and maps to OFTEN, while 0 matches no rate and falls back to ONCE.
     */
    private int frequency;
    private String advice_target;
    /**
     * FeedbackSet.DealStatus.from also takes a string. For example, 2 as "2" gives DONE, but a
     * value outside 0 to 3, such as 7, gives null, which a caller has to handle.
     */
    private int dealStatus;
    /**
     * createAt and closedAt are kept as the text they arrive as; nothing here parses or compares
     * them.
     */
    private String createAt;
    private String closedAt;
    /**
     * canActive is a plain int whose values are not interpreted here; it is 0 until set.
     */
    private int canActive;
    /** The follow-ups added to this feedback (site/feedback/info); not stored. */
    @Ignore
    private java.util.List<Extras> extras;

    public Feedback() {
    }

    /**
     * Sets every stored field but not extras, which stays null until setExtras is called.
     */
    @Ignore
    public Feedback(int id, int userId, String name, String contact, String title, String content, String type, String platform, String mobileModel, String mobileOSVersion, String appVersion, String deviceModel, String images, String user_lang, String firmwareVersion, int frequency, String advice_target, int dealStatus, String createAt, String closedAt, int canActive) {
        this.id = id;
        this.userId = userId;
        this.name = name;
        this.contact = contact;
        this.title = title;
        this.content = content;
        this.type = type;
        this.platform = platform;
        this.mobileModel = mobileModel;
        this.mobileOSVersion = mobileOSVersion;
        this.appVersion = appVersion;
        this.deviceModel = deviceModel;
        this.images = images;
        this.user_lang = user_lang;
        this.firmwareVersion = firmwareVersion;
        this.frequency = frequency;
        this.advice_target = advice_target;
        this.dealStatus = dealStatus;
        this.createAt = createAt;
        this.closedAt = closedAt;
        this.canActive = canActive;
    }


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getMobileModel() {
        return mobileModel;
    }

    public void setMobileModel(String mobileModel) {
        this.mobileModel = mobileModel;
    }

    public String getMobileOSVersion() {
        return mobileOSVersion;
    }

    public void setMobileOSVersion(String mobileOSVersion) {
        this.mobileOSVersion = mobileOSVersion;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public String getUser_lang() {
        return user_lang;
    }

    public void setUser_lang(String user_lang) {
        this.user_lang = user_lang;
    }

    public String getFirmwareVersion() {
        return firmwareVersion;
    }

    public void setFirmwareVersion(String firmwareVersion) {
        this.firmwareVersion = firmwareVersion;
    }

    public int getFrequency() {
        return frequency;
    }

    public void setFrequency(int frequency) {
        this.frequency = frequency;
    }

    public String getAdvice_target() {
        return advice_target;
    }

    public void setAdvice_target(String advice_target) {
        this.advice_target = advice_target;
    }

    public int getDealStatus() {
        return dealStatus;
    }

    public void setDealStatus(int dealStatus) {
        this.dealStatus = dealStatus;
    }

    public String getCreateAt() {
        return createAt;
    }

    public void setCreateAt(String createAt) {
        this.createAt = createAt;
    }

    public String getClosedAt() {
        return closedAt;
    }

    public void setClosedAt(String closedAt) {
        this.closedAt = closedAt;
    }

    public int getCanActive() {
        return canActive;
    }

    public void setCanActive(int canActive) {
        this.canActive = canActive;
    }

    /**
     * Returns null for a feedback loaded from the database, since Room skips this field. It also
     * returns null for one made by either constructor until setExtras is called.
     */
    public java.util.List<Extras> getExtras() {
        return extras;
    }

    public void setExtras(java.util.List<Extras> extras) {
        this.extras = extras;
    }

    /** A follow-up to a feedback: its text, when it was added, and its pictures (comma-separated urls). */
    public static class Extras {
        /**
         * Extras is not a Room entity; it only travels inside the ignored list of Feedback, so its
         * fields never reach the table.
         */
        private String content;
        /**
         * The name is createdAt here but createAt in Feedback; each getter reads only its own
         * field.
         */
        private String createdAt;
        private String files;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public String getFiles() {
            return files;
        }

        public void setFiles(String files) {
            this.files = files;
        }
    }
}
