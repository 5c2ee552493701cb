/*
 * Holds one appeal as a Room row. Room builds it through the public empty constructor and fills it
 * with the setters, while both @Ignore constructors let code create an appeal by hand, either in
 * full or from an id alone. Nothing here checks or converts a value; each getter returns what was
 * last set.
 */
package com.dorratec.community.data.database.model;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;


/**
 * A user's appeal against an approval (review) or punishment. Stored on its own and embedded in
 * Article and Works (prefix appeal_); a new appeal is first known only by its id.
 */
@Entity
public class Appeal {
    /**
     * The key is not generated by Room, so whoever creates the appeal must give it the id it is
     * known by. Two appeals with the same id share one row key.
     */
    @PrimaryKey
    private int id;
    /**
     * Column names come from the field names, so renaming a field here renames its column, and the
     * stored table has to follow.
     */
    private String approval_id;
    private String appeal_reason;
    private String punish_id;
    /**
     * classify and status are plain ints with no meaning given here; an appeal built from its id
     * alone has 0 in both.
     */
    private int classify;
    private int status;
    private String sourceUrls;
    private String createAt;
    private String refuse_reason;
    private String comment;

    public Appeal() {
    }

    @Ignore
    public Appeal(int id, String approval_id, String appeal_reason, String punish_id, int classify, int status, String sourceUrls, String createAt, String refuse_reason, String comment) {
        this.id = id;
        this.approval_id = approval_id;
        this.appeal_reason = appeal_reason;
        this.punish_id = punish_id;
        this.classify = classify;
        this.status = status;
        this.sourceUrls = sourceUrls;
        this.createAt = createAt;
        this.refuse_reason = refuse_reason;
        this.comment = comment;
    }

    @Ignore
    public Appeal(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getApproval_id() {
        return approval_id;
    }

    public void setApproval_id(String approval_id) {
        this.approval_id = approval_id;
    }

    public String getAppeal_reason() {
        return appeal_reason;
    }

    public void setAppeal_reason(String appeal_reason) {
        this.appeal_reason = appeal_reason;
    }

    public String getPunish_id() {
        return punish_id;
    }

    public void setPunish_id(String punish_id) {
        this.punish_id = punish_id;
    }

    public int getClassify() {
        return classify;
    }

    public void setClassify(int classify) {
        this.classify = classify;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getSourceUrls() {
        return sourceUrls;
    }

    public void setSourceUrls(String sourceUrls) {
        this.sourceUrls = sourceUrls;
    }

    public String getCreateAt() {
        return createAt;
    }

    public void setCreateAt(String createAt) {
        this.createAt = createAt;
    }

    public String getRefuse_reason() {
        return refuse_reason;
    }

    public void setRefuse_reason(String refuse_reason) {
        this.refuse_reason = refuse_reason;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

}
