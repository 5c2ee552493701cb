/*
 * Handles a strength calibration result by resyncing the view model's device state and disposing
 * its tick subscription, but only for N_CALIBRATED.
 */
package com.dorratec.zyplay.app.blackcard.set.strength;

import com.dorratec.protocol.constants.Strength;

import callback.ResultCallback;

public class StrengthCalibrateCallback implements ResultCallback<Strength> {

	private final StrengthViewModel viewModel;

	public StrengthCalibrateCallback(StrengthViewModel viewModel) {

		this.viewModel = viewModel;
	}

	@Override
	public void call(Strength s) {

		if (s == Strength.N_CALIBRATED) {

			viewModel.syncDeviceState();

			viewModel.tickSubscription.dispose();
		}
	}

	/**
	 * Errors are ignored, so a failed calibration leaves the tick subscription running.
	 */
	@Override
	public void onError(Throwable throwable) {

	}
}
