/*
 * Build constants: debugging off, the application id, and a release build type.
 */
package app.gallaren;

public final class VtConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.example.vtprocessor";
  public static final String BUILD_TYPE = "release";
}
