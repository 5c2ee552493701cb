/*
 * Holds one user as a plain mutable object. Room reads and writes the private fields through their
 * getters and setters. The public ignored fields have no accessors and are read and written
 * directly. Nothing is checked or derived on the way in except the verified flag, which has an int
 * form and a boolean form. Equality and hashing cover exactly the stored fields, so two copies of
 * the same row compare equal whatever the ignored fields hold. toString prints only a short
 * subset.
 */
package com.dorratec.accountcore.data.database.model;

import androidx.room.Entity;
import androidx.room.Ignore;

import com.dorratec.net.BaseEntity;

import java.util.Objects;

/**
 * A user as the account service and the community send it (profile, counts, follow and block state,
 * circle membership) and as the account database stores it, keyed by id. {@code verified} is a flag,
 * 1 for a verified user. The public fields marked {@link Ignore} come only with some answers (follow
 * and block lists, follower counts) and are not stored.
 */
@Entity(primaryKeys = "id")
public class UserInfo extends BaseEntity {
    /**
     * Follow states as ints: 0 not following, 1 following, 2 friend.
     */
    public static final int STATE_UN_FOLLOW = 0;
    public static final int STATE_FOLLOWING = 1;
    public static final int STATE_FRIEND = 2;

    /**
     * None of these public fields has a getter or setter. They are left out of equals, hashCode
     * and toString as well as the table, so setting them never changes how a user compares.
     */
    @Ignore
    public int count;
    @Ignore
    public int userId;
    @Ignore
    public int to;
    @Ignore
    public int actorId;
    @Ignore
    public int myfollowsCnt;
    @Ignore
    public int followerCnt;
    @Ignore
    public int follows;
    /**
     * The primary key column. The no-argument constructor leaves it 0 until setId is called.
     */
    private int id;
    private String avatar;
    private String nickname;
    private String birthday;
    private String country;
    private String city;
    private String introduction;
    private String hobby;
    private int sex;
    /**
     * The underscore names are the field names, which Room also takes as column names. The getter
     * and setter names follow them.
     */
    private int share_post_count;
    private int follows_count;
    private int followers_count;
    private String token;
    private int followed;
    private int verified;
    private String mobile;
    private String mail;
    private int adnotification;
    private String status;
    private String ticket;
    private double longitude;
    private double latitude;
    private int memberId;
    private int applicantId;
    private boolean agree;
    private int activity;
    private int rank;
    private int blocked;

    /**
     * Room builds rows through this constructor, because the other one is marked Ignore. It then
     * fills the fields through the setters, so every stored field needs a matching setter.
     */
    public UserInfo() {
    }

    /**
     * Only the id is set. Every other field keeps its Java default: null for strings, 0 for
     * numbers, false for agree.
     */
    @Ignore
    public UserInfo(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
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

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getHobby() {
        return hobby;
    }

    public void setHobby(String hobby) {
        this.hobby = hobby;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getShare_post_count() {
        return share_post_count;
    }

    public void setShare_post_count(int share_post_count) {
        this.share_post_count = share_post_count;
    }

    public int getFollows_count() {
        return follows_count;
    }

    public void setFollows_count(int follows_count) {
        this.follows_count = follows_count;
    }

    public int getFollowers_count() {
        return followers_count;
    }

    public void setFollowers_count(int followers_count) {
        this.followers_count = followers_count;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getFollowed() {
        return followed;
    }

    public void setFollowed(int followed) {
        this.followed = followed;
    }

    /** 1 for a verified user, 0 otherwise. */
    public int getVerified() {
        return verified;
    }

    /**
     * Only exactly 1 counts as verified. A stored 2 gives false here, while getVerified still
     * returns 2.
     */
    public boolean isVerified() {
        return verified == 1;
    }

    public void setVerified(int verified) {
        this.verified = verified;
    }

    /**
     * Writes 1 or 0, so isVerified on the result gives back the boolean passed in.
     */
    public void setVerified(boolean verified) {
        this.verified = verified ? 1 : 0;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getMail() {
        return mail;
    }

    public void setMail(String mail) {
        this.mail = mail;
    }

    public int getAdnotification() {
        return adnotification;
    }

    public void setAdnotification(int adnotification) {
        this.adnotification = adnotification;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTicket() {
        return ticket;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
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

    public int getMemberId() {
        return memberId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public int getApplicantId() {
        return applicantId;
    }

    public void setApplicantId(int applicantId) {
        this.applicantId = applicantId;
    }

    public boolean isAgree() {
        return agree;
    }

    public void setAgree(boolean agree) {
        this.agree = agree;
    }

    public int getActivity() {
        return activity;
    }

    public void setActivity(int activity) {
        this.activity = activity;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public int getBlocked() {
        return blocked;
    }

    public void setBlocked(int blocked) {
        this.blocked = blocked;
    }

    /** Compares the stored fields. */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass rather than instanceof, so an instance of a subclass never equals a plain
        // UserInfo, and the relation stays symmetric.
        if (o == null || getClass() != o.getClass()) return false;
        UserInfo that = (UserInfo) o;
        // The strings go through Objects.equals, so two nulls match. The doubles go through
        // Double.compare, so NaN equals NaN, but 0.0 and -0.0 differ.
        return id == that.id
                && Objects.equals(avatar, that.avatar)
                && Objects.equals(nickname, that.nickname)
                && Objects.equals(birthday, that.birthday)
                && Objects.equals(country, that.country)
                && Objects.equals(city, that.city)
                && Objects.equals(introduction, that.introduction)
                && Objects.equals(hobby, that.hobby)
                && sex == that.sex
                && share_post_count == that.share_post_count
                && follows_count == that.follows_count
                && followers_count == that.followers_count
                && Objects.equals(token, that.token)
                && followed == that.followed
                && verified == that.verified
                && Objects.equals(mobile, that.mobile)
                && Objects.equals(mail, that.mail)
                && adnotification == that.adnotification
                && Objects.equals(status, that.status)
                && Objects.equals(ticket, that.ticket)
                && Double.compare(longitude, that.longitude) == 0
                && Double.compare(latitude, that.latitude) == 0
                && memberId == that.memberId
                && applicantId == that.applicantId
                && agree == that.agree
                && activity == that.activity
                && rank == that.rank
                && blocked == that.blocked;
    }

    /**
     * Hashes the same 28 fields that equals compares, so equal users always get equal hashes. A
     * new stored field must be added to both lists.
     */
    @Override
    public int hashCode() {
        // The primitives are boxed for Objects.hash. Double's hash agrees with the Double.compare
        // test in equals, including for NaN and -0.0.
        return Objects.hash(id, avatar, nickname, birthday, country, city, introduction, hobby, sex, share_post_count, follows_count, followers_count, token, followed, verified, mobile, mail, adnotification, status, ticket, longitude, latitude, memberId, applicantId, agree, activity, rank, blocked);
    }

    @Override
    public String toString() {
        // Only id, nickname, country, city, verified, followed and status are printed. Token,
        // mobile, mail, ticket and the other fields never appear in logs made from this string.
        return "UserInfo{id=" + id + ", nickname='" + nickname + "', country='" + country
                + "', city='" + city + "', verified=" + verified + ", followed=" + followed
                + ", status='" + status + "'}";
    }
}
