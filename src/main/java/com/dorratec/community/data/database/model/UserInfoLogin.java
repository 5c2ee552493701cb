/*
 * Room entity for a user profile keyed by id, with contact fields, counts, follow state and a
 * token string. Room builds rows through the nineteen-argument constructor, while the ignored
 * no-arg constructor serves other code and the constructors of the UserInfo subclass. equals,
 * hashCode and toString each cover the same nineteen protected fields and leave out the public
 * verified int. The fields are protected so UserInfo's constructor can assign them directly.
 */
package com.dorratec.community.data.database.model;

import androidx.room.Entity;
import androidx.room.Ignore;

import com.dorratec.net.BaseEntity;

import java.util.Objects;

@Entity(primaryKeys = "id")
public class UserInfoLogin extends BaseEntity {
    /**
     * Separate from the boolean isVerified: isVerified() and setVerified read and write only the
     * boolean. This int is not a column, and it is not part of equals, hashCode or toString.
     */
    @Ignore
    public int verified;
    protected int id;
    protected String avatar;
    protected String nickname;
    protected String birthday;
    protected String country;
    protected String city;
    protected String introduction;
    protected String hobby;
    protected int sex;
    protected int worksCnt;
    protected int followCnt;
    protected int followersCnt;
    protected String token;
    protected int followed;
    /**
     * The boolean behind isVerified() and setVerified; unlike the int verified, it is stored and
     * compared.
     */
    protected  boolean isVerified;
    protected String mobile;
    protected String mail;
    protected int adnotification;
    /**
     * Stored as a String, and toString prints it without the quotes used for the other strings.
     */
    protected String status;

    /**
     * Ignored by Room. The zero assignments restate the int defaults, and both of UserInfo's
     * ignored constructors run this one implicitly.
     */
    @Ignore
    public UserInfoLogin() {
        worksCnt = 0;
        followCnt = 0;
        followersCnt = 0;
    }

    public int getId() {
        return id;
    }

    public String getAvatar() {
        return avatar;
    }

    public boolean isVerified() {
        return isVerified;
    }

    public String getNickname() {
        return nickname;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getCountry() {
        return country;
    }

    public String getCity() {
        return city;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getHobby() {
        return hobby;
    }

    public int getSex() {
        return sex;
    }

    public int getWorksCnt() {
        return worksCnt;
    }

    public int getFollowCnt() {
        return followCnt;
    }

    public int getFollowersCnt() {
        return followersCnt;
    }

    public String getToken() {
        return token;
    }

    public int getFollowed() {
        return followed;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * Writes the boolean isVerified, not the public int field verified.
     */
    public void setVerified(boolean verified) {
        isVerified = verified;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setHobby(String hobby) {
        this.hobby = hobby;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setWorksCnt(int worksCnt) {
        this.worksCnt = worksCnt;
    }

    public void setFollowCnt(int followCnt) {
        this.followCnt = followCnt;
    }

    public void setFollowersCnt(int followersCnt) {
        this.followersCnt = followersCnt;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setFollowed(int followed) {
        this.followed = followed;
    }

    public String getMobile() {
        return mobile;
    }

    public String getMail() {
        return mail;
    }

    public int getAdnotification() {
        return adnotification;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setMail(String mail) {
        this.mail = mail;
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

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so a UserInfoLogin never equals a UserInfo with
        // the same fields, and UserInfo.equals depends on this check through its super call.
        if (o == null || getClass() != o.getClass()) return false;
        UserInfoLogin login = (UserInfoLogin) o;
        return id == login.id &&
                sex == login.sex &&
                worksCnt == login.worksCnt &&
                followCnt == login.followCnt &&
                followersCnt == login.followersCnt &&
                followed == login.followed &&
                isVerified == login.isVerified &&
                adnotification == login.adnotification &&
                Objects.equals(avatar, login.avatar) &&
                Objects.equals(nickname, login.nickname) &&
                Objects.equals(birthday, login.birthday) &&
                Objects.equals(country, login.country) &&
                Objects.equals(city, login.city) &&
                Objects.equals(introduction, login.introduction) &&
                Objects.equals(hobby, login.hobby) &&
                Objects.equals(token, login.token) &&
                Objects.equals(mobile, login.mobile) &&
                Objects.equals(mail, login.mail) &&
                Objects.equals(status, login.status);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields that equals compares; Objects.hash boxes the ints and the
        // boolean and uses 0 for each null member.
        return Objects.hash(id, avatar, nickname, birthday, country, city, introduction, hobby, sex, worksCnt, followCnt, followersCnt, token, followed, isVerified, mobile, mail, adnotification, status);
    }

    /**
     * Room's constructor, matched to columns by parameter name. Its argument order differs from
     * UserInfo's constructor, which puts isVerified third, so callers must follow each signature
     * separately.
     */
    public UserInfoLogin(int id, String avatar, String nickname, String birthday, String country,
                         String city, String introduction, String hobby, int sex, int worksCnt,
                         int followCnt, int followersCnt, String token, int followed, boolean isVerified,
                         String mobile, String mail,int adnotification,String status) {
        this.id = id;
        this.avatar = avatar;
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
        this.isVerified =isVerified;
        this.mobile =mobile;
        this.mail=mail;
        this.adnotification=adnotification;
        this.status=status;
    }

    @Override
    public String toString() {
        // Null strings print inside quotes as the word null, for example avatar='null'. status has
        // no quotes, so a null status shows as status=null.
        return "UserInfoLogin{" +
                "id=" + id +
                ", avatar='" + avatar + '\'' +
                ", nickname='" + nickname + '\'' +
                ", birthday='" + birthday + '\'' +
                ", country='" + country + '\'' +
                ", city='" + city + '\'' +
                ", introduction='" + introduction + '\'' +
                ", hobby='" + hobby + '\'' +
                ", sex=" + sex +
                ", worksCnt=" + worksCnt +
                ", followCnt=" + followCnt +
                ", followersCnt=" + followersCnt +
                ", token='" + token + '\'' +
                ", followed=" + followed +
                ", isVerified=" + isVerified +
                ", mobile='" + mobile + '\'' +
                ", mail='" + mail + '\'' +
                ", adnotification=" + adnotification +
                ", status=" + status +
                '}';
    }
}
