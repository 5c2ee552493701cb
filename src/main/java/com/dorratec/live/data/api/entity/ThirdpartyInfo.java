package com.dorratec.live.data.api.entity;

import com.google.gson.annotations.SerializedName;
import com.dorratec.net.BaseEntity;

import org.jetbrains.annotations.NotNull;

/**
 * Login URL response: sessionId is read from JSON key sessionid and later passed to
 * requestThirdPartyPoll. errcode and errmsg come from BaseEntity.
 */
public class ThirdpartyInfo extends BaseEntity {

  @SerializedName("sessionid")
  public int sessionId;
  public String uri;

  @NotNull
  @Override
  public String toString() {
    return "ThirdpartyInfo{" +
        "sessionId='" + sessionId + '\'' +
        ", uri='" + uri + '\'' +
        ", errcode=" + errcode +
        ", errmsg='" + errmsg + '\'' +
        '}';
  }
}
