/*
 * Holds compile-time flags for debug mode, application identifier and build type.
 */
package app.edit;

public final class AppConstants {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.dorratec.mediaedit";
  public static final String BUILD_TYPE = "release";
}
