/*
 * Passes a HotspotStatus delivered through ValueCallback2 to CamWifiDialog.onHotspotStatusLoaded
 * for the stored dialog.
 */
package app.dialogs;

import com.dorratec.protocol.message.bl.wifi.hotspot.HotspotStatus;
import com.dorratec.zyplay.app.cam.dialog.CamWifiDialog;

import app.callback2.ValueCallback2;

public final class CamWifiHotspotLoadedCallback implements ValueCallback2 {
    public final CamWifiDialog dialog;

    public CamWifiHotspotLoadedCallback(com.dorratec.zyplay.app.cam.dialog.CamWifiDialog camWifiDialog) {
        this.dialog = camWifiDialog;
    }

    @Override
    public final void call(Object obj) {
        // Values that are not a HotspotStatus or null throw ClassCastException here.
        CamWifiDialog.onHotspotStatusLoaded(this.dialog, (HotspotStatus) obj);
    }

    /**
     * Errors are dropped, so onHotspotStatusLoaded never runs for a failure.
     */
    @Override
    public void onError2(Throwable th) {
    }
}
