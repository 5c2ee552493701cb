/*
 * Callback subscribed by MotorStrengthPresenterImpl.loadStrengths: each result is cast to Strength
 * and handed to onStrengthChanged, which moves the presenter's savedIndex and the view's
 * selection. Errors do nothing.
 */
package com.dorratec.zyplay.app.blackcard.set.strength;

import com.dorratec.protocol.constants.Strength;

import callback.ResultCallback;

public final class StrengthChangeAction implements ResultCallback {

    public final MotorStrengthPresenterImpl presenter;

    public StrengthChangeAction(final MotorStrengthPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void call(final Object strength) {
        MotorStrengthPresenterImpl.onStrengthChanged(presenter, (Strength) strength);
    }

    @Override
    public void onError(Throwable throwable) {

    }
}
