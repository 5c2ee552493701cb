/*
 * Weibo response for creating or ending a live stream. Gson maps each private field by its
 * @SerializedName key, and callers go through plain getters and setters. When a key is missing,
 * the string fields stay null and errorCode stays 0.
 */
package com.dorratec.live.data.api.entity;

import com.google.gson.annotations.SerializedName;

public class WeiBoLiveInfo {
  @SerializedName("id")
  private String id;
  @SerializedName("rtmp_url")
  private String rtmpUrl;
  @SerializedName("room_id")
  private String roomId;
  @SerializedName("request")
  private String request;
  /**
   * A missing or null error_code leaves 0, the same value a response would give by sending 0
   * explicitly.
   */
  @SerializedName("error_code")
  private int errorCode;
  @SerializedName("error")
  private String error;

  public String getError() {
    return error;
  }

  public int getErrorCode() {
    return errorCode;
  }

  public String getId() {
    return id;
  }

  public String getRequest() {
    return request;
  }

  public String getRoomId() {
    return roomId;
  }

  public String getRtmpUrl() {
    return rtmpUrl;
  }

  public void setError(String error) {
    this.error = error;
  }

  public void setErrorCode(int errorCode) {
    this.errorCode = errorCode;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setRequest(String request) {
    this.request = request;
  }

  public void setRoomId(String roomId) {
    this.roomId = roomId;
  }

  public void setRtmpUrl(String rtmpUrl) {
    this.rtmpUrl = rtmpUrl;
  }

  @Override
  public String toString() {
    // errorCode is printed in quotes, so a value of 5 shows as errorCode='5'.
    return "WeiBoLiveInfo{" +
        "id='" + id + '\'' +
        ", rtmpUrl='" + rtmpUrl + '\'' +
        ", roomId='" + roomId + '\'' +
        ", request='" + request + '\'' +
        ", errorCode='" + errorCode + '\'' +
        ", error='" + error + '\'' +
        '}';
  }
}
