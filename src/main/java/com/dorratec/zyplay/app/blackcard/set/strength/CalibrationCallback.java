/*
 * Waits for a reported Strength of N_CALIBRATED, then has the shared StrengthViewModel register
 * its listeners and disposes that model's timer; errors are ignored.
 */
package com.dorratec.zyplay.app.blackcard.set.strength;

import app.callback.ValueCallback2;

import com.dorratec.protocol.constants.Strength;

public class CalibrationCallback implements ValueCallback2<Strength> {
    public final StrengthViewModel viewModel;

    @Override
    public void call(Strength strength) {
        // Any other Strength value leaves both the listeners and the timer untouched.
        if (strength == Strength.N_CALIBRATED) {
            viewModel.registerListeners();
            viewModel.timer.dispose();
        }
    }

    @Override
    public void onError4(Throwable throwable) {

    }

    public CalibrationCallback(final StrengthViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
