/*
 * Gson data holder for a token response, mapping access_token, expires_in and openid onto fields.
 * Keys absent from the JSON leave the fields null or 0.
 */
package app.wechat.auth;

import com.google.gson.annotations.SerializedName;

public class AccessToken {
    @SerializedName("access_token")
    private String accessToken;
    /**
     * Read as a long, exactly as received; no unit conversion happens here.
     */
    @SerializedName("expires_in")
    private long expiresIn;
    @SerializedName("openid")
    private String openId;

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
