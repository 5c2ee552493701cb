/*
 * Room entity for one private-message list entry keyed by id. It holds a user's profile, the
 * message content, a createAt string, an int read flag and an unread count. Room uses the
 * nine-argument constructor because the empty one is @Ignore. equals and hashCode go through
 * java.util.Objects over the same nine fields.
 */
package com.dorratec.community.data.database.model;

import androidx.room.Entity;
import androidx.room.Ignore;

import java.util.Objects;

@Entity(primaryKeys = "id")
public class MessageLetter {
    private int id;
    private int userId;
    private String nickname;
    private String avatar;
    private int verified;
    private String content;
    private String createAt;
    private int isRead;
    /**
     * The underscore carries into the column name unread_count and into the getter and setter
     * names, which Room needs in order to pair them with this field.
     */
    private int unread_count;

    public MessageLetter(int id, int userId, String nickname, String avatar, int verified, String content, String createAt, int isRead, int unread_count) {
        this.id = id;
        this.userId = userId;
        this.nickname = nickname;
        this.avatar = avatar;
        this.verified = verified;
        this.content = content;
        this.createAt = createAt;
        this.isRead = isRead;
        this.unread_count = unread_count;
    }

    /**
     * Ignored by Room; leaves ints at 0 and strings null.
     */
    @Ignore
    public MessageLetter() {
    }

    /**
     * Objects.equals treats two nulls as equal and never calls equals on a null field.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        MessageLetter that = (MessageLetter) o;
        return id == that.id &&
                userId == that.userId &&
                verified == that.verified &&
                isRead == that.isRead &&
                unread_count == that.unread_count &&
                Objects.equals(nickname, that.nickname) &&
                Objects.equals(avatar, that.avatar) &&
                Objects.equals(content, that.content) &&
                Objects.equals(createAt, that.createAt);
    }

    public String getAvatar() {
        return avatar;
    }

    public String getContent() {
        return content;
    }

    public String getCreateAt() {
        return createAt;
    }

    public int getId() {
        return id;
    }

    public int getIsRead() {
        return isRead;
    }

    public String getNickname() {
        return nickname;
    }

    public int getUnread_count() {
        return unread_count;
    }

    public int getUserId() {
        return userId;
    }

    public int getVerified() {
        return verified;
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, userId, nickname, avatar, verified, content, createAt, isRead, unread_count);
    }


    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateAt(String createAt) {
        this.createAt = createAt;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /**
     * Part of both equals and hashCode, so changing the count makes this entry unequal to a copy
     * taken before the change.
     */
    public void setUnread_count(int unread_count) {
        this.unread_count = unread_count;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setVerified(int verified) {
        this.verified = verified;
    }
}
