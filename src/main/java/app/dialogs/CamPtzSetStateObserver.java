/*
 * On each LiveData change, hands the Boolean value and the stored dialog to
 * CamPtzSetDialog.refreshStrengthOnDone, the sibling of the observer that calls
 * refreshStrengthOnChange.
 */
package app.dialogs;

import androidx.lifecycle.Observer;

import com.dorratec.zyplay.app.cam.dialog.CamPtzSetDialog;

public final class CamPtzSetStateObserver implements Observer {
    public final CamPtzSetDialog dialog;

    public CamPtzSetStateObserver(com.dorratec.zyplay.app.cam.dialog.CamPtzSetDialog camPtzSetDialog) {
        this.dialog = camPtzSetDialog;
    }

    @Override
    public final void onChanged(Object newValue) {
        Boolean value = (Boolean) newValue;
        CamPtzSetDialog.refreshStrengthOnDone(this.dialog, value);
    }
}
