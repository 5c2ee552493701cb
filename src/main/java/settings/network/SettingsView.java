/*
 * View contract that reports connectivity and playback state and accepts the blocked flag.
 */
package settings.network;

public interface SettingsView {
    boolean isMobileConnected();

    boolean isWifiConnected();

    boolean isPlaybackAllowed();

    void setMobileBlocked(boolean block);
}
