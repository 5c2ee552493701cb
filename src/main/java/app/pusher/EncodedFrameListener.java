/*
 * Receives each encoded frame with its capture time, size, type and key-frame flag.
 */
package app.pusher;

public interface EncodedFrameListener {
    public void onEncodedFrame(byte data[], long measureTime, int width, int height, int type, boolean isKeyFrame);

}
