/*
 * Value callback that hands each HotspotStatus to the static
 * CamChangeWifiPsdStateDialog.onStatusIgnored; it holds no dialog and drops errors.
 */
package app.cam.callback;

import app.callback.ValueCallback2;

import com.dorratec.protocol.message.bl.wifi.hotspot.HotspotStatus;
import com.dorratec.zyplay.app.cam.dialog.CamChangeWifiPsdStateDialog;

public final class WifiPsdStateCallback
implements ValueCallback2 {
    @Override
    public void onError4(Throwable th) {
    }

    @Override
    public final void call(Object object) {
        // Other value types throw at this cast.
        CamChangeWifiPsdStateDialog.onStatusIgnored((HotspotStatus) object);
    }
}
