/*
 * Value callback that passes each HotspotStatus, with the held CamWifiDialog, to
 * onHotspotRefreshed; errors are ignored.
 */
package app.cam.callback;

import app.callback.ValueCallback2;

import com.dorratec.protocol.message.bl.wifi.hotspot.HotspotStatus;
import com.dorratec.zyplay.app.cam.dialog.CamWifiDialog;

public final class WifiDisconnectCallback
implements ValueCallback2 {
    public final CamWifiDialog dialog;

    public WifiDisconnectCallback(CamWifiDialog camWifiDialog) {
        this.dialog = camWifiDialog;
    }

    @Override
    public void onError4(Throwable th) {
    }

    @Override
    public final void call(Object object) {
        // The cast throws ClassCastException for any other type; a null value is forwarded as is.
        CamWifiDialog.onHotspotRefreshed(this.dialog, (HotspotStatus) object);
    }
}
