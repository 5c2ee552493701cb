/*
 * Connects a ValueCallback2 that delivers a pair of floats to a MotorCalibrationDialog: each pair
 * received is handed to MotorCalibrationDialog.applyPairTo with the stored dialog.
 */
package app.calibration;

import androidx.core.util.Pair;

import app.callback.ValueCallback2;

import com.dorratec.zyplay.common.dialog.MotorCalibrationDialog;

public final class MotorCalibrationCallback implements ValueCallback2<Pair<Float, Float>> {

    public final MotorCalibrationDialog dialog;

    public MotorCalibrationCallback(MotorCalibrationDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void call(Pair<Float, Float> cur) {
        MotorCalibrationDialog.applyPairTo(dialog, cur);
    }

    /**
     * Errors are discarded here, so a failed read leaves the dialog untouched.
     */
    @Override
    public void onError4(Throwable e) {
        // ignore
    }
}
