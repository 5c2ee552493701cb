/*
 * Resets the wrapped HoriPicker to its first item, index 0, when the confirm dialog calls
 * onConfirm.
 */
package app.camera.setup;

import com.dorratec.playcommon.dialog.ConfirmDialog;
import com.dorratec.playcommon.widget.view.HoriPicker;

public final class HoriPickerResetOnCancelListener implements ConfirmDialog.ConfirmListener {
    public final HoriPicker picker;

    public HoriPickerResetOnCancelListener(HoriPicker horiPicker) {
        this.picker = horiPicker;
    }

    @Override
    public final void onConfirm() {
        this.picker.setSelectedItem(0);
    }
}
