/*
 * Click handler bound to one time-lapse dialog at construction; each tap calls its onCloseClick
 * and ignores the clicked view.
 */
package app.dc;

import android.view.View;

import com.dorratec.zyplay.app.device.dc.dialog.DcTimeLapseDialog;

public final class DcTimeLapseCloseListener implements View.OnClickListener {
    public final DcTimeLapseDialog dialog;

    public DcTimeLapseCloseListener(DcTimeLapseDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.onCloseClick();
    }
}
