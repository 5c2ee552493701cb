/*
 * Calls onPrimaryClick on the stored CamSensorParamsDialog when an attached view is clicked; the
 * view itself is not handed on.
 */
package app.dialogs;

import android.view.View;

import com.dorratec.zyplay.app.cam.dialog.CamSensorParamsDialog;

public final class CamSensorPrimaryClickListener implements View.OnClickListener {
    public final CamSensorParamsDialog dialog;

    public CamSensorPrimaryClickListener(com.dorratec.zyplay.app.cam.dialog.CamSensorParamsDialog camSensorParamsDialog) {
        this.dialog = camSensorParamsDialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.onPrimaryClick();
    }
}
