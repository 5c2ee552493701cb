package recent;

import java.util.List;

/**
 * Which gimbals the app may connect to on its own: those connected before (their addresses in
 * RecentDeviceRepository), until the user picks a device by hand (stopAutoConnect), after which
 * only the user's picks connect for the rest of the run.
 */
public final class RecentDeviceStore {
    public volatile boolean autoConnectStopped;

    public static final class Holder {
        public static final RecentDeviceStore INSTANCE = new RecentDeviceStore();

        public static RecentDeviceStore getInstance() {
            return INSTANCE;
        }
    }

    /** Whether the device at this address was connected before and may be connected again on its own. */
    public boolean isRecent(String address) {
        if (autoConnectStopped || address == null) {
            return false;
        }
        List<String> addresses = RecentDeviceRepository.Holder.getInstance().getMacAddresses();
        return addresses != null && addresses.contains(address);
    }

    public void stopAutoConnect() {
        autoConnectStopped = true;
    }
}
