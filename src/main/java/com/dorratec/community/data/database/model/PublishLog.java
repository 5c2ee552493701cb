/*
 * Holds one failed-publish log as a Room row whose key Room generates. Room itself uses the empty
 * constructor and the setters. The short constructor lets code build a log without knowing its
 * key, and the full one keeps a key that already exists.
 */
package com.dorratec.community.data.database.model;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;


/**
 * The log of a publish that failed: who, which post, why, the two uploaded files and when; kept
 * until it has been sent to the server.
 */
@Entity
public class PublishLog {
    /**
     * With autoGenerate, Room treats a key of 0 as unset and picks a new one on insert.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    /**
     * Every column except id is text, userId and postId included; nothing here parses them, so an
     * id held as a number must be turned into a string first.
     */
    private String userId;
    private String postId;
    private String phoneid;
    private String reason;
    private String reasonCode;
    private String sourceUrl1;
    private String sourceUrl2;
    /**
     * failAt is kept as the text it was given; it is not parsed here.
     */
    private String failAt;
    private String version;

    public PublishLog() {
    }

    /**
     * Keeps the id it is passed. A non-zero id names one row key, so inserting two logs with the
     * same id puts them on the same key.
     */
    @Ignore
    public PublishLog(int id, String userId, String postId, String phoneid, String reason, String reasonCode, String sourceUrl1, String sourceUrl2, String failAt, String version) {
        this.id = id;
        this.userId = userId;
        this.postId = postId;
        this.phoneid = phoneid;
        this.reason = reason;
        this.reasonCode = reasonCode;
        this.sourceUrl1 = sourceUrl1;
        this.sourceUrl2 = sourceUrl2;
        this.failAt = failAt;
        this.version = version;
    }

    @Ignore
    public PublishLog(String userId, String postId, String phoneid, String reason, String reasonCode, String sourceUrl1,
                      String sourceUrl2, String failAt, String version) {
        // Passes 0 as the id so that Room assigns the key when the log is inserted.
        this(0, userId, postId, phoneid, reason, reasonCode, sourceUrl1, sourceUrl2, failAt, version);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPostId() {
        return postId;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public String getPhoneid() {
        return phoneid;
    }

    public void setPhoneid(String phoneid) {
        this.phoneid = phoneid;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getReasonCode() {
        return reasonCode;
    }

    public void setReasonCode(String reasonCode) {
        this.reasonCode = reasonCode;
    }

    public String getSourceUrl1() {
        return sourceUrl1;
    }

    public void setSourceUrl1(String sourceUrl1) {
        this.sourceUrl1 = sourceUrl1;
    }

    public String getSourceUrl2() {
        return sourceUrl2;
    }

    public void setSourceUrl2(String sourceUrl2) {
        this.sourceUrl2 = sourceUrl2;
    }

    public String getFailAt() {
        return failAt;
    }

    public void setFailAt(String failAt) {
        this.failAt = failAt;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

}
