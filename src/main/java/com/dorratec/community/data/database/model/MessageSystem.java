/*
 * Holds one system message as a Room row, built by Room through the empty constructor and the
 * setters; the @Ignore constructor lets code set all twelve fields in one call. Values are kept
 * exactly as given.
 */
package com.dorratec.community.data.database.model;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;


/**
 * A system message: a notice (verb) about an object (objectType/objectId) with a title, text and
 * image, until endAt.
 */
@Entity
public class MessageSystem {
    /**
     * The id is supplied by the caller; Room does not generate it.
     */
    @PrimaryKey
    private int id;
    private String createAt;
    /**
     * isRead is an int, 0 until set; its values carry no meaning in this class.
     */
    private int isRead;
    private String verb;
    /**
     * objectId and objectType are read together to name the object the notice is about. objectId
     * is 0 and objectType is null when neither is set.
     */
    private int objectId;
    private String objectType;
    private String title;
    private String content;
    private String nickname;
    private String sourceUrls;
    /**
     * endAt is kept as text and nothing here compares it with the clock, so a message past its end
     * stays in its row until something removes it.
     */
    private String endAt;
    private String image;

    public MessageSystem() {
    }

    /**
     * Arguments follow field order. Several neighbours are Strings, so swapping two of them still
     * compiles.
     */
    @Ignore
    public MessageSystem(int id, String createAt, int isRead, String verb, int objectId, String objectType, String title, String content, String nickname, String sourceUrls, String endAt, String image) {
        this.id = id;
        this.createAt = createAt;
        this.isRead = isRead;
        this.verb = verb;
        this.objectId = objectId;
        this.objectType = objectType;
        this.title = title;
        this.content = content;
        this.nickname = nickname;
        this.sourceUrls = sourceUrls;
        this.endAt = endAt;
        this.image = image;
    }


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public String getVerb() {
        return verb;
    }

    public void setVerb(String verb) {
        this.verb = verb;
    }

    public int getObjectId() {
        return objectId;
    }

    public void setObjectId(int objectId) {
        this.objectId = objectId;
    }

    public String getObjectType() {
        return objectType;
    }

    public void setObjectType(String objectType) {
        this.objectType = objectType;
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

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getSourceUrls() {
        return sourceUrls;
    }

    public void setSourceUrls(String sourceUrls) {
        this.sourceUrls = sourceUrls;
    }

    public String getEndAt() {
        return endAt;
    }

    public void setEndAt(String endAt) {
        this.endAt = endAt;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

}
