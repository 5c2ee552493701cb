package app.device.rx;

// Default implementations of the optional PointController.Callback2 methods.
public final class CallbackDefaults {

  /**
   * Returns full speed 1.0 unless the callback overrides it.
   */
  public static float getSpeed(PointController.Callback2 callback) {
    return 1.0f;
  }

  /**
   * Errors are swallowed by default.
   */
  public static void onError(PointController.Callback2 callback, Throwable throwable) {
  }
}
