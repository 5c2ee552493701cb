/*
 * Static notify helpers, one per PlaybackCallback event, each taking the callback plus that
 * event's argument. None of the method bodies invokes the callback, so calling them changes
 * nothing and a null callback raises no error.
 */
package app.callback;

public final class PlaybackNotifier {

    public static void notifyProgress(final PlaybackCallback callback, final int progress) {
    }

    public static void notifyStart(final PlaybackCallback callback) {
    }

    public static void notifyFinish(final PlaybackCallback callback) {
    }

    public static void notifyStop(final PlaybackCallback callback) {
    }

    public static void notifyPause(final PlaybackCallback callback) {
    }

    public static void notifyResume(final PlaybackCallback callback) {
    }

    public static void notifyError(final PlaybackCallback callback, final Throwable error) {
    }

    public static void notifyMuteChanged(final PlaybackCallback callback, boolean mute) {
    }

    public static void notifySeek(final PlaybackCallback callback, int time) {
    }

    /**
     * The speed argument matches onSpeedChanged's speedIndex parameter.
     */
    public static void notifySpeedChanged(final PlaybackCallback callback, int speed) {
    }

    public static void notifyReset(final PlaybackCallback callback) {
    }

    public static void notifyRelease(final PlaybackCallback callback) {
    }
}
