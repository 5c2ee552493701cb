/*
 * Re-runs refreshWarnings on the stored CamWarnDialog for every WifiState the observed LiveData
 * emits; anything other than a WifiState or null fails the cast.
 */
package app.dialogs;

import androidx.lifecycle.Observer;

import com.dorratec.zyplay.app.cam.data.WifiState;
import com.dorratec.zyplay.app.cam.dialog.CamWarnDialog;

public final class CamWarnWifiStateObserver implements Observer {
    public final CamWarnDialog dialog;

    public CamWarnWifiStateObserver(CamWarnDialog camWarnDialog) {
        this.dialog = camWarnDialog;
    }

    @Override
    public final void onChanged(Object value) {
        WifiState state = (WifiState) value;
        this.dialog.refreshWarnings();
    }
}
