/*
 * A Gson-mapped holder whose one field is read from the JSON key "profile_image_url".
 */
package profile;

import com.google.gson.annotations.SerializedName;

public class ProfileData {

    @SerializedName("profile_image_url")
    private String profileImageUrl;

    public String getProfileImageUrl() {
        return this.profileImageUrl;
    }

    public void setProfileImageUrl(String profileImageUrl) {
        this.profileImageUrl = profileImageUrl;
    }

}
