/*
 * Device callback for the current strength: it casts the value to Strength and lets
 * StrengthPresenterImpl.applyStrength move the selection to the matching option, or to index 0
 * when none matches.
 */
package com.dorratec.zyplay.app.blackcard.set.strength;

import com.dorratec.protocol.constants.Strength;

import app.callback2.ValueCallback2;

public final class StrengthSubscriber implements ValueCallback2 {
    public final StrengthPresenterImpl presenter;

    public StrengthSubscriber(StrengthPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError2(Throwable e) {

    }

    @Override
    public final void call(Object strength) {
        StrengthPresenterImpl.applyStrength(this.presenter, (Strength) strength);
    }
}
