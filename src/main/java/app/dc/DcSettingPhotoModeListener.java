/*
 * Click handler bound to one setting dialog at construction; each tap calls its onPhotoModeClick
 * and ignores the clicked view.
 */
package app.dc;

import android.view.View;

import com.dorratec.zyplay.app.device.dc.dialog.DcSettingDialog;

public final class DcSettingPhotoModeListener implements View.OnClickListener {
    public final DcSettingDialog dialog;

    public DcSettingPhotoModeListener(DcSettingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.onPhotoModeClick();
    }
}
