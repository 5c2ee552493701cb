package com.dorratec.share.qq.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The QQ user-info answer (QQServiceApi.getQQUserInfo) that QQLoginPlatform copies into the
 * LoginUserInfo: nickname, gender as QQ writes it ("男"/"女") and the avatar's address.
 */
public class QQUserInfo implements Serializable {

    @SerializedName("ret")
    private int ret;

    @SerializedName("msg")
    private String msg;

    @SerializedName("nickname")
    private String nickName;

    @SerializedName("gender")
    private String gender;

    @SerializedName("figureurl_qq_2")
    private String avatar;

    public int getRet() {
        return ret;
    }

    public String getMsg() {
        return msg;
    }

    public String getNickName() {
        return nickName;
    }

    public String getGender() {
        return gender;
    }

    public String getAvatar() {
        return avatar;
    }
}
