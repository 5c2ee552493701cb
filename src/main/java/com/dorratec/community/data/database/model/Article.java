/*
 * Defines a Room entity, keyed by id, that stores one article, including its author display
 * fields, counters and flags. The list of comment ids is stored through MessageTypeConverters. The
 * Approval and Appeal objects are flattened into prefixed columns of the same row. Comment objects
 * in mCommentList are ignored by Room, so they live only in memory and must be attached with
 * setCommentList after loading. Equality and hashing cover exactly the 21 persisted fields
 * declared here and skip the in-memory comment list.
 */
package com.dorratec.community.data.database.model;

import app.database.MessageTypeConverters;

import androidx.room.Embedded;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.TypeConverters;

import com.dorratec.net.BaseEntity;

import java.util.Objects;

import java.util.List;

/**
 * Single-column key: two Article instances with the same id map to the same row, whatever their
 * other fields hold.
 */
@Entity(primaryKeys = "id")
@TypeConverters({MessageTypeConverters.class})
public class Article extends BaseEntity {

    private int id;
    private String title;
    private String cover;
    private String content;
    private int publisher;
    private String createAt;
    private String updateAt;
    private int circleId;
    private int isRecommend;
    private String userAvatar;
    private int verified;
    private String userNickname;
    private int favCnt;
    private int canFav;
    // Starts at 1 rather than 0, so every constructor that does not set status (all three @Ignore
    // ones) leaves it at 1, while the other int fields stay 0.
    private int status = 1;
    private int commentCnt;
    private int canCollect;
    private int nextPage;
    // Holds comment ids only. The matching Comment objects go in mCommentList, and neither list is
    // kept in step with the other or with commentCnt.
    private List<Integer> commentIdList;
    // The prefixes give each embedded object's columns distinct names, for example approval_x and
    // appeal_x, so the two embedded types and the article's own columns do not collide in one
    // table.
    @Embedded(prefix = "approval_")
    private Approval approval;
    @Embedded(prefix = "appeal_")
    private Appeal appeal;

    // Not a column, not a constructor parameter and not compared in equals or hashCode. After a
    // database read it is null until setCommentList is called.
    @Ignore
    private List<Comment> mCommentList;

    // Builds an article with only its id. Strings and lists stay null, int fields 0, and status 1.
    @Ignore
    public Article(int id) {
        this.id = id;
    }

    // Sets the core and publishing fields. userAvatar, verified, counters, flags, commentIdList,
    // approval and appeal stay at their defaults (null or 0), and status stays 1.
    @Ignore
    public Article(int id, String title, String cover, String content, int publisher, String createAt, String updateAt, int circleId, int isRecommend,
                   String userNickname) {
        this.id = id;
        this.title = title;
        this.cover = cover;
        this.content = content;
        this.publisher = publisher;
        this.createAt = createAt;
        this.updateAt = updateAt;
        this.circleId = circleId;
        this.isRecommend = isRecommend;
        this.userNickname = userNickname;
    }

    // Sets display fields only. publisher, circleId, createAt, updateAt and isRecommend stay at
    // their defaults.
    @Ignore
    public Article(int id, String title, String cover, String content, String userNickname,String userAvatar,int verified,int canCollect) {
        this.id = id;
        this.title = title;
        this.cover = cover;
        this.content = content;
        this.userNickname = userNickname;
        this.canCollect = canCollect;
        this.userAvatar = userAvatar;
        this.verified = verified;
    }
    // Unlike equals and hashCode, this includes mCommentList, so two equal articles can print
    // differently.
    @Override
    public String toString() {
        return "Article{" +
                "id=" + id +
                ", title='" + title + '\'' +
                ", cover='" + cover + '\'' +
                ", content='" + content + '\'' +
                ", publisher=" + publisher +
                ", createAt='" + createAt + '\'' +
                ", updateAt='" + updateAt + '\'' +
                ", circleId=" + circleId +
                ", isRecommend=" + isRecommend +
                ", userAvatar='" + userAvatar + '\'' +
                ", verified=" + verified +
                ", userNickname='" + userNickname + '\'' +
                ", favCnt=" + favCnt +
                ", canFav=" + canFav +
                ", status=" + status +
                ", commentCnt=" + commentCnt +
                ", canCollect=" + canCollect +
                ", nextPage=" + nextPage +
                ", commentIdList=" + commentIdList +
                ", approval=" + approval +
                ", appeal=" + appeal +
                ", mCommentList=" + mCommentList +
                '}';
    }

    // The only constructor not marked @Ignore, so Room uses it to build rows it reads. Each
    // parameter name matches a field name, which is how Room maps columns to arguments. It has no
    // parameter for mCommentList.
    public Article(int id, String title, String cover, String content, int publisher, String createAt, String updateAt, int circleId, int isRecommend,
                   String userAvatar,int verified, String userNickname, int favCnt, int canFav, int status, int commentCnt, int canCollect,
                   int nextPage, List<Integer> commentIdList, Approval approval, Appeal appeal) {
        this.id = id;
        this.title = title;
        this.cover = cover;
        this.content = content;
        this.publisher = publisher;
        this.createAt = createAt;
        this.updateAt = updateAt;
        this.circleId = circleId;
        this.isRecommend = isRecommend;
        this.userAvatar = userAvatar;
        this.verified = verified;
        this.userNickname = userNickname;
        this.favCnt = favCnt;
        this.canFav = canFav;
        this.status = status;
        this.commentCnt = commentCnt;
        this.canCollect = canCollect;
        this.nextPage = nextPage;
        this.commentIdList = commentIdList;
        this.approval = approval;
        this.appeal = appeal;
    }

    public Appeal getAppeal() {
        return appeal;
    }

    public Approval getApproval() {
        return approval;
    }

    public int getCanCollect() {
        return canCollect;
    }

    public int getCanFav() {
        return canFav;
    }

    public int getCircleId() {
        return circleId;
    }

    public int getCommentCnt() {
        return commentCnt;
    }

    public List<Integer> getCommentIdList() {
        return commentIdList;
    }

    // Returns null unless setCommentList was called on this instance.
    public List<Comment> getCommentList() {
        return mCommentList;
    }

    public String getContent() {
        return content;
    }

    public String getCover() {
        return cover;
    }

    public String getCreateAt() {
        return createAt;
    }

    public int getFavCnt() {
        return favCnt;
    }

    public int getId() {
        return id;
    }

    public int getIsRecommend() {
        return isRecommend;
    }

    public int getNextPage() {
        return nextPage;
    }

    public int getPublisher() {
        return publisher;
    }

    public int getStatus() {
        return status;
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

    public int getVerified() {
        return verified;
    }

    public void setAppeal(Appeal appeal) {
        this.appeal = appeal;
    }

    public void setApproval(Approval approval) {
        this.approval = approval;
    }

    public void setCanCollect(int canCollect) {
        this.canCollect = canCollect;
    }

    public void setCanFav(int canFav) {
        this.canFav = canFav;
    }

    public void setCircleId(int circleId) {
        this.circleId = circleId;
    }

    public void setCommentCnt(int commentCnt) {
        this.commentCnt = commentCnt;
    }

    public void setCommentIdList(List<Integer> commentIdList) {
        this.commentIdList = commentIdList;
    }

    // Replaces the in-memory comments only. commentIdList and commentCnt are left as they were.
    public void setCommentList(List<Comment> mCommentList) {
        this.mCommentList = mCommentList;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setCreateAt(String createAt) {
        this.createAt = createAt;
    }

    public void setFavCnt(int favCnt) {
        this.favCnt = favCnt;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsRecommend(int isRecommend) {
        this.isRecommend = isRecommend;
    }

    public void setNextPage(int nextPage) {
        this.nextPage = nextPage;
    }

    public void setPublisher(int publisher) {
        this.publisher = publisher;
    }

    public void setStatus(int status) {
        this.status = status;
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

    // The getClass check makes an Article never equal to an instance of a subclass. Every
    // persisted field must match, but loaded comments are not compared, so two copies that differ
    // only in mCommentList are equal.
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Article article = (Article) o;
        return id == article.id &&
                publisher == article.publisher &&
                circleId == article.circleId &&
                isRecommend == article.isRecommend &&
                verified == article.verified &&
                favCnt == article.favCnt &&
                canFav == article.canFav &&
                status == article.status &&
                commentCnt == article.commentCnt &&
                canCollect == article.canCollect &&
                nextPage == article.nextPage &&
                Objects.equals(title, article.title) &&
                Objects.equals(cover, article.cover) &&
                Objects.equals(content, article.content) &&
                Objects.equals(createAt, article.createAt) &&
                Objects.equals(updateAt, article.updateAt) &&
                Objects.equals(userAvatar, article.userAvatar) &&
                Objects.equals(userNickname, article.userNickname) &&
                Objects.equals(commentIdList, article.commentIdList) &&
                Objects.equals(approval, article.approval) &&
                Objects.equals(appeal, article.appeal);
    }

    // Hashes the same 21 fields that equals compares, which keeps equal articles at equal hashes.
    // Changing any of these fields after the object is placed in a HashSet or HashMap changes its
    // hash.
    @Override
    public int hashCode() {
        return Objects.hash(id, title, cover, content,
                publisher, createAt, updateAt, circleId, isRecommend, userAvatar, verified, userNickname,
                favCnt, canFav, status, commentCnt, canCollect, nextPage, commentIdList,
                approval, appeal);
    }
}
