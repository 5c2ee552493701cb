/*
 * Turns a click on the attached view into cancel() on the AccessoryDialog given at construction,
 * so this path never reaches confirm() on that dialog.
 */
package accessory;

import android.view.View;

import com.dorratec.zyplay.app.device.accessory.AccessoryDialog;

public final class AccessoryDialogSkipClickListener implements View.OnClickListener {
    public final AccessoryDialog dialog;

    public AccessoryDialogSkipClickListener(AccessoryDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.cancel();
    }
}
