/*
 * Click listener bound to one LoadDeviceTypeDialogFragment; every click calls its dismissDialog,
 * whichever view raised it.
 */
package app.device;

import android.view.View;

import com.dorratec.zyplay.app.device.LoadDeviceTypeDialogFragment;

public final class LoadDeviceTypeCancelClickListener implements View.OnClickListener {

    public final LoadDeviceTypeDialogFragment dialog;

    public LoadDeviceTypeCancelClickListener(LoadDeviceTypeDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        this.dialog.dismissDialog();
    }
}
