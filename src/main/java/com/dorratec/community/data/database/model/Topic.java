/*
 * Room entity for a topic row keyed by id. It holds the topic's text, publisher and display
 * fields, plus paging state for its replies. The class-level type converter lets Room store the
 * replyIds list, while replyList holds TopicReply objects in memory only and is never persisted.
 * Room builds rows through the full fifteen-argument constructor; the two ignored constructors
 * build partial topics and set status to 1. Equality and hash codes compare every field declared
 * here except replyList, so two topics with the same id but different counts or reply ids are not
 * equal.
 */
package com.dorratec.community.data.database.model;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.TypeConverters;

import app.community.converter.IdListConverter;

import com.dorratec.net.BaseEntity;

import java.util.List;

// 一级评论,话题
@Entity(primaryKeys = {"id"})
@TypeConverters(IdListConverter.class)

public class Topic extends BaseEntity {

    // Primary key named in the @Entity annotation; it is the only value the smallest constructor
    // takes, and it seeds the hash chain in hashCode.
    private int id;
    private String title;
    private String des;
    private int publisher;
    private String createAt;
    private String updateAt;
    private int circleId;
    private int isRecommend;
    private String userAvatar;
    private int verified;
    private String userNickname;
    private int status;
    private int replyCnt;// 总评论数
    // Left at 0 by both ignored constructors; only the full constructor and setNextPage change it.
    private int nextPage;// 回复分页索引
    // Stored through the class-level IdListConverter because Room cannot keep a List column by
    // itself. It is compared with List.equals, so order matters: [3, 5] and [5, 3] make two topics
    // unequal.
    private List<Integer> replyIds;//分页数据加载

    // The only constructor Room can use, since the other two are marked @Ignore; each parameter
    // name matches a field, which is how Room maps columns to arguments.
    public Topic(int id, String title, String des, int publisher, String createAt, String updateAt, int circleId, int isRecommend, String userAvatar, int verified, String userNickname, int status, int replyCnt, int nextPage, List<Integer> replyIds) {
        this.id = id;
        this.title = title;
        this.des = des;
        this.publisher = publisher;
        this.createAt = createAt;
        this.updateAt = updateAt;
        this.circleId = circleId;
        this.isRecommend = isRecommend;
        this.userAvatar = userAvatar;
        this.verified = verified;
        this.userNickname = userNickname;
        this.status = status;
        this.replyCnt = replyCnt;
        this.nextPage = nextPage;
        this.replyIds = replyIds;
    }

    // Builds a topic without user display or paging data: userAvatar, userNickname and replyIds
    // stay null, and verified and nextPage stay 0. status is forced to 1 rather than the int
    // default of 0. The last parameter fills replyCnt.
    @Ignore
    public Topic(int id, String title, String des, int publisher, String createAt, String updateAt, int circleId, int isRecommend, int replayCnt) {
        this.status = 1;
        this.id = id;
        this.title = title;
        this.des = des;
        this.publisher = publisher;
        this.createAt = createAt;
        this.updateAt = updateAt;
        this.circleId = circleId;
        this.isRecommend = isRecommend;
        this.replyCnt = replayCnt;
    }

    // Minimal topic holding only an id, with status 1 and every other field at its default; it
    // equals another topic only if all those defaults match too.
    @Ignore
    public Topic(int id) {
        this.status = 1;
        this.id = id;
    }

    // Returns null until setReplyList is called, since no constructor fills this field.
    public List<TopicReply> getReplyList() {
        return replyList;
    }

    public void setReplyList(List<TopicReply> replyList) {
        this.replyList = replyList;
    }

    // Kept out of the table by @Ignore and left out of equals and hashCode, so attaching replies
    // changes neither the stored row nor the topic's equality.
    @Ignore
    private List<TopicReply> replyList;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Topic topic = (Topic) o;

        // Primitive fields are compared first, then reference fields with null-safe checks where
        // two nulls count as equal; this field set must stay in step with hashCode.
        if (id != topic.id) return false;
        if (publisher != topic.publisher) return false;
        if (circleId != topic.circleId) return false;
        if (isRecommend != topic.isRecommend) return false;
        if (verified != topic.verified) return false;
        if (status != topic.status) return false;
        if (replyCnt != topic.replyCnt) return false;
        if (nextPage != topic.nextPage) return false;
        if (title != null ? !title.equals(topic.title) : topic.title != null) return false;
        if (des != null ? !des.equals(topic.des) : topic.des != null) return false;
        if (createAt != null ? !createAt.equals(topic.createAt) : topic.createAt != null) return false;
        if (updateAt != null ? !updateAt.equals(topic.updateAt) : topic.updateAt != null) return false;
        if (userAvatar != null ? !userAvatar.equals(topic.userAvatar) : topic.userAvatar != null) return false;
        if (userNickname != null ? !userNickname.equals(topic.userNickname) : topic.userNickname != null)
            return false;
        return replyIds != null ? replyIds.equals(topic.replyIds) : topic.replyIds == null;
    }

    @Override
    public int hashCode() {
        // A 31-multiplier chain over the same fields that equals uses, with 0 for each null
        // reference. For example, id 2 and a null title give 2, then 62. Sums wrap on int
        // overflow, which still gives a usable hash.
        int result = id;
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (des != null ? des.hashCode() : 0);
        result = 31 * result + publisher;
        result = 31 * result + (createAt != null ? createAt.hashCode() : 0);
        result = 31 * result + (updateAt != null ? updateAt.hashCode() : 0);
        result = 31 * result + circleId;
        result = 31 * result + isRecommend;
        result = 31 * result + (userAvatar != null ? userAvatar.hashCode() : 0);
        result = 31 * result + verified;
        result = 31 * result + (userNickname != null ? userNickname.hashCode() : 0);
        result = 31 * result + status;
        result = 31 * result + replyCnt;
        result = 31 * result + nextPage;
        result = 31 * result + (replyIds != null ? replyIds.hashCode() : 0);
        return result;
    }

    public String getCreateAt() {
        return createAt;
    }

    public String getDes() {
        return des;
    }

    public int getId() {
        return id;
    }

    public int getIsRecommend() {
        return isRecommend;
    }

    public String getTitle() {
        return title;
    }

    public String getUpdateAt() {
        return updateAt;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public String getUserNickname() {
        return userNickname;
    }

    public int getCircleId() {
        return circleId;
    }

    public int getPublisher() {
        return publisher;
    }

    public int getVerified() {
        return verified;
    }

    public int getStatus() {
        return status;
    }

    public int getReplyCnt() {
        return replyCnt;
    }

    public int getNextPage() {
        return nextPage;
    }

    // Returns the stored list itself, so a caller that mutates it also changes this topic's equals
    // and hashCode results.
    public List<Integer> getReplyIds() {
        return replyIds;
    }

    public void setCircleId(int circleId) {
        this.circleId = circleId;
    }

    public void setCreateAt(String createAt) {
        this.createAt = createAt;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsRecommend(int isRecommend) {
        this.isRecommend = isRecommend;
    }

    public void setPublisher(int publisher) {
        this.publisher = publisher;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdateAt(String updateAt) {
        this.updateAt = updateAt;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public void setUserNickname(String userNickname) {
        this.userNickname = userNickname;
    }

    public void setVerified(int verified) {
        this.verified = verified;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setReplyCnt(int replyCnt) {
        this.replyCnt = replyCnt;
    }

    public void setNextPage(int nextPage) {
        this.nextPage = nextPage;
    }

    public void setReplyIds(List<Integer> replyIds) {
        this.replyIds = replyIds;
    }
}
