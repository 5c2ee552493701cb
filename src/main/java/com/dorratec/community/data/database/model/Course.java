/*
 * Holds one course record as a Room table row, with display text, counters, author details and
 * like, favourite and verified state kept both as int fields and as separate boolean fields. Room
 * stores each field as a column, builds rows through the full constructor, and converts the
 * question id list with IdListConverter. The one-argument constructor makes a placeholder keyed
 * only by id. equals and hashCode compare every field declared here, so two instances with the
 * same id but any differing counter are unequal.
 */
package com.dorratec.community.data.database.model;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import app.community.converter.IdListConverter;

import com.dorratec.net.BaseEntity;

import java.util.List;

/**
 * The TypeConverters annotation makes Room use IdListConverter for the List<Integer> field, since
 * Room cannot store a list column on its own.
 */
@Entity
@TypeConverters({IdListConverter.class})
public class Course extends BaseEntity {

    // Rows are keyed by id alone, so every other field may differ between two writes of the same
    // id.
    @PrimaryKey
    private int id;
    private String sourceUrls;
    private String title;
    private String des;
    private String bandage;
    private int commentCnt;
    private int likeCnt;
    private int favCnt;
    private int shareCnt;
    private String publishAt;
    private String thumbwh;
    private String duration;
    private int pv;
    private int userId;
    private int verified;
    private String avatar;
    private String nickname;
    private String country;
    private String city;
    // liked, faved and verified are int flags kept apart from the boolean isLiked, isFaved and
    // isVerified below; nothing in this class copies one form into the other, so setting one
    // leaves its counterpart unchanged.
    private int liked;
    private int faved;
    private String tags;
    private String imageUrl;
    private String worksUrl;
    private boolean isLiked;
    private boolean isFaved;
    private boolean isVerified;
    private int nextPage;
    private int questionCount;
    // May be null, which equals and hashCode treat as different from an empty list.
    private List<Integer> questonIdList;

    // Two courses are equal only when every field declared here matches; fields inherited from
    // BaseEntity are not compared.
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass rather than instanceof means an instance of a subclass never equals a plain
        // Course.
        if (o == null || getClass() != o.getClass()) return false;

        Course course = (Course) o;

        if (id != course.id) return false;
        if (commentCnt != course.commentCnt) return false;
        if (likeCnt != course.likeCnt) return false;
        if (favCnt != course.favCnt) return false;
        if (shareCnt != course.shareCnt) return false;
        if (pv != course.pv) return false;
        if (userId != course.userId) return false;
        if (verified != course.verified) return false;
        if (liked != course.liked) return false;
        if (faved != course.faved) return false;
        if (isLiked != course.isLiked) return false;
        if (isFaved != course.isFaved) return false;
        if (isVerified != course.isVerified) return false;
        if (nextPage != course.nextPage) return false;
        if (questionCount != course.questionCount) return false;
        // Strings compare null-safely: two nulls match, but null and an empty string do not.
        if (sourceUrls != null ? !sourceUrls.equals(course.sourceUrls) : course.sourceUrls != null)
            return false;
        if (title != null ? !title.equals(course.title) : course.title != null)
            return false;
        if (des != null ? !des.equals(course.des) : course.des != null)
            return false;
        if (bandage != null ? !bandage.equals(course.bandage) : course.bandage != null)
            return false;
        if (publishAt != null ? !publishAt.equals(course.publishAt) : course.publishAt != null)
            return false;
        if (thumbwh != null ? !thumbwh.equals(course.thumbwh) : course.thumbwh != null)
            return false;
        if (duration != null ? !duration.equals(course.duration) : course.duration != null)
            return false;
        if (avatar != null ? !avatar.equals(course.avatar) : course.avatar != null)
            return false;
        if (nickname != null ? !nickname.equals(course.nickname) : course.nickname != null)
            return false;
        if (country != null ? !country.equals(course.country) : course.country != null)
            return false;
        if (city != null ? !city.equals(course.city) : course.city != null)
            return false;
        if (tags != null ? !tags.equals(course.tags) : course.tags != null)
            return false;
        if (imageUrl != null ? !imageUrl.equals(course.imageUrl) : course.imageUrl != null)
            return false;
        if (worksUrl != null ? !worksUrl.equals(course.worksUrl) : course.worksUrl != null)
            return false;
        // List.equals compares element by element in order, so the same ids in another order make
        // the courses unequal.
        return questonIdList != null ? questonIdList.equals(course.questonIdList) : course.questonIdList == null;
    }

    // Folds the same fields as equals into one int by multiplying by 31 and adding each field's
    // hash, using 0 for null references and 1 or 0 for booleans; overflow simply wraps. Because
    // the field set matches equals, equal courses always hash alike. For id 2 and a null
    // sourceUrls, the second step gives 31 * 2 + 0 = 62.
    @Override
    public int hashCode() {
        int result = id;
        result = 31 * result + (sourceUrls != null ? sourceUrls.hashCode() : 0);
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (des != null ? des.hashCode() : 0);
        result = 31 * result + (bandage != null ? bandage.hashCode() : 0);
        result = 31 * result + commentCnt;
        result = 31 * result + likeCnt;
        result = 31 * result + favCnt;
        result = 31 * result + shareCnt;
        result = 31 * result + (publishAt != null ? publishAt.hashCode() : 0);
        result = 31 * result + (thumbwh != null ? thumbwh.hashCode() : 0);
        result = 31 * result + (duration != null ? duration.hashCode() : 0);
        result = 31 * result + pv;
        result = 31 * result + userId;
        result = 31 * result + (avatar != null ? avatar.hashCode() : 0);
        result = 31 * result + verified;
        result = 31 * result + (nickname != null ? nickname.hashCode() : 0);
        result = 31 * result + (country != null ? country.hashCode() : 0);
        result = 31 * result + (city != null ? city.hashCode() : 0);
        result = 31 * result + liked;
        result = 31 * result + faved;
        result = 31 * result + (tags != null ? tags.hashCode() : 0);
        result = 31 * result + (imageUrl != null ? imageUrl.hashCode() : 0);
        result = 31 * result + (worksUrl != null ? worksUrl.hashCode() : 0);
        result = 31 * result + (isLiked ? 1 : 0);
        result = 31 * result + (isFaved ? 1 : 0);
        result = 31 * result + (isVerified ? 1 : 0);
        result = 31 * result + nextPage;
        result = 31 * result + questionCount;
        result = 31 * result + (questonIdList != null ? questonIdList.hashCode() : 0);
        return result;
    }
    // The int overloads write the int flag fields, while the boolean overloads write isFaved,
    // isLiked and isVerified; Java picks by argument type, so passing true or 1 updates different
    // fields.
    public void setFaved(int faved) {
        this.faved = faved;
    }

    public void setLiked(int liked) {
        this.liked = liked;
    }

    public void setVerified(int verified) {
        this.verified = verified;
    }

    public void setFaved(boolean faved) {
        isFaved = faved;
    }

    public void setLiked(boolean liked) {
        isLiked = liked;
    }

    public void setVerified(boolean verified) {
        isVerified = verified;
    }

    // Room builds rows through this constructor because the other one is marked @Ignore, matching
    // each parameter to the field of the same name; avatar comes before verified here, unlike the
    // field order. The list reference is stored as given.
    public Course(int id, String sourceUrls, String title, String des, String bandage, int commentCnt, int likeCnt, int favCnt, int shareCnt, String publishAt, String thumbwh, String duration, int pv, int userId, String avatar, int verified, String nickname, String country, String city, int liked, int faved, String tags, String imageUrl, String worksUrl, boolean isLiked, boolean isFaved, boolean isVerified, int nextPage, int questionCount, List<Integer> questonIdList) {
        this.id = id;
        this.sourceUrls = sourceUrls;
        this.title = title;
        this.des = des;
        this.bandage = bandage;
        this.commentCnt = commentCnt;
        this.likeCnt = likeCnt;
        this.favCnt = favCnt;
        this.shareCnt = shareCnt;
        this.publishAt = publishAt;
        this.thumbwh = thumbwh;
        this.duration = duration;
        this.pv = pv;
        this.userId = userId;
        this.avatar = avatar;
        this.verified = verified;
        this.nickname = nickname;
        this.country = country;
        this.city = city;
        this.liked = liked;
        this.faved = faved;
        this.tags = tags;
        this.imageUrl = imageUrl;
        this.worksUrl = worksUrl;
        this.isLiked = isLiked;
        this.isFaved = isFaved;
        this.isVerified = isVerified;
        this.nextPage = nextPage;
        this.questionCount = questionCount;
        this.questonIdList = questonIdList;
    }

    // Hidden from Room by @Ignore. Eleven String fields start as empty strings, while tags,
    // imageUrl, worksUrl and questonIdList stay null and every int stays 0. So two Course(7)
    // objects built this way are equal and share a hash code.
    @Ignore
    public Course(int id) {
        sourceUrls = "";
        title = "";
        des = "";
        bandage = "";
        publishAt = "";
        thumbwh = "";
        duration = "";
        avatar = "";
        nickname = "";
        country = "";
        city = "";
        isLiked = false;
        isFaved = false;
        isVerified = false;
        this.id = id;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getBandage() {
        return bandage;
    }

    public String getCity() {
        return city;
    }

    public int getCommentCnt() {
        return commentCnt;
    }

    public String getCountry() {
        return country;
    }

    public String getDes() {
        return des;
    }

    public String getDuration() {
        return duration;
    }

    public int getFavCnt() {
        return favCnt;
    }

    // Returns the int flag; isFaved returns the separate boolean.
    public int getFaved() {
        return faved;
    }

    public int getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getLikeCnt() {
        return likeCnt;
    }

    public int getLiked() {
        return liked;
    }

    public int getNextPage() {
        return nextPage;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPublishAt() {
        return publishAt;
    }

    public int getPv() {
        return pv;
    }

    public int getQuestionCount() {
        return questionCount;
    }

    // Returns the stored list itself, so changes a caller makes to it also change this course's
    // equals and hashCode results.
    public List<Integer> getQuestonIdList() {
        return questonIdList;
    }

    public int getShareCnt() {
        return shareCnt;
    }

    public String getSourceUrls() {
        return sourceUrls;
    }

    public String getTags() {
        return tags;
    }

    public String getThumbwh() {
        return thumbwh;
    }

    public String getTitle() {
        return title;
    }

    public int getUserId() {
        return userId;
    }

    public int getVerified() {
        return verified;
    }

    public String getWorksUrl() {
        return worksUrl;
    }

    // Reads the boolean field only; an int value set through setFaved(int) is not reflected here.
    public boolean isFaved() {
        return isFaved;
    }

    public boolean isLiked() {
        return isLiked;
    }

    public boolean isVerified() {
        return isVerified;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBandage(String bandage) {
        this.bandage = bandage;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCommentCnt(int commentCnt) {
        this.commentCnt = commentCnt;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setFavCnt(int favCnt) {
        this.favCnt = favCnt;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setLikeCnt(int likeCnt) {
        this.likeCnt = likeCnt;
    }

    public void setNextPage(int nextPage) {
        this.nextPage = nextPage;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPublishAt(String publishAt) {
        this.publishAt = publishAt;
    }

    public void setPv(int pv) {
        this.pv = pv;
    }

    public void setQuestionCount(int questionCount) {
        this.questionCount = questionCount;
    }

    // Keeps the caller's list reference; changing that list later also changes the result of
    // hashCode, which matters if the course already sits in a hash-based collection.
    public void setQuestonIdList(List<Integer> questonIdList) {
        this.questonIdList = questonIdList;
    }

    public void setShareCnt(int shareCnt) {
        this.shareCnt = shareCnt;
    }

    public void setSourceUrls(String sourceUrls) {
        this.sourceUrls = sourceUrls;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public void setThumbwh(String thumbwh) {
        this.thumbwh = thumbwh;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    // Like the other setters, this does no validation and accepts null.
    public void setWorksUrl(String worksUrl) {
        this.worksUrl = worksUrl;
    }
}
