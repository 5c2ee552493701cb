/*
 * Room entity for a single private message row keyed by id. It holds the sender's display data and
 * the message text, together with three local flags for whether the message is the current user's
 * own, whether it failed and whether it is still sending. The only constructor takes every stored
 * field, so Room builds rows through it. The public verified int is kept out of the table and out
 * of equality. equals and hashCode use the same ten stored fields, so any setter call changes how
 * the object behaves in hash-based collections.
 */
package com.dorratec.community.data.database.model;

import androidx.room.Entity;
import androidx.room.Ignore;

import com.dorratec.net.BaseEntity;

/**
 * 私信实体
 */
@Entity(primaryKeys = "id")
public class Letter extends BaseEntity {
    private int id;
    private int userId;
    private String createAt;
    private String content;
    private String avatar;
    @Ignore
    public int verified;
    /**
     * The stored verification flag; setVerified and isVerified work on this field, not on the
     * public int above.
     */
    private boolean isVerified;
    private String nickname;
    private boolean isMe;
    private boolean isError;
    private boolean isSending;

    /**
     * Room binds each column to the constructor parameter with the same name, so renaming a
     * parameter without its field breaks row loading. The ignored verified field stays 0 here.
     */
    public Letter(int id, int userId, String createAt, String content, String avatar, boolean isVerified,
                  String nickname, boolean isMe, boolean isError, boolean isSending) {
        this.id = id;
        this.userId = userId;
        this.createAt = createAt;
        this.content = content;
        this.avatar = avatar;
        this.isVerified = isVerified;
        this.nickname = nickname;
        this.isMe = isMe;
        this.isError = isError;
        this.isSending = isSending;
    }

    /**
     * Primitive fields are checked before strings so most mismatches return early, and a null
     * string only equals another null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Letter letter = (Letter) o;

        if (id != letter.id) return false;
        if (userId != letter.userId) return false;
        if (isVerified != letter.isVerified) return false;
        if (isMe != letter.isMe) return false;
        if (isError != letter.isError) return false;
        if (isSending != letter.isSending) return false;
        if (createAt != null ? !createAt.equals(letter.createAt) : letter.createAt != null)
            return false;
        if (content != null ? !content.equals(letter.content) : letter.content != null)
            return false;
        if (avatar != null ? !avatar.equals(letter.avatar) : letter.avatar != null)
            return false;
        return nickname != null ? nickname.equals(letter.nickname) : letter.nickname == null;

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

    public String getNickname() {
        return nickname;
    }

    public int getUserId() {
        return userId;
    }

    /**
     * Each step multiplies by 31 and adds the next field, counting null strings as 0 and booleans
     * as 1 or 0. For example, id 1 and userId 2 give 1, then 31 * 1 + 2 = 33 before the strings
     * are folded in.
     */
    @Override
    public int hashCode() {
        int result = id;
        result = 31 * result + userId;
        result = 31 * result + (createAt != null ? createAt.hashCode() : 0);
        result = 31 * result + (content != null ? content.hashCode() : 0);
        result = 31 * result + (avatar != null ? avatar.hashCode() : 0);
        result = 31 * result + (isVerified ? 1 : 0);
        result = 31 * result + (nickname != null ? nickname.hashCode() : 0);
        result = 31 * result + (isMe ? 1 : 0);
        result = 31 * result + (isError ? 1 : 0);
        result = 31 * result + (isSending ? 1 : 0);
        return result;
    }

    public boolean isError() {
        return isError;
    }

    public boolean isMe() {
        return isMe;
    }

    public boolean isSending() {
        return isSending;
    }

    public boolean isVerified() {
        return isVerified;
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

    public void setError(boolean error) {
        isError = error;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMe(boolean me) {
        isMe = me;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setSending(boolean sending) {
        isSending = sending;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setVerified(boolean verified) {
        isVerified = verified;
    }
}
