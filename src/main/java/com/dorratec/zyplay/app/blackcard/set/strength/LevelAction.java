/*
 * Callback that casts each result to Integer and passes it with its owner to
 * StrengthViewModel.dispatchYaw; a non-Integer result throws ClassCastException, and errors do
 * nothing.
 */
package com.dorratec.zyplay.app.blackcard.set.strength;

import callback.ResultCallback;

public final class LevelAction implements ResultCallback {

    public final StrengthViewModel owner;

    public LevelAction(final StrengthViewModel owner) {
        this.owner = owner;
    }

    @Override
    public final void call(final Object index) {
        StrengthViewModel.dispatchYaw(owner, (Integer) index);
    }

    @Override
    public void onError(Throwable throwable) {

    }
}
