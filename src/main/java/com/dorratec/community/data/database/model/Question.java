/*
 * Holds a question or comment as a Room row keyed by id, extending BaseEntity and using
 * MessageTypeConverters. Besides the post's own data it tracks the newest reply: its id, the
 * timeline page it is on, the reply total and the ids currently loaded. The replys list is
 * in-memory only, ignored by Room and left out of equals and hashCode. Like and verified status
 * each exist twice, once as an int and once as a boolean, with overloaded setters that write to
 * the two fields separately.
 */
package com.dorratec.community.data.database.model;

import app.database.MessageTypeConverters;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.TypeConverters;

import com.dorratec.net.BaseEntity;

import java.util.ArrayList;
import java.util.List;

@TypeConverters({MessageTypeConverters.class})
@Entity(primaryKeys = {("id")})
public class Question extends BaseEntity {
    // Public as well as exposed through getId/setId; it is the Room primary key.
    public int id;
    private int parentId;
    private String content;
    private int likeCnt;
    private String createAt;
    private int userId;
    private String avatar;
    private int verified;
    private String nickname;
    private String country;
    private String city;
    private int liked;
    private int replyCnt;
    // The false default only matters for the id-only constructor, because the full constructor
    // always sets this flag.
    private boolean isLiked = false;
    private boolean isVerified;
    private boolean isChange;
    private int answerId;//最新回复id
    private int nextPage;//最新回复所在时间轴页面
    private int answerCount;//最新回复总数
    private List<Integer> answerIdList;//当前回复id列表

    // Excluded from the table by @Ignore and not set by either constructor, so it is null until
    // setReplys is called.
    @Ignore
    private ArrayList<Answer> replys;

    // Ignored by Room. It leaves every field except id at its default (0, false or null), which
    // suits a lookup or placeholder object.
    @Ignore
    public Question(int id) {
        this.id = id;
    }

    // The constructor Room uses; it takes every persisted field, which is every field except
    // replys.
    public Question(int id, int parentId, String content, int likeCnt, String createAt, int userId, String avatar, int verified, String nickname, String country, String city, int liked, int replyCnt, boolean isLiked, boolean isVerified, boolean isChange, int answerId, int nextPage, int answerCount, List<Integer> answerIdList) {
        this.id = id;
        this.parentId = parentId;
        this.content = content;
        this.likeCnt = likeCnt;
        this.createAt = createAt;
        this.userId = userId;
        this.avatar = avatar;
        this.verified = verified;
        this.nickname = nickname;
        this.country = country;
        this.city = city;
        this.liked = liked;
        this.replyCnt = replyCnt;
        this.isLiked = isLiked;
        this.isVerified = isVerified;
        this.isChange = isChange;
        this.answerId = answerId;
        this.nextPage = nextPage;
        this.answerCount = answerCount;
        this.answerIdList = answerIdList;
    }

    // Compares every field except replys, field by field, and does not call super.equals. Two
    // questions with different loaded reply lists can still be equal.
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Question question = (Question) o;
        if (id != question.id) return false;
        if (parentId != question.parentId) return false;
        if (likeCnt != question.likeCnt) return false;
        if (userId != question.userId) return false;
        if (verified != question.verified) return false;
        if (liked != question.liked) return false;
        if (replyCnt != question.replyCnt) return false;
        if (isLiked != question.isLiked) return false;
        if (isVerified != question.isVerified) return false;
        if (isChange != question.isChange) return false;
        if (answerId != question.answerId) return false;
        if (nextPage != question.nextPage) return false;
        if (answerCount != question.answerCount) return false;
        // Null-safe string comparison: two nulls match, and a null never matches a non-null.
        if (content != null ? !content.equals(question.content) : question.content != null)
            return false;
        if (createAt != null ? !createAt.equals(question.createAt) : question.createAt != null)
            return false;
        if (avatar != null ? !avatar.equals(question.avatar) : question.avatar != null)
            return false;
        if (nickname != null ? !nickname.equals(question.nickname) : question.nickname != null)
            return false;
        if (country != null ? !country.equals(question.country) : question.country != null)
            return false;
        if (city != null ? !city.equals(question.city) : question.city != null) return false;
        // List.equals compares elements in order, so the same ids in a different order are
        // unequal.
        return answerIdList != null ? answerIdList.equals(question.answerIdList) : question.answerIdList == null;
    }

    public int getAnswerCount() {
        return answerCount;
    }

    public int getAnswerId() {
        return answerId;
    }

    public List<Integer> getAnswerIdList() {
        return answerIdList;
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

    public int getParentId() {
        return parentId;
    }

    public int getReplyCnt() {
        return replyCnt;
    }

    public ArrayList<Answer> getReplys() {
        return replys;
    }

    public int getUserId() {
        return userId;
    }

    public int getVerified() {
        return verified;
    }

    // Combines the same twenty fields as equals, multiplying by 31 at each step. Integer overflow
    // just wraps, which is harmless for a hash. Booleans add 1 or 0, and a null reference adds 0.
    @Override
    public int hashCode() {
        int result = id;
        result = 31 * result + parentId;
        result = 31 * result + (content != null ? content.hashCode() : 0);
        result = 31 * result + likeCnt;
        result = 31 * result + (createAt != null ? createAt.hashCode() : 0);
        result = 31 * result + userId;
        result = 31 * result + (avatar != null ? avatar.hashCode() : 0);
        result = 31 * result + verified;
        result = 31 * result + (nickname != null ? nickname.hashCode() : 0);
        result = 31 * result + (country != null ? country.hashCode() : 0);
        result = 31 * result + (city != null ? city.hashCode() : 0);
        result = 31 * result + liked;
        result = 31 * result + replyCnt;
        result = 31 * result + (isLiked ? 1 : 0);
        result = 31 * result + (isVerified ? 1 : 0);
        result = 31 * result + (isChange ? 1 : 0);
        result = 31 * result + answerId;
        result = 31 * result + nextPage;
        result = 31 * result + answerCount;
        result = 31 * result + (answerIdList != null ? answerIdList.hashCode() : 0);
        return result;
    }

    public boolean isChange() {
        return isChange;
    }

    public boolean isLiked() {
        return isLiked;
    }

    public boolean isVerified() {
        return isVerified;
    }

    public void setAnswerCount(int answerCount) {
        this.answerCount = answerCount;
    }

    public void setAnswerId(int answerId) {
        this.answerId = answerId;
    }

    public void setAnswerIdList(List<Integer> answerIdList) {
        this.answerIdList = answerIdList;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    // Writes the isChange flag; the parameter name differs from the field, so no this. prefix is
    // needed.
    public void setChange(boolean change) {
        isChange = change;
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

    public void setLikeCnt(int likeCnt) {
        this.likeCnt = likeCnt;
    }

    // Sets the int liked field. It is an overload of the boolean setLiked further down, and the
    // argument type picks which field is written; neither overload updates the other field.
    public void setLiked(int liked) {
        this.liked = liked;
    }

    public void setNextPage(int nextPage) {
        this.nextPage = nextPage;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public void setReplyCnt(int replyCnt) {
        this.replyCnt = replyCnt;
    }

    // Only in memory: Room does not persist the list and equals ignores it.
    public void setReplys(ArrayList<Answer> replys) {
        this.replys = replys;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    // Sets the int verified field. Calling setVerified(true) instead resolves to the boolean
    // overload and changes isVerified.
    public void setVerified(int verified) {
        this.verified = verified;
    }

    // Overload resolution sends boolean arguments here, changing isLiked but leaving the int liked
    // unchanged.
    public void setLiked(boolean liked) {
        isLiked = liked;
    }

    public void setVerified(boolean verified) {
        isVerified = verified;
    }
}
