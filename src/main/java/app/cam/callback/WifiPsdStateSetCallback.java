/*
 * Value callback that forwards each Boolean it receives, with the held dialog, to
 * CamChangeWifiPsdStateDialog.wifiResultBridge; errors are dropped.
 */
package app.cam.callback;

import app.callback.ValueCallback2;

import com.dorratec.zyplay.app.cam.dialog.CamChangeWifiPsdStateDialog;

public final class WifiPsdStateSetCallback
implements ValueCallback2 {
    public final CamChangeWifiPsdStateDialog dialog;

    public WifiPsdStateSetCallback(CamChangeWifiPsdStateDialog camChangeWifiPsdStateDialog) {
        this.dialog = camChangeWifiPsdStateDialog;
    }

    @Override
    public void onError4(Throwable th) {
    }

    @Override
    public final void call(Object object) {
        // A non-Boolean value throws ClassCastException; null reaches the bridge unchanged.
        CamChangeWifiPsdStateDialog.wifiResultBridge(this.dialog, (Boolean) object);
    }
}
