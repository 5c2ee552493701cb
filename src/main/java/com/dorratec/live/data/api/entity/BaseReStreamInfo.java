package com.dorratec.live.data.api.entity;

import pt.d_2;

/**
 * Holds a Restream error object. Gson leaves it null when the response has none.
 */
public class BaseReStreamInfo {
  public Error error;

  public static class Error{
    public String statusCode;
    public String status;
    public String code;
    public String message;
    public String name;

    @d_2
    @Override
    public String toString() {
      return "Error{" +
          "statusCode='" + statusCode + '\'' +
          ", status='" + status + '\'' +
          ", code='" + code + '\'' +
          ", message='" + message + '\'' +
          ", name='" + name + '\'' +
          '}';
    }
  }
}
