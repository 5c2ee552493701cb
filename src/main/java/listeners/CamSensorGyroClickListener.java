package listeners;

import android.view.View;

import com.dorratec.zyplay.app.cam.dialog.CamSensorParamsDialog;

/**
 * The sensor dialog's gyro (max speed) check: turns max speed mode on.
 */
public final class CamSensorGyroClickListener implements View.OnClickListener {
    public final CamSensorParamsDialog dialog;

    public CamSensorGyroClickListener(CamSensorParamsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        CamSensorParamsDialog.onResetClick(dialog, view);
    }
}
