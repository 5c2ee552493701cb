/*
 * Final holder for a static method that takes a VideoMuxer listener.
 */
package app.muxer;

public final class MuxUtils {

    public static void attachListener(VideoMuxer.Listener listener) {
    }

}
