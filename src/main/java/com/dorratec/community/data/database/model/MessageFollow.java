/*
 * Room entity for one follow message row keyed by id. It holds a user's profile, a createAt string
 * and int flags for verification, read state and follow state. Room builds rows through the
 * eight-argument constructor because the empty one is @Ignore. equals and hashCode both cover all
 * eight fields.
 */
package com.dorratec.community.data.database.model;

import androidx.room.Entity;
import androidx.room.Ignore;

@Entity(primaryKeys = "id")
public class MessageFollow {

    private int id;
    private int userId;
    private String nickname;
    private String avatar;
    private int verified;
    private String createAt;
    private int isRead;
    /**
     * Stored as an int rather than a boolean and included in equality, so an updated instance no
     * longer equals one read before the change.
     */
    private int followed;

    /**
     * Parameter names match field names, which is how Room binds columns to arguments.
     */
    public MessageFollow(int id, int userId, String nickname, String avatar, int verified, String createAt, int isRead, int followed) {
        this.id = id;
        this.userId = userId;
        this.nickname = nickname;
        this.avatar = avatar;
        this.verified = verified;
        this.createAt = createAt;
        this.isRead = isRead;
        this.followed = followed;
    }

    /**
     * Ignored by Room. It gives all ints 0 and all strings null, for callers that fill fields
     * through setters.
     */
    @Ignore
    public MessageFollow() {
    }

    /**
     * Compares five int fields first, then makes three null-safe string checks.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        MessageFollow that = (MessageFollow) o;

        if (id != that.id) return false;
        if (userId != that.userId) return false;
        if (verified != that.verified) return false;
        if (isRead != that.isRead) return false;
        if (followed != that.followed) return false;
        if (nickname != null ? !nickname.equals(that.nickname) : that.nickname != null)
            return false;
        if (avatar != null ? !avatar.equals(that.avatar) : that.avatar != null) return false;
        return createAt != null ? createAt.equals(that.createAt) : that.createAt == null;

    }

    public String getAvatar() {
        return avatar;
    }

    public String getCreateAt() {
        return createAt;
    }

    public int getFollowed() {
        return followed;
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

    public int getUserId() {
        return userId;
    }

    public int getVerified() {
        return verified;
    }

    @Override
    public int hashCode() {
        int result = id;
        result = 31 * result + userId;
        result = 31 * result + (nickname != null ? nickname.hashCode() : 0);
        result = 31 * result + (avatar != null ? avatar.hashCode() : 0);
        result = 31 * result + verified;
        result = 31 * result + (createAt != null ? createAt.hashCode() : 0);
        result = 31 * result + isRead;
        result = 31 * result + followed;
        return result;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCreateAt(String createAt) {
        this.createAt = createAt;
    }

    /**
     * Writes a field that is part of hashCode, so re-insert the object into any hash-based
     * collection after changing it.
     */
    public void setFollowed(int followed) {
        this.followed = followed;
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

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setVerified(int verified) {
        this.verified = verified;
    }
}
