/*
 * Holds the error object a Restream response may carry. error stays null when the response has
 * none.
 */
package com.dorratec.live.data.api.entity;

import org.jetbrains.annotations.NotNull;

public class BaseReStreamInfo {
  public Error error;

  public static class Error{
    public String statusCode;
    public String status;
    public String code;
    public String message;
    public String name;

    @NotNull
    @Override
    public String toString() {
      // Each field is quoted, so a null value prints as 'null'.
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
