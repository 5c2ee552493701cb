/*
 * Holds the credential request payload that OssManager serializes with Gson and encrypts; ts is
 * whole seconds since the epoch, fixed when the object is constructed.
 */
package com.dorratec.sdk.oss;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

class Secret {
  static final int CUSTOM_DEFAULT = 0;
  static final int CUSTOM_RESUME = 1;

  @SerializedName("user_id")
  int userId;

  Scene scene;

  String filename;

  int custom = CUSTOM_DEFAULT;

  int ts = (int) (System.currentTimeMillis() / 1000);

  public Secret() {
  }

  public String toJson() {
    Gson gson = new Gson();
    return gson.toJson(this);
  }
}
