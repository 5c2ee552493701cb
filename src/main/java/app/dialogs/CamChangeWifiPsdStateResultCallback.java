/*
 * Passes a Boolean delivered through ValueCallback2, together with the stored dialog, to
 * CamChangeWifiPsdStateDialog.onChangeResult.
 */
package app.dialogs;

import com.dorratec.zyplay.app.cam.dialog.CamChangeWifiPsdStateDialog;

import app.callback2.ValueCallback2;

public final class CamChangeWifiPsdStateResultCallback implements ValueCallback2 {
    public final CamChangeWifiPsdStateDialog dialog;

    public CamChangeWifiPsdStateResultCallback(com.dorratec.zyplay.app.cam.dialog.CamChangeWifiPsdStateDialog camChangeWifiPsdStateDialog) {
        this.dialog = camChangeWifiPsdStateDialog;
    }

    @Override
    public final void call(Object obj) {
        // The cast throws ClassCastException for any non-Boolean value; null passes through.
        CamChangeWifiPsdStateDialog.onChangeResult(this.dialog, (Boolean) obj);
    }

    /**
     * Errors are dropped, so onChangeResult never runs for a failure.
     */
    @Override
    public void onError2(Throwable th) {
    }
}
