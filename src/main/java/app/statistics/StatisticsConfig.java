/*
 * Fixed build constants: debug off, package name and release build type.
 */
package app.statistics;

public final class StatisticsConfig {
  public static final boolean debug = false;
  public static final String packageName = "com.vendor.statistics";
  public static final String buildType = "release";
}
