/*
 * Constants naming the package, a release build type and debug off.
 */
package app.ui2;

public final class AppBuildInfo {
  public static final String PACKAGE_NAME = "com.dorratec.ui";

  public static final String BUILD_TYPE = "release";

  public static final boolean DEBUG = false;
}
