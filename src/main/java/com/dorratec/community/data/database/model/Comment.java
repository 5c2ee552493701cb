/*
 * Room entity storing one comment row keyed by idType, with its author's profile fields, location,
 * a nextPage value, a reply count and a list of reply ids. Three public fields marked @Ignore
 * (verified, replyCnt, target_nickname) live only in memory. Room never reads or writes them, so
 * they are unset after a load, and they play no part in equals or hashCode. Room builds rows
 * through the fourteen-parameter constructor; the other two constructors are marked @Ignore and
 * set fewer fields, leaving the rest at their defaults.
 */
package com.dorratec.community.data.database.model;

import app.database.MessageTypeConverters;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.TypeConverters;

import com.dorratec.net.BaseEntity;

import java.util.List;

/**
 * idType alone is the key, so a Comment with an idType already stored collides with that row,
 * however much the other fields differ.
 */
@Entity(primaryKeys = {"idType"})
@TypeConverters({MessageTypeConverters.class})
public class Comment extends BaseEntity {
    // Fixed strings for the type field; nothing in this class checks that type holds one of them.
    public static final String TYPE_COMMENT_WORKS = "works";
    public static final String TYPE_COMMENT_ARTICLE = "article";

    @NonNull
    private String idType;

    private String type;

    private int id;

    private String content;

    private String createAt;

    private int userId;

    private String avatar;

    // This in-memory int has no getter or setter here and is separate from the stored boolean
    // isVerified.
    @Ignore
    public int verified;

    private boolean isVerified;

    // replyCnt is not stored; the persisted count is replyCount, so code that needs the count
    // after a database load must read replyCount.
    @Ignore
    public int replyCnt;

    // Not stored; because it is initialised at its declaration, every constructor, including
    // Room's, leaves it non-null until a caller changes it.
    @Ignore
    public String target_nickname = "";

    private String nickname;

    private String country;

    private String city;

    // Stored, but the twelve-argument constructor leaves it at 0.
    private int nextPage;

    private int replyCount;

    // Stored through the converter class declared on the entity; the two shorter constructors
    // leave it null.
    private List<Integer> replyIdList;

    // Sets only the key; every other stored field stays null, 0 or false.
    @Ignore
    public Comment(String idType) {
        this.idType = idType;
    }

    // Sets every stored field except nextPage and replyIdList, which stay 0 and null.
    @Ignore
    public Comment(String idType, String type, int id, String content, String createAt, int userId,
                   String avatar, boolean isVerified, String nickname, String country, String city, int replyCount) {
        this.idType = idType;
        this.type = type;
        this.id = id;
        this.content = content;
        this.createAt = createAt;
        this.userId = userId;
        this.avatar = avatar;
        this.isVerified = isVerified;
        this.nickname = nickname;
        this.country = country;
        this.city = city;
        this.replyCount = replyCount;
    }

    // Room's constructor: it covers all fourteen stored fields, and its parameter names must match
    // the field names for Room to map the columns.
    public Comment(String idType, String type, int id, String content, String createAt,
                   int userId, String avatar, boolean isVerified, String nickname,
                   String country, String city, int nextPage, int replyCount, List<Integer> replyIdList) {
        this.idType = idType;
        this.type = type;
        this.id = id;
        this.content = content;
        this.createAt = createAt;
        this.userId = userId;
        this.avatar = avatar;
        this.isVerified = isVerified;
        this.nickname = nickname;
        this.country = country;
        this.city = city;
        this.nextPage = nextPage;
        this.replyCount = replyCount;
        this.replyIdList = replyIdList;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCity() {
        return city;
    }

    public String getContent() {
        return content;
    }

    public String getCountry() {
        return country;
    }

    public String getCreateAt() {
        return createAt;
    }

    public int getId() {
        return id;
    }

    public String getIdType() {
        return idType;
    }

    public int getNextPage() {
        return nextPage;
    }

    public String getNickname() {
        return nickname;
    }

    public int getReplyCount() {
        return replyCount;
    }

    public List<Integer> getReplyIdList() {
        return replyIdList;
    }

    public String getType() {
        return type;
    }

    public int getUserId() {
        return userId;
    }

    public boolean isVerified() {
        return isVerified;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCreateAt(String createAt) {
        this.createAt = createAt;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIdType(String idType) {
        this.idType = idType;
    }

    public void setNextPage(int nextPage) {
        this.nextPage = nextPage;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setReplyCount(int replyCount) {
        this.replyCount = replyCount;
    }

    public void setReplyIdList(List<Integer> replyIdList) {
        this.replyIdList = replyIdList;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    // Writes the stored boolean; the ignored int verified has no setter in this class.
    public void setVerified(boolean verified) {
        isVerified = verified;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Comment comment = (Comment) o;

        // Compares the fourteen stored fields, primitives first and then each reference field
        // null-safely; the @Ignore fields are left out, so two comments differing only in replyCnt
        // or target_nickname are equal.
        if (id != comment.id) return false;
        if (userId != comment.userId) return false;
        if (isVerified != comment.isVerified) return false;
        if (nextPage != comment.nextPage) return false;
        if (replyCount != comment.replyCount) return false;
        if (idType != null ? !idType.equals(comment.idType) : comment.idType != null)
            return false;
        if (type != null ? !type.equals(comment.type) : comment.type != null) return false;
        if (content != null ? !content.equals(comment.content) : comment.content != null)
            return false;
        if (createAt != null ? !createAt.equals(comment.createAt) : comment.createAt != null)
            return false;
        if (avatar != null ? !avatar.equals(comment.avatar) : comment.avatar != null) return false;
        if (nickname != null ? !nickname.equals(comment.nickname) : comment.nickname != null)
            return false;
        if (country != null ? !country.equals(comment.country) : comment.country != null)
            return false;
        if (city != null ? !city.equals(comment.city) : comment.city != null) return false;
        return replyIdList != null ? replyIdList.equals(comment.replyIdList) : comment.replyIdList == null;

    }

    @Override
    public int hashCode() {
        // idType is hashed null-safely, matching the null-safe comparison in equals, and every
        // field that equals compares is folded in, so equal comments get equal hashes.
        int result = idType != null ? idType.hashCode() : 0;
        result = 31 * result + (type != null ? type.hashCode() : 0);
        result = 31 * result + id;
        result = 31 * result + (content != null ? content.hashCode() : 0);
        result = 31 * result + (createAt != null ? createAt.hashCode() : 0);
        result = 31 * result + userId;
        result = 31 * result + (avatar != null ? avatar.hashCode() : 0);
        result = 31 * result + (isVerified ? 1 : 0);
        result = 31 * result + (nickname != null ? nickname.hashCode() : 0);
        result = 31 * result + (country != null ? country.hashCode() : 0);
        result = 31 * result + (city != null ? city.hashCode() : 0);
        result = 31 * result + nextPage;
        result = 31 * result + replyCount;
        result = 31 * result + (replyIdList != null ? replyIdList.hashCode() : 0);
        return result;
    }
}
