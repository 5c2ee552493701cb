/*
 * Holds the decrypted credential response: the object name to upload to and a Config with
 * temporary keys, bucket, endpoint, region and CDN host. Gson fills fields by their Java names,
 * since none of them carries a SerializedName.
 */
package com.dorratec.sdk.oss;

import androidx.annotation.NonNull;

import com.google.gson.Gson;

class Sts {
  String name;

  Config config;

  public Sts() {
  }

  public static class Config {
    String accessKeyId;
    String accessKeySecret;
    String stsToken;
    String expiration;
    String bucket;
    String endpoint;
    String cname;
    String region;
    String cdn;

    @NonNull
    @Override
    public String toString() {
      return "Config{" +
        "accessKeyId='" + accessKeyId + '\'' +
        ", accessKeySecret='" + accessKeySecret + '\'' +
        ", stsToken='" + stsToken + '\'' +
        ", expiration='" + expiration + '\'' +
        ", bucket='" + bucket + '\'' +
        ", endpoint='" + endpoint + '\'' +
        ", cname='" + cname + '\'' +
        ", region='" + region + '\'' +
        ", cdn='" + cdn + '\'' +
        '}';
    }
  }

  /**
   * Gson leaves fields that are missing from the JSON as null; parseSts checks name, config and
   * cdn afterwards.
   */
  public static Sts fromJson(String json) {
    Gson gson = new Gson();
    return gson.fromJson(json, Sts.class);
  }

  @NonNull
  @Override
  public String toString() {
    return "Sts{" +
      "name='" + name + '\'' +
      ", config=" + config +
      '}';
  }
}
