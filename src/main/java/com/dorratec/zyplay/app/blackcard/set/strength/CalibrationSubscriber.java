/*
 * Receives strength reports during calibration polling and ends the polling once the device
 * reports the calibrated state.
 */
package com.dorratec.zyplay.app.blackcard.set.strength;

import com.dorratec.protocol.constants.Strength;

import app.callback2.ValueCallback2;

public class CalibrationSubscriber implements ValueCallback2<Strength> {

    public final StrengthViewModel viewModel;

    public CalibrationSubscriber(final StrengthViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onError2(Throwable e) {

    }

    @Override
    public void call(Strength strength) {
        // On N_CALIBRATED the value subscriptions are renewed and the one-second poll from
        // startCalibrationPolling is stopped; any other value leaves polling running.
        if (strength == Strength.N_CALIBRATED) {
            viewModel.registerDeviceCallbacks();
            viewModel.refreshTimer.dispose();
        }
    }
}
