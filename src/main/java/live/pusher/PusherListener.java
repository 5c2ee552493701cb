/*
 * Listener for push state changes, start and stop, periodic status figures, and error messages.
 */
package live.pusher;

public abstract interface PusherListener
{
  public abstract void onStateChanged(boolean active);

  public abstract void onStarted();

  public abstract void onStatus(float fps, int totalFrames, long totalSize, int kbps);

  public abstract void onStopped();

  public abstract void onError(String message);
}
