/*
 * On each LiveData change, passes the new Boolean and the stored dialog to
 * CamPtzSetDialog.refreshStrengthOnChange.
 */
package app.dialogs;

import androidx.lifecycle.Observer;

import com.dorratec.zyplay.app.cam.dialog.CamPtzSetDialog;

public final class CamPtzSetRefreshObserver implements Observer {
    public final CamPtzSetDialog dialog;

    public CamPtzSetRefreshObserver(com.dorratec.zyplay.app.cam.dialog.CamPtzSetDialog camPtzSetDialog) {
        this.dialog = camPtzSetDialog;
    }

    @Override
    public final void onChanged(Object newValue) {
        // A non-Boolean value throws ClassCastException here; null is passed through.
        Boolean value = (Boolean) newValue;
        CamPtzSetDialog.refreshStrengthOnChange(this.dialog, value);
    }
}
