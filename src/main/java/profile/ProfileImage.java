/*
 * Gson model holding one profile image URL, mapped to and from the JSON key profile_image_url.
 */
package profile;

import com.google.gson.annotations.SerializedName;

public class ProfileImage {

	@SerializedName("profile_image_url")
	private String profileImageUrl;

	public String getProfileImageUrl() {
		return profileImageUrl;
	}

	public void setProfileImageUrl(String profileImageUrl) {
		this.profileImageUrl = profileImageUrl;
	}
}
