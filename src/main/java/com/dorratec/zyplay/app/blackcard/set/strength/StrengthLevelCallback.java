/*
 * Casts the incoming value to Integer and forwards it to the held view model as a yaw strength,
 * ignoring errors.
 */
package com.dorratec.zyplay.app.blackcard.set.strength;

import callback.ValueCallback;

public final class StrengthLevelCallback implements ValueCallback {

    public final StrengthViewModel controller;

    public StrengthLevelCallback(StrengthViewModel controller) {
        this.controller = controller;
    }

    @Override
    public final void call(Object value) {
        // A value that is not an Integer throws ClassCastException here, while null passes the
        // cast.
        Integer strength = (Integer) value;
        StrengthViewModel.pushYawStrength(controller, strength);

    }

    @Override
    public void onError(Throwable e) {

    }
}
