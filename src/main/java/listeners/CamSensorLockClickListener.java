package listeners;

import android.view.View;

import com.dorratec.zyplay.app.cam.dialog.CamSensorParamsDialog;

/**
 * The sensor dialog's speed-lock check: turns max speed mode off.
 */
public final class CamSensorLockClickListener implements View.OnClickListener {
    public final CamSensorParamsDialog dialog;

    public CamSensorLockClickListener(CamSensorParamsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        CamSensorParamsDialog.onCalibrateClick(dialog, view);
    }
}
