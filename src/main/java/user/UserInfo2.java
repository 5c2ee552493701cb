/*
 * Gson-mapped user profile holder: profileImageUrl and screenName come from the JSON keys
 * profile_image_url and screen_name, while nickName has no annotation and so, under Gson's default
 * naming, maps to the key nickName.
 */
package user;

import com.google.gson.annotations.SerializedName;

public class UserInfo2 {
    /**
     * 用户头像的url
     */
    @SerializedName("profile_image_url")
    private  String profileImageUrl;
    public  String nickName;
    @SerializedName("screen_name")
    private  String screenName;

    public  String getProfileImageUrl() {
        return profileImageUrl;
    }

    public  String getNickName() {
        return nickName;
    }

    public  String getScreenName() {
        return screenName;
    }
    

    public  void setProfileImageUrl(String profileImageUrl){
        this.profileImageUrl = profileImageUrl;
    }
    public  void setNickName(String nickName){
        this.nickName = nickName;
    }
    public  void setScreenName(String screenName){
        this.screenName = screenName;
    }
    
}
