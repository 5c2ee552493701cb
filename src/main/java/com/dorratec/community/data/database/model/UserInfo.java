/*
 * Deprecated Room entity that extends the user profile in UserInfoLogin with member, applicant,
 * ranking, location and blocking data. Its public counters and ids are marked @Ignore, so they
 * live only in memory and play no part in equals or hashCode. Equality first delegates to
 * UserInfoLogin for the inherited fields, then compares the eight private fields declared here.
 */
package com.dorratec.community.data.database.model;

import androidx.room.Entity;
import androidx.room.Ignore;

import java.util.Objects;

@Deprecated
@Entity
public class UserInfo extends UserInfoLogin {
    /**
     * Three constants with values 0, 1 and 2; because they are static, they never become columns.
     */
    @Ignore
    public static final int STATE_UN_FOLLOW = 0;
    @Ignore
    public static final int STATE_FOLLOWING = 1;
    @Ignore
    public static final int STATE_FRIEND = 2;
    /**
     * From here down, the public fields are in-memory only and are not compared, so two objects
     * that differ only in count or userId are still equal.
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
    @Ignore
    public int share_post_count;
    @Ignore
    public int followers_count;
    @Ignore
    public int follows_count;
    private int memberId = 0;
    private int applicantId = 0;
    private boolean isAgree = false;
    private int activity = 0;
    private int rank = 0;
    private double longitude = 0.d;
    private double latitude = 0.d;
    private int blocked = 0;

    /**
     * Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches how
     * Objects.hash hashes the boxed doubles.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        UserInfo userInfo = (UserInfo) o;
        return memberId == userInfo.memberId &&
                applicantId == userInfo.applicantId &&
                isAgree == userInfo.isAgree &&
                activity == userInfo.activity &&
                rank == userInfo.rank &&
                Double.compare(userInfo.longitude, longitude) == 0 &&
                Double.compare(userInfo.latitude, latitude) == 0 &&
                blocked == userInfo.blocked;
    }

    @Override
    public int hashCode() {
        // Includes super.hashCode so the inherited fields count too, keeping the hash consistent
        // with the super.equals call in equals.
        return Objects.hash(super.hashCode(), memberId, applicantId, isAgree, activity, rank, longitude, latitude, blocked);
    }

    /**
     * Ignored by Room; runs UserInfoLogin's no-arg constructor, so the three counts start at 0.
     */
    @Ignore
    public UserInfo() {
    }

    @Ignore
    public UserInfo(int id) {
        this.id = id;
    }

    /**
     * Room's constructor for this entity. It assigns the inherited protected fields directly but
     * takes no mobile, mail, adnotification or status, so those stay null or 0 unless set
     * afterwards.
     */
    public UserInfo(int id, String avatar, boolean isVerified, String nickname,
                    String birthday, String country, String city, String introduction, String hobby,
                    int sex, int worksCnt, int followCnt, int followersCnt, String token, int followed,
                    int memberId, int applicantId, boolean isAgree, int activity, int rank,
                    double longitude, double latitude, int blocked) {
        this.id = id;
        this.avatar = avatar;
        this.isVerified = isVerified;
        this.nickname = nickname;
        this.birthday = birthday;
        this.country = country;
        this.city = city;
        this.introduction = introduction;
        this.hobby = hobby;
        this.sex = sex;
        this.worksCnt = worksCnt;
        this.followCnt = followCnt;
        this.followersCnt = followersCnt;
        this.token = token;
        this.followed = followed;
        this.memberId = memberId;
        this.applicantId = applicantId;
        this.isAgree = isAgree;
        this.activity = activity;
        this.rank = rank;
        this.longitude = longitude;
        this.latitude = latitude;
        this.blocked = blocked;
    }

    public int getActivity() {
        return activity;
    }

    public int getApplicantId() {
        return applicantId;
    }

    public int getBlocked() {
        return blocked;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public int getMemberId() {
        return memberId;
    }

    public int getRank() {
        return rank;
    }

    public boolean isAgree() {
        return isAgree;
    }

    public void setActivity(int activity) {
        this.activity = activity;
    }

    public void setAgree(boolean agree) {
        isAgree = agree;
    }

    public void setApplicantId(int applicantId) {
        this.applicantId = applicantId;
    }

    public void setBlocked(int blocked) {
        this.blocked = blocked;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }
}
