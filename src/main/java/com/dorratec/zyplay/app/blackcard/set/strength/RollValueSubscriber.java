/*
 * Device callback for roll readings: each value is cast to Integer and written into the view
 * model's rollValue LiveData through setRollValue.
 */
package com.dorratec.zyplay.app.blackcard.set.strength;

import app.callback2.ValueCallback2;

public final class RollValueSubscriber implements ValueCallback2 {
    public final StrengthViewModel viewModel;

    public RollValueSubscriber(StrengthViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onError2(Throwable e) {

    }

    @Override
    public final void call(Object value) {
        StrengthViewModel.setRollValue(this.viewModel, (Integer) value);
    }
}
