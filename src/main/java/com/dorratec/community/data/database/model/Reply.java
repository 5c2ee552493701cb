/*
 * Holds a reply as a Room row whose primary key is the string idType, separate from the numeric
 * id. There is one constructor, which Room uses for every column. equals and hashCode cover all
 * twelve fields, so two replies match only when every value, including the key, is the same.
 */
package com.dorratec.community.data.database.model;

import androidx.annotation.NonNull;
import androidx.room.Entity;

/**
 * @Description : 回复
 */
@Entity(primaryKeys = {"idType"})
public class Reply {

    // The primary key; a row is identified by this string alone, not by id. The constructor
    // parameter carries no @NonNull, so the caller must supply a non-null value.
    @NonNull
    private String idType;
    private String type;
    // Stored as an ordinary column; two rows may share it as long as idType differs.
    private int id;
    private String content;
    private String createAt;
    private int userId;
    private String avatar;

    // Boolean field named with an "is" prefix; its accessors are isVerified and setVerified.
    private boolean isVerified;
    private String nickname;
    private String country;
    private String city;
    private String targetNickName;

    // Room builds rows through this constructor, so its parameter names must keep matching the
    // field names.
    public Reply(String idType, String type, int id, String content, String createAt, int userId, String avatar, boolean isVerified, String nickname, String country, String city, String targetNickName) {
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
        this.targetNickName = targetNickName;
    }

    // Checks int and boolean fields first and then the strings, each null-safe. All twelve fields
    // must match.
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Reply reply = (Reply) o;

        if (id != reply.id) return false;
        if (userId != reply.userId) return false;
        if (isVerified != reply.isVerified) return false;
        // Null-tolerant even for the non-null key, so partly built objects still compare without
        // throwing.
        if (idType != null ? !idType.equals(reply.idType) : reply.idType != null) return false;
        if (type != null ? !type.equals(reply.type) : reply.type != null) return false;
        if (content != null ? !content.equals(reply.content) : reply.content != null) return false;
        if (createAt != null ? !createAt.equals(reply.createAt) : reply.createAt != null)
            return false;
        if (avatar != null ? !avatar.equals(reply.avatar) : reply.avatar != null) return false;
        if (nickname != null ? !nickname.equals(reply.nickname) : reply.nickname != null)
            return false;
        if (country != null ? !country.equals(reply.country) : reply.country != null) return false;
        if (city != null ? !city.equals(reply.city) : reply.city != null) return false;
        return targetNickName != null ? targetNickName.equals(reply.targetNickName) : reply.targetNickName == null;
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

    public String getNickname() {
        return nickname;
    }

    public String getTargetNickName() {
        return targetNickName;
    }

    public String getType() {
        return type;
    }

    public int getUserId() {
        return userId;
    }

    // Starts from idType and folds in the same twelve fields as equals, multiplying by 31 at each
    // step, with 0 for null strings and 1 or 0 for the flag.
    @Override
    public int hashCode() {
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
        result = 31 * result + (targetNickName != null ? targetNickName.hashCode() : 0);
        return result;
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

    // Changing idType changes which row this object maps to on a later update or delete, and
    // changes its hash.
    public void setIdType(String idType) {
        this.idType = idType;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setTargetNickName(String targetNickName) {
        this.targetNickName = targetNickName;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setVerified(boolean verified) {
        isVerified = verified;
    }
}
