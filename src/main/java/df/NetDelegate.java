package df;

/**
 * Decides for its page whether network video may play: on Wi-Fi always, on mobile data only
 * once the user allowed it.
 */
public class NetDelegate {
    private final NetConfigContract contract;
    private boolean mobileAllowed;

    public NetDelegate(NetConfigContract contract) {
        this.contract = contract;
    }

    public boolean isConnected() {
        return contract.isWifiNetwork() || contract.isMobileNetwork();
    }

    /** True when playing needs no question: on Wi-Fi, or on mobile data once allowed. */
    public boolean canPlay() {
        return contract.isWifiNetwork() || (contract.isMobileNetwork() && mobileAllowed);
    }

    public boolean isActive() {
        return mobileAllowed;
    }

    /** Tells the page whether it may play now (true) or must ask for mobile data first (false). */
    public void checkNetwork() {
        contract.onAutoBufferingChanged(!contract.isMobileNetwork() || contract.isWifiNetwork() || mobileAllowed);
    }

    public void allowMobileData() {
        mobileAllowed = true;
        contract.setAutoBuffering(true);
    }

    public void acceptMobileNetwork() {
        allowMobileData();
    }
}
