/*
 * Compile-time constants that name the application and mark this build as a non-debug release.
 */
package config;

public final class BuildInfo {

  public static final String APPLICATION_ID = "com.example.playcommon";

  public static final String BUILD_TYPE = "release";

  public static final boolean DEBUG = false;

}
