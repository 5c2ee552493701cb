/*
 * Hands the Strength read from the device back to its presenter, which records it as the current
 * row and selects that row in the view.
 */
package com.dorratec.zyplay.app.blackcard.set.strength;

import callback.ValueCallback;

import com.dorratec.protocol.constants.Strength;

public final class StrengthLoadCallback implements ValueCallback {

    public final StrengthPresenter presenter;

    public StrengthLoadCallback(StrengthPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void call(Object value) {
        // The presenter matches this value against its option list with ==, so an unmatched value
        // shows row 0.
        Strength strength = (Strength) value;
        StrengthPresenter.applyStrength(presenter, strength);

    }

    @Override
    public void onError(Throwable e) {

    }
}
