/*
 * Login status poll response. It adds code, status and platform to BaseEntity's errcode and
 * errmsg.
 */
package com.dorratec.live.data.api.entity;

import com.dorratec.net.BaseEntity;

import org.jetbrains.annotations.NotNull;

public class ThirdpartyPollInfo extends BaseEntity {

  public String code;
  public int status;
  public String platform;

  @NotNull
  @Override
  public String toString() {
    // The int status is quoted too, so status 2 prints as status='2'.
    return "ThirdpartyPollInfo{" +
        "code='" + code + '\'' +
        ", status='" + status + '\'' +
        ", platform='" + platform + '\'' +
        ", errcode=" + errcode +
        ", errmsg='" + errmsg + '\'' +
        '}';
  }
}
