/*
 * Holds the result of a platform login as a serializable bean: token, open id, avatar, nickname,
 * expiry and gender. Two kinds of setter normalize their input instead of storing it as given. The
 * expiry setter turns a relative seconds count into an absolute millisecond time. The gender
 * setters map text or integer codes onto the three GENDER_ constants, so once any gender setter
 * has run, getGender returns one of those three.
 */
package com.dorratec.share.common.data;

import java.io.Serializable;

public class LoginUserInfo implements Serializable {
    public static final String GENDER_MALE = "1";
    public static final String GENDER_FEMALE = "2";
    public static final String GENDER_UNKNOWN = "3";

    private String accessToken;

    private String openId;

    private String avatar;

    /**
     * 过期时间 0表示永不过期
     */
    private long expiresTime;

    private String gender;

    private String nickName;

    /**
     * Takes a delta in seconds, not a timestamp: for example, 7200 stores the current time plus
     * 7,200,000 ms. Zero stays 0, the never-expires marker, and the getter returns the stored
     * absolute value rather than the delta.
     */
    public void setExpiresTime(long delta) {
        this.expiresTime = delta == 0 ? 0 : System.currentTimeMillis() + delta * 1000;
    }

    /**
     * Accepts the Chinese characters or lower-case letters only, so "M", null or an empty string
     * all become GENDER_UNKNOWN. Calling equals on the literal keeps null input from throwing.
     */
    public void setGender(String gender) {
        if ("男".equals(gender) || "m".equals(gender)) {
            this.gender = GENDER_MALE;
        } else if ("女".equals(gender) || "f".equals(gender)) {
            this.gender = GENDER_FEMALE;
        } else {
            this.gender = GENDER_UNKNOWN;
        }
    }

    /**
     * Integer codes differ from the stored strings: 0 becomes "1" (male) and 1 becomes "2"
     * (female). Any other value, such as 2 or -1, becomes unknown.
     */
    public void setGender(int gender) {
        if (gender == 0) {
            this.gender = GENDER_MALE;
        } else if (gender == 1) {
            this.gender = GENDER_FEMALE;
        } else {
            this.gender = GENDER_UNKNOWN;
        }
    }

    public String getAccessToken() {
        return this.accessToken;
    }

    public String getAvatar() {
        return this.avatar;
    }

    public long getExpiresTime() {
        return this.expiresTime;
    }

    public String getGender() {
        return this.gender;
    }

    public String getNickName() {
        return this.nickName;
    }

    public String getOpenId() {
        return this.openId;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }
}
