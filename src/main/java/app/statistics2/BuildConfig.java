package app.statistics2;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APP_PACKAGE = "com.dorratec.statisticsdevice";
  public static final String BUILD_TYPE = "release";
}
