/*
 * Click handler bound to one setting dialog at construction; each tap calls its onCloseClick and
 * ignores the clicked view.
 */
package app.dc;

import android.view.View;

import com.dorratec.zyplay.app.device.dc.dialog.DcSettingDialog;

public final class DcSettingCloseListener implements View.OnClickListener {
    public final DcSettingDialog dialog;

    public DcSettingCloseListener(DcSettingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.onCloseClick();
    }
}
