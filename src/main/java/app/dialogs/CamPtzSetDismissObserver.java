/*
 * Dismisses the stored AbstractCamComPtzSetDialog each time the observed LiveData emits, whatever
 * CameraMode the emission carries.
 */
package app.dialogs;

import androidx.lifecycle.Observer;

import com.dorratec.zyplay.app.cam.dialog.AbstractCamComPtzSetDialog;
import com.dorratec.zyplay.app.cam.logic.ccs.params.CameraMode;

public final class CamPtzSetDismissObserver implements Observer {
    public final AbstractCamComPtzSetDialog dialog;

    public CamPtzSetDismissObserver(AbstractCamComPtzSetDialog baseDialogFragment) {
        this.dialog = baseDialogFragment;
    }

    @Override
    public final void onChanged(Object value) {
        // The cast throws ClassCastException unless the value is a CameraMode or null.
        CameraMode mode = (CameraMode) value;
        this.dialog.dismiss();
    }
}
