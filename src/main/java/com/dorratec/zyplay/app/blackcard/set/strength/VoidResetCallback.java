/*
 * After a call completes, re-registers the held view model's listeners. Errors are ignored, so
 * listeners are re-registered only on success.
 */
package com.dorratec.zyplay.app.blackcard.set.strength;

import callback.ValueCallback;

public final class VoidResetCallback implements ValueCallback {

    public final StrengthViewModel controller;

    @Override
    public final void call(Object value) {
        Void result = (Void) value;
        controller.registerListeners();
    }

    public VoidResetCallback(StrengthViewModel controller) {
        super();
        this.controller = controller;
    }

    @Override
    public void onError(Throwable e) {

    }
}
