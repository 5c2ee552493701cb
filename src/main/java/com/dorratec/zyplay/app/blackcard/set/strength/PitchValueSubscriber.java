/*
 * Device callback for pitch readings: each value is cast to Integer and written into the view
 * model's pitchValue LiveData through setPitchValue.
 */
package com.dorratec.zyplay.app.blackcard.set.strength;

import app.callback2.ValueCallback2;

public final class PitchValueSubscriber implements ValueCallback2 {
    public final StrengthViewModel viewModel;

    public PitchValueSubscriber(StrengthViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onError2(Throwable e) {

    }

    @Override
    public final void call(Object value) {
        StrengthViewModel.setPitchValue(this.viewModel, (Integer) value);
    }
}
