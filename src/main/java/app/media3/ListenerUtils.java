/*
 * Static helper with an entry point for registering VideoMuxer listeners.
 */
package app.media3;

public final class ListenerUtils {

    public static void register(VideoMuxer.Listener listener){
    }
}
