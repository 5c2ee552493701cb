package registry;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The gimbals known to this side, by Bluetooth address. The camera's Bluetooth dialog drops a
 * gimbal's entry when it disconnects it.
 */
public class DeviceRegistry {

    public static final class Holder {
        private static final DeviceRegistry INSTANCE = new DeviceRegistry();

        public static DeviceRegistry get() {
            return INSTANCE;
        }
    }

    private final Map<String, Object> devices = new ConcurrentHashMap<>();

    public void remove(String address) {
        if (address != null) {
            devices.remove(address);
        }
    }
}
