/*
 * Holds a token response whose JSON keys access_token, expires_in and openid Gson maps onto the
 * three fields through @SerializedName. The empty constructor gives Gson a way to create it, and
 * plain getters and setters expose each field.
 */
package auth;

import com.google.gson.annotations.SerializedName;

public class AuthToken {
    @SerializedName("access_token")
    private String accessToken;

    @SerializedName("expires_in")
    private long expiresIn;

    @SerializedName("openid")
    private String openId;

    public AuthToken() {
    }

    public String getAccessToken() {
        return accessToken;
    }

    public long getExpiresIn() {
        return expiresIn;
    }

    public String getOpenId() {
        return openId;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setExpiresIn(long expiresIn) {
        this.expiresIn = expiresIn;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }
}
