package share3;

/**
 * Build constants marking the share module as a release build without debug.
 */
public final class ShareConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.example.share.weixin";
  public static final String BUILD_TYPE = "release";
}
