/*
 * Handles a back click from the motor calibration view by sending the setup dialog fragment back
 * to its calibration tab.
 */
package app.camera.setup;

import android.view.View;

import com.dorratec.zyplay.app.camera.menus.setup.MotorCalibrationView;
import com.dorratec.zyplay.app.camera.menus.setup.SetupDialogFragment;

public final class SetupOptionListener implements MotorCalibrationView.OnBackClickListener {
    public final SetupDialogFragment fragment;

    public SetupOptionListener(SetupDialogFragment setupDialogFragment) {
        this.fragment = setupDialogFragment;
    }

    @Override
    public final void onBackClick(View view) {
        this.fragment.showCalibrationTab();
    }
}
