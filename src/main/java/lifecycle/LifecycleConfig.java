package lifecycle;

/**
 * Build constants marking the lifecycle module as a release build without debug.
 */
public final class LifecycleConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.example.lifecycle";
  public static final String BUILD_TYPE = "release";
}
