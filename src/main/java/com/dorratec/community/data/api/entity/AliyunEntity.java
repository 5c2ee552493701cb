/*
 * Carries four credential strings (key id, secret, security token and expiration), each starting
 * as an empty string instead of null.
 */
package com.dorratec.community.data.api.entity;

import com.dorratec.net.BaseEntity;

public class AliyunEntity extends BaseEntity {
  public String AccessKeySecret = "";
  public String AccessKeyId = "";
  public String Expiration = "";
  public String SecurityToken = "";
}
