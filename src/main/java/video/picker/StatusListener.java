/*
 * Two callbacks: one for status changes carrying a setup flag, code, message, width and
 * orientation, and one for level changes.
 */
package video.picker;

public interface StatusListener {
    void onStatusChanged(boolean inSetup, int status, String message, int width, boolean portrait);

    void onLevelChanged(int dbValue, boolean on);
}
