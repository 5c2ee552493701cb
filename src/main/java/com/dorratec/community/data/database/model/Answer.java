/*
 * Room entity keyed by id that holds one reply: its parent id, text and creation time, plus the
 * author's id, avatar, nickname, country and city, a like count and two pairs of flags. Each pair,
 * verified with isVerified and liked with isLiked, keeps an int and a boolean in separate fields
 * that are set on their own, and the code never derives one from the other. Room uses the
 * fourteen-argument constructor, since the other two are marked @Ignore. equals and hashCode cover
 * all fourteen fields, both forms of each flag included.
 */
package com.dorratec.community.data.database.model;

import app.database.MessageTypeConverters;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.TypeConverters;

import com.dorratec.net.BaseEntity;

@Entity(primaryKeys = {"id"})
@TypeConverters(MessageTypeConverters.class)
public class Answer extends BaseEntity {
    // All fourteen fields are private, and each is also set by the fourteen-argument constructor,
    // which Room matches to the columns by parameter name.
    private int id;
    private int parentId;
    private String content;
    private String createAt;
    private int userId;
    private String avatar;
    private int verified;
    private String nickname;
    private int likeCnt;
    private String country;
    private String city;
    private int liked;
    // Boolean twin of liked. setLiked(true) writes this field while setLiked(1) writes liked, so
    // the two can disagree.
    private boolean isLiked;
    // Boolean twin of verified, written only through setVerified(boolean) or the constructor.
    private boolean isVerified;

    @Ignore
    public Answer() {

    }

    // Leaves every other field at its Java default: null strings, zero ints and false flags.
    @Ignore
    public Answer(int id) {
        this.id = id;
    }

    public Answer(int id, int parentId, String content, String createAt, int userId, String avatar, int verified, String nickname, int likeCnt, String country, String city, int liked, boolean isLiked, boolean isVerified) {
        this.id = id;
        this.parentId = parentId;
        this.content = content;
        this.createAt = createAt;
        this.userId = userId;
        this.avatar = avatar;
        this.verified = verified;
        this.nickname = nickname;
        this.likeCnt = likeCnt;
        this.country = country;
        this.city = city;
        this.liked = liked;
        this.isLiked = isLiked;
        this.isVerified = isVerified;
    }

    public int getLikeCnt() {
        return likeCnt;
    }

    public String getContent() {
        return content;
    }

    public String getCreateAt() {
        return createAt;
    }

    public int getVerified() {
        return verified;
    }

    public int getId() {
        return id;
    }

    public int getUserId() {
        return userId;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    // Returns the boolean field, while getVerified returns the int; callers must choose which of
    // the two they mean.
    public boolean isVerified() {
        return isVerified;
    }

    public int getParentId() {
        return parentId;
    }

    public String getCountry() {
        return country;
    }

    public String getCity() {
        return city;
    }

    public int getLiked() {
        return liked;
    }

    public boolean isLiked() {
        return isLiked;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateAt(String createAt) {
        this.createAt = createAt;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setVerified(int verified) {
        this.verified = verified;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setLikeCnt(int likeCnt) {
        this.likeCnt = likeCnt;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCity(String city) {
        this.city = city;
    }

    // This overload and the next share a name but write different fields: an int goes to liked and
    // a boolean goes to isLiked.
    public void setLiked(int liked) {
        this.liked = liked;
    }

    public void setLiked(boolean liked) {
        isLiked = liked;
    }

    // Writes isVerified, whereas setVerified(int) above writes verified.
    public void setVerified(boolean verified) {
        isVerified = verified;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Answer answer = (Answer) o;

        if (id != answer.id) return false;
        if (parentId != answer.parentId) return false;
        if (userId != answer.userId) return false;
        if (verified != answer.verified) return false;
        if (likeCnt != answer.likeCnt) return false;
        if (liked != answer.liked) return false;
        if (isLiked != answer.isLiked) return false;
        if (isVerified != answer.isVerified) return false;
        // Strings are compared with equals and null matches only null; each string field below
        // follows the same pattern.
        if (content != null ? !content.equals(answer.content) : answer.content != null)
            return false;
        if (createAt != null ? !createAt.equals(answer.createAt) : answer.createAt != null)
            return false;
        if (avatar != null ? !avatar.equals(answer.avatar) : answer.avatar != null) return false;
        if (nickname != null ? !nickname.equals(answer.nickname) : answer.nickname != null)
            return false;
        if (country != null ? !country.equals(answer.country) : answer.country != null)
            return false;
        return city != null ? city.equals(answer.city) : answer.city == null;
    }

    @Override
    public int hashCode() {
        // Booleans add 1 for true and 0 for false. Example: an Answer built with only id 5 hashes
        // to 5·31^13 wrapped to 32 bits, because every other term is 0.
        int result = id;
        result = 31 * result + parentId;
        result = 31 * result + (content != null ? content.hashCode() : 0);
        result = 31 * result + (createAt != null ? createAt.hashCode() : 0);
        result = 31 * result + userId;
        result = 31 * result + (avatar != null ? avatar.hashCode() : 0);
        result = 31 * result + verified;
        result = 31 * result + (nickname != null ? nickname.hashCode() : 0);
        result = 31 * result + likeCnt;
        result = 31 * result + (country != null ? country.hashCode() : 0);
        result = 31 * result + (city != null ? city.hashCode() : 0);
        result = 31 * result + liked;
        result = 31 * result + (isLiked ? 1 : 0);
        result = 31 * result + (isVerified ? 1 : 0);
        return result;
    }
}
