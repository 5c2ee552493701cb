/*
 * Calls onSecondaryClick on the stored CamSensorParamsDialog for every click on a view it is
 * attached to, ignoring which view it was.
 */
package app.dialogs;

import android.view.View;

import com.dorratec.zyplay.app.cam.dialog.CamSensorParamsDialog;

public final class CamSensorSecondaryClickListener implements View.OnClickListener {
    public final CamSensorParamsDialog dialog;

    public CamSensorSecondaryClickListener(com.dorratec.zyplay.app.cam.dialog.CamSensorParamsDialog camSensorParamsDialog) {
        this.dialog = camSensorParamsDialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.onSecondaryClick();
    }
}
