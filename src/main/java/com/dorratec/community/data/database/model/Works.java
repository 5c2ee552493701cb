/*
 * Room entity for one work row keyed by id, carrying media URLs, author fields, location, counters
 * and the viewer's liked, faved and followed state. Approval and Appeal are flattened into the
 * same table under column prefixes, and commentIdList relies on the class-level
 * MessageTypeConverters since Room cannot store lists unaided. Room builds rows through the
 * all-argument constructor because the other two are marked @Ignore, and those two start followed
 * at 1. The ignored mCommentList and verified fields live only in memory, and equals and hashCode
 * cover every persisted field but neither of those.
 */
package com.dorratec.community.data.database.model;

import app.database.MessageTypeConverters;

import androidx.room.Embedded;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.TypeConverters;

import java.util.Objects;

import java.util.ArrayList;
import java.util.List;

/**
 * Only id forms the primary key, so two objects with the same id describe the same row.
 */
@Entity(primaryKeys = "id")
@TypeConverters(MessageTypeConverters.class)
public class Works {
    private int id;
    private String imageUrl;
    private String worksUrl;
    private String sourceUrls;
    private String des;
    private String publishAt;
    private String publishLocation;
    private int userId;
    private String avatar;
    /**
     * Read by isVerified() and written by setVerified(), and distinct from the public verified
     * field below.
     */
    private boolean isVerified;
    private String nickname;
    private String country;
    private String city;
    private boolean isVideo;
    /**
     * duration, thumbWidth and thumbHeigth are held as strings, so any numeric use must parse them
     * first.
     */
    private String duration;
    private String thumbWidth;
    private String thumbHeigth;
    private String tags;
    private String deviceTags;
    private boolean isChoice;
    private int status;
    private int commentCnt;
    private int likeCnt;
    private int shareCnt;
    private int scanCnt;
    private boolean liked;
    private boolean faved;
    private int followed;
    private boolean change;
    private int nextPage;
    private double longitude;
    private double latitude;
    private List<Integer> commentIdList = new ArrayList<>();
    private int circleId;
    private int isRecommend;

    /**
     * Approval's fields are stored as approval_-prefixed columns of this table rather than in a
     * separate table.
     */
    @Embedded(prefix = "approval_")
    private Approval approval;
    /**
     * Same flattening for Appeal under appeal_, which keeps its column names apart from
     * Approval's.
     */
    @Embedded(prefix = "appeal_")
    private Appeal appeal;
    @Ignore
    public int verified;


    /**
     * Not persisted, and null until setCommentList is called.
     */
    @Ignore
    private List<Comment> mCommentList;
    @Ignore
    public Works(){
        followed=1;
    }

    /**
     * Sets only id and followed. Because equals compares every field, such an object does not
     * equal a fully loaded Works with the same id.
     */
    @Ignore
    public Works(int id) {
        this.followed=1;
        this.id = id;
    }

    /**
     * The one constructor Room may use. Its parameter names must match the field names, including
     * thumbHeigth as spelled, for Room to map columns onto them.
     */
    public Works(int id, String imageUrl, String worksUrl, String sourceUrls, String des, String publishAt, String publishLocation, int userId, String avatar, boolean isVerified, String nickname, String country, String city, boolean isVideo, String duration, String thumbWidth, String thumbHeigth, String tags, String deviceTags, boolean isChoice, int status, int commentCnt, int likeCnt, int shareCnt, int scanCnt, boolean liked, boolean faved, int followed, boolean change, int nextPage, List<Integer> commentIdList, int circleId, int isRecommend, double longitude, double latitude, Approval approval, Appeal appeal) {
        this.id = id;
        this.imageUrl = imageUrl;
        this.worksUrl = worksUrl;
        this.sourceUrls = sourceUrls;
        this.des = des;
        this.publishAt = publishAt;
        this.publishLocation = publishLocation;
        this.userId = userId;
        this.avatar = avatar;
        this.isVerified = isVerified;
        this.nickname = nickname;
        this.country = country;
        this.city = city;
        this.isVideo = isVideo;
        this.duration = duration;
        this.thumbWidth = thumbWidth;
        this.thumbHeigth = thumbHeigth;
        this.tags = tags;
        this.deviceTags = deviceTags;
        this.isChoice = isChoice;
        this.status = status;
        this.commentCnt = commentCnt;
        this.likeCnt = likeCnt;
        this.shareCnt = shareCnt;
        this.scanCnt = scanCnt;
        this.liked = liked;
        this.faved = faved;
        this.followed = followed;
        this.change = change;
        this.nextPage = nextPage;
        // Stores the caller's list reference as given, so later changes to that list show up in
        // this object.
        this.commentIdList = commentIdList;
        this.circleId = circleId;
        this.isRecommend = isRecommend;
        this.longitude = longitude;
        this.latitude = latitude;
        this.approval = approval;
        this.appeal = appeal;
    }

    public Appeal getAppeal() {
        return appeal;
    }

    public void setAppeal(Appeal appeal) {
        this.appeal = appeal;
    }

    public Approval getApproval() {
        return approval;
    }

    public void setApproval(Approval approval) {
        this.approval = approval;
    }

    public int getCircleId() {
        return circleId;
    }

    public void setCircleId(int circleId) {
        this.circleId = circleId;
    }

    public int getIsRecommend() {
        return isRecommend;
    }

    public void setIsRecommend(int isRecommend) {
        this.isRecommend = isRecommend;
    }

    /**
     * Returns the live list, not a copy, and changing its contents changes what equals and
     * hashCode return.
     */
    public List<Integer> getCommentIdList() {
        return commentIdList;
    }

    public void setCommentIdList(List<Integer> commentIdList) {
        this.commentIdList = commentIdList;
    }

    public int getNextPage() {
        return nextPage;
    }

    public void setNextPage(int nextPage) {
        this.nextPage = nextPage;
    }

    public boolean isLiked() {
        return liked;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    public boolean isFaved() {
        return faved;
    }

    public void setFaved(boolean faved) {
        this.faved = faved;
    }

    public int getFollowed() {
        return followed;
    }

    public void setFollowed(int followed) {
        this.followed = followed;
    }

    public boolean isChange() {
        return change;
    }

    public void setChange(boolean change) {
        this.change = change;
    }

    public List<Comment> getCommentList() {
        return mCommentList;
    }

    public void setCommentList(List<Comment> commentList) {
        // Stores the reference as given and does not touch commentIdList or commentCnt.
        this.mCommentList = commentList;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getWorksUrl() {
        return worksUrl;
    }

    public void setWorksUrl(String worksUrl) {
        this.worksUrl = worksUrl;
    }

    public String getSourceUrls() {
        return sourceUrls;
    }

    public void setSourceUrls(String sourceUrls) {
        this.sourceUrls = sourceUrls;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getPublishAt() {
        return publishAt;
    }

    public void setPublishAt(String publishAt) {
        this.publishAt = publishAt;
    }

    public String getPublishLocation() {
        return publishLocation;
    }

    public void setPublishLocation(String publishLocation) {
        this.publishLocation = publishLocation;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public boolean isVerified() {
        return isVerified;
    }

    /**
     * Writes isVerified, not the public verified field.
     */
    public void setVerified(boolean verified) {
        isVerified = verified;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public boolean isVideo() {
        return isVideo;
    }

    /**
     * Writes isVideo. setChoice and isChoice follow the same naming.
     */
    public void setVideo(boolean video) {
        isVideo = video;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getThumbWidth() {
        return thumbWidth;
    }

    public void setThumbWidth(String thumbWidth) {
        this.thumbWidth = thumbWidth;
    }

    public String getThumbHeigth() {
        return thumbHeigth;
    }

    public void setThumbHeigth(String thumbHeigth) {
        this.thumbHeigth = thumbHeigth;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getDeviceTags() {
        return deviceTags;
    }

    public void setDeviceTags(String deviceTags) {
        this.deviceTags = deviceTags;
    }

    public boolean isChoice() {
        return isChoice;
    }

    public void setChoice(boolean choice) {
        isChoice = choice;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getCommentCnt() {
        return commentCnt;
    }

    public void setCommentCnt(int commentCnt) {
        this.commentCnt = commentCnt;
    }

    public int getLikeCnt() {
        return likeCnt;
    }

    public void setLikeCnt(int likeCnt) {
        this.likeCnt = likeCnt;
    }

    public int getShareCnt() {
        return shareCnt;
    }

    public void setShareCnt(int shareCnt) {
        this.shareCnt = shareCnt;
    }

    public int getScanCnt() {
        return scanCnt;
    }

    public void setScanCnt(int scanCnt) {
        this.scanCnt = scanCnt;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    /**
     * Compares all persisted fields, including counters and the embedded approval and appeal, and
     * skips verified and mCommentList. Objects.equals treats two null strings as equal, and the
     * Approval and Appeal comparisons depend on their own equals.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        Works works = (Works) obj;
        // Doubles go through Double.compare, so two NaN coordinates are equal while 0.0 and -0.0
        // are not, unlike ==.
        return id == works.id &&
                userId == works.userId &&
                isVerified == works.isVerified &&
                isVideo == works.isVideo &&
                isChoice == works.isChoice &&
                status == works.status &&
                commentCnt == works.commentCnt &&
                likeCnt == works.likeCnt &&
                shareCnt == works.shareCnt &&
                scanCnt == works.scanCnt &&
                liked == works.liked &&
                faved == works.faved &&
                followed == works.followed &&
                change == works.change &&
                nextPage == works.nextPage &&
                circleId == works.circleId &&
                isRecommend == works.isRecommend &&
                Double.compare(works.longitude, longitude) == 0 &&
                Double.compare(works.latitude, latitude) == 0 &&
                Objects.equals(imageUrl, works.imageUrl) &&
                Objects.equals(worksUrl, works.worksUrl) &&
                Objects.equals(sourceUrls, works.sourceUrls) &&
                Objects.equals(des, works.des) &&
                Objects.equals(publishAt, works.publishAt) &&
                Objects.equals(publishLocation, works.publishLocation) &&
                Objects.equals(avatar, works.avatar) &&
                Objects.equals(nickname, works.nickname) &&
                Objects.equals(country, works.country) &&
                Objects.equals(city, works.city) &&
                Objects.equals(duration, works.duration) &&
                Objects.equals(thumbWidth, works.thumbWidth) &&
                Objects.equals(thumbHeigth, works.thumbHeigth) &&
                Objects.equals(tags, works.tags) &&
                Objects.equals(deviceTags, works.deviceTags) &&
                Objects.equals(commentIdList, works.commentIdList) &&
                Objects.equals(approval, works.approval) &&
                Objects.equals(appeal, works.appeal);
    }

    /**
     * Hashes the same field set as equals, so equal objects share a hash. Because setters change
     * it, a Works must not be mutated while it is a key in a HashMap or a member of a HashSet.
     */
    @Override
    public int hashCode() {
        // Objects.hash boxes each value into a new array on every call, and null members
        // contribute 0.
        return Objects.hash(id, imageUrl, worksUrl, sourceUrls, des, publishAt, publishLocation, userId, avatar, isVerified, nickname, country, city, isVideo, duration, thumbWidth, thumbHeigth, tags, deviceTags, isChoice, status, commentCnt, likeCnt, shareCnt, scanCnt, liked, faved, followed, change, nextPage, commentIdList, circleId, isRecommend, longitude, latitude, approval, appeal);
    }
}
