/*
 * JNI bindings to the native library livePusher, loaded once when the class is first initialized.
 * createPusher returns a long handle, and every other method takes that handle first to act on the
 * same native pusher. Video goes in as SPS and PPS data plus encoded frames, audio as byte arrays,
 * while startPush, stopPush and release control the session and getTrafficBytes reads a counter.
 */
package com.dorratec.livepusher.dorratec;

import java.nio.ByteBuffer;

public class NativePusher {

    static {
        // If the library cannot be loaded, class initialization fails with UnsatisfiedLinkError
        // and none of these methods can be called.
        System.loadLibrary("livePusher");
    }

    public static native long createPusher();

    public static native int connect(long handle, String host);

    public static native void setVideoParameters(long handle,
                                     int width,
                                     int height,
                                     int fps,
                                     int bitrate);

    /**
     * Each array is passed with its own length and type value rather than relying on the array
     * size.
     */
    public static native int sendVideoConfigureData(long handle,
                                                    byte[] spsData,
                                                    int spsLen,
                                                    int spsType,
                                                    byte[] ppsData,
                                                    int ppsLen,
                                                    int ppsType);

    /**
     * dataLen travels apart from the buffer, with each frame's size, capture time and key-frame
     * flag.
     */
    public static native int sendVideoEncodeData(long handle,
                                              ByteBuffer dataBuffer,
                                              int dataLen,
                                              int width,
                                              int height,
                                              long captureTime,
                                              boolean isKeyFrame);

    @Deprecated
    public static native int sendVideoData(long handle,
                                           int width,
                                           int height);

    @Deprecated
    public static native void addVideoData(long handle,
                                           ByteBuffer dataBuffer,
                                           int width,
                                           int height,
                                           long captureTime);

    public static native void setAudioParameters(long handle,
                                     int channelCount,
                                     int sampleRate,
                                     int audioBitrate,
                                     int audioObjectType);

    /**
     * dataLen gives how many bytes of audioData to send.
     */
    public static native int sendAudioData(long handle, byte[] audioData, int dataLen, long captureTime);

    public static native int startPush(long handle);

    public static native void stopPush(long handle);
    
    public static native void release(long handle);

    public static native long getTrafficBytes(long handle);
}
