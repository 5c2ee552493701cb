/*
 * Holds a static dispatchFrame that takes a listener, pts and flags; its body performs no work.
 */
package app.media4;

public final class PlaybackUtils {
    public static void dispatchFrame(FrameListener listener, long pts, int flags) {
    }
}
