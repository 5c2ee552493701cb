/*
 * Decides whether playback over mobile data is blocked by combining the view's connectivity state
 * with the stored playback preference, then tells the view to block or unblock.
 */
package settings.network;

public class MobileNetPresenter {

    public SettingsView view;
    public final MobileNetSettingsStore settings;

    public MobileNetPresenter(SettingsView view) {
        this.view = view;
        this.settings = MobileNetSettingsStore.getInstance();
    }

    /**
     * Flips the view's blocked state based on the current computed state and returns the new
     * state, which is true when the view now blocks.
     */
    public boolean toggleMobileBlock() {
        if (isMobileBlocked()) {
            view.setMobileBlocked(false);
            return false;
        } else {
            view.setMobileBlocked(true);
            return true;
        }
    }

    public boolean isMobileBlocked() {
        // Blocked only on a mobile connection while the playback preference is off.
        return view.isMobileConnected() && !settings.isUseMobileNetWhenPlaying();
    }

    public boolean canPlayOnMobile() {
        return view.isWifiConnected();
    }

    /**
     * Stores the preference as true, so isMobileBlocked returns false afterwards.
     */
    public void allowMobileNet() {
        settings.setUseMobileNetWhenPlaying(true);
    }
}
