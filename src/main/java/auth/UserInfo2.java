/*
 * Gson-mapped user profile: the JSON keys nickname, headimgurl and openid bind to private fields
 * through SerializedName, while sex has no annotation, so Gson matches it by its field name.
 */
package auth;

import com.google.gson.annotations.SerializedName;

public class UserInfo2 {

    @SerializedName("nickname")
    private String nickname;

    @SerializedName("headimgurl")
    private String headImgUrl;

    @SerializedName("openid")
    private String openId;

    /**
     * Public as well as exposed through getSex and setSex, so callers may also read or write it
     * directly.
     */
    public int sex;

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
