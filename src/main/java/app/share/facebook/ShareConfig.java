/*
 * Build constants for the share module: debugging off, its application id, and a release build
 * type.
 */
package app.share.facebook;

public final class ShareConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.example.share.facebook";
  public static final String BUILD_TYPE = "release";
}
