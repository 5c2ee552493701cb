/*
 * Carries one business token string that Gson can populate from JSON, and implements Serializable
 * so instances can be passed through Java serialization.
 */
package com.dorratec.share.facebook.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FacebookBusinessToken implements Serializable {
    /**
     * Gson binds the JSON key here, so the Java field can be renamed without breaking parsing, but
     * changing this string would.
     */
    @SerializedName("token_for_business")
    private String businessToken;

    public String getBusinessToken() {
        return businessToken;
    }

    public void setBusinessToken(String businessToken) {
        this.businessToken = businessToken;
    }
}
