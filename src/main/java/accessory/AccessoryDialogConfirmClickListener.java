/*
 * Forwards a click on whatever view it is attached to into confirm() on the AccessoryDialog given
 * at construction; the clicked view itself is ignored.
 */
package accessory;

import android.view.View;

import com.dorratec.zyplay.app.device.accessory.AccessoryDialog;

public final class AccessoryDialogConfirmClickListener implements View.OnClickListener {
    public final AccessoryDialog dialog;

    public AccessoryDialogConfirmClickListener(AccessoryDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.confirm();
    }
}
