/*
 * Callback that, on any result, asks its owning StrengthViewModel to sync device state; the result
 * value is unused and errors do nothing.
 */
package com.dorratec.zyplay.app.blackcard.set.strength;

import callback.ResultCallback;

public final class CompleteAction implements ResultCallback {

    public final StrengthViewModel owner;

    public CompleteAction(final StrengthViewModel owner) {
        this.owner = owner;
    }

    @Override
    public final void call(final Object unused) {
        owner.syncDeviceState();
    }

    @Override
    public void onError(Throwable throwable) {

    }
}
