/*
 * Receives each encoded video frame with its timing, size, rotation and key-frame flag.
 */
package live.pusher;

public abstract interface FrameCallback
{
  public abstract void onEncodedFrame(byte[] frame, long presentationTimeUs, int width, int height, int rotation, boolean isKeyFrame);
}
