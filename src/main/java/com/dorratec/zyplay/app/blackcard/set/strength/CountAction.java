/*
 * Callback that casts each result to Integer and passes it with its owner to
 * StrengthViewModel.dispatchRoll; a non-Integer result throws ClassCastException, and errors do
 * nothing.
 */
package com.dorratec.zyplay.app.blackcard.set.strength;

import callback.ResultCallback;

public final class CountAction implements ResultCallback {

    public final StrengthViewModel owner;

    public CountAction(final StrengthViewModel owner) {
        this.owner = owner;
    }

    @Override
    public final void call(final Object value) {
        StrengthViewModel.dispatchRoll(owner, (Integer) value);
    }

    @Override
    public void onError(Throwable throwable) {

    }
}
