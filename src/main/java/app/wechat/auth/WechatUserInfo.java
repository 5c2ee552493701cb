/*
 * Gson data holder for a user profile response, mapping nickname, headimgurl and openid onto
 * fields with getters and setters.
 */
package app.wechat.auth;

import com.google.gson.annotations.SerializedName;

public class WechatUserInfo {
    @SerializedName("nickname")
    private String nickname;
    /**
     * This field has no SerializedName, so Gson matches the JSON key sex by the field name. It is
     * also public, while the other fields are private.
     */
    public int sex;
    @SerializedName("headimgurl")
    private String headImgUrl;
    @SerializedName("openid")
    private String openId;

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public String getNickname() {
        return nickname;
    }

    public String getOpenId() {
        return openId;
    }

    public int getSex() {
        return sex;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }
}
