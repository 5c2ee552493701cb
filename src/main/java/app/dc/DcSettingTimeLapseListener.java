/*
 * Click handler bound to one setting dialog at construction; each tap calls its onTimeLapseClick
 * and ignores the clicked view.
 */
package app.dc;

import android.view.View;

import com.dorratec.zyplay.app.device.dc.dialog.DcSettingDialog;

public final class DcSettingTimeLapseListener implements View.OnClickListener {
    public final DcSettingDialog dialog;

    public DcSettingTimeLapseListener(DcSettingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.onTimeLapseClick();
    }
}
