package weibomodel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The Weibo user answer (WeiBoServiceApi.getWeiboUserInfo) that WeiboLoginPlatform copies into
 * the LoginUserInfo: the user's name, gender ("m"/"f") and the avatar's address.
 */
public class WeiboUserInfo implements Serializable {

    @SerializedName("screen_name")
    private String name;

    @SerializedName("gender")
    private String gender;

    @SerializedName("avatar_large")
    private String avatarUrl;

    public String getName() {
        return name;
    }

    public String getGender() {
        return gender;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }
}
