/*
 * Holds one like message as a Room row. Room builds it through the empty constructor and the
 * setters, and code that has all twelve values at hand can use the @Ignore constructor instead.
 * Each field is stored as given, with no checks.
 */
package com.dorratec.community.data.database.model;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;


/**
 * A "liked your work" message: who liked (user, nickname, avatar), which work or circle article, and
 * whether it was read.
 */
@Entity
public class MessageLike {
    /**
     * The id is the one the message already has; Room does not generate it.
     */
    @PrimaryKey
    private int id;
    private int userId;
    private String nickname;
    private String avatar;
    /**
     * verified and isRead are ints rather than booleans; this class gives no meaning to their
     * values, and both are 0 until set.
     */
    private int verified;
    /**
     * workType is free text. circleArticleId and postId are plain ints that stay 0 when neither
     * the constructor nor the setters fill them.
     */
    private String workType;
    private int circleArticleId;
    private int postId;
    private String sourceUrls;
    private String createAt;
    private int isRead;
    private String targetText;

    public MessageLike() {
    }

    /**
     * Takes the fields in declaration order. Since many neighbours share a type, swapping two int
     * or two String arguments compiles without error.
     */
    @Ignore
    public MessageLike(int id, int userId, String nickname, String avatar, int verified, String workType, int circleArticleId, int postId, String sourceUrls, String createAt, int isRead, String targetText) {
        this.id = id;
        this.userId = userId;
        this.nickname = nickname;
        this.avatar = avatar;
        this.verified = verified;
        this.workType = workType;
        this.circleArticleId = circleArticleId;
        this.postId = postId;
        this.sourceUrls = sourceUrls;
        this.createAt = createAt;
        this.isRead = isRead;
        this.targetText = targetText;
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

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getVerified() {
        return verified;
    }

    public void setVerified(int verified) {
        this.verified = verified;
    }

    public String getWorkType() {
        return workType;
    }

    public void setWorkType(String workType) {
        this.workType = workType;
    }

    public int getCircleArticleId() {
        return circleArticleId;
    }

    public void setCircleArticleId(int circleArticleId) {
        this.circleArticleId = circleArticleId;
    }

    public int getPostId() {
        return postId;
    }

    public void setPostId(int postId) {
        this.postId = postId;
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

    public int getIsRead() {
        return isRead;
    }

    /**
     * Changes only this object; the stored row keeps its old value until the object is written
     * back.
     */
    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public String getTargetText() {
        return targetText;
    }

    public void setTargetText(String targetText) {
        this.targetText = targetText;
    }

}
