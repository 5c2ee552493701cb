/*
 * Filter test that keeps a WifiStatus item only when DeviceManager.acceptsWifiStatus returns true;
 * other item types throw ClassCastException.
 */
package app.device.rx;

import com.dorratec.device.DeviceManager;
import com.dorratec.protocol.message.bl.wifi.device.WifiStatus;

import io.reactivex.functions.Predicate;

public final class WifiStatusPredicate implements Predicate {

    public WifiStatusPredicate() {
    }

    @Override
    public boolean test(Object select) throws Exception {
        return DeviceManager.acceptsWifiStatus((WifiStatus) select);
    }

    public WifiStatusPredicate(int i) {
    }
}
