/*
 * Callback that casts each result to Integer and passes it with its owner to
 * StrengthViewModel.dispatchPitch; a non-Integer result throws ClassCastException, and errors do
 * nothing.
 */
package com.dorratec.zyplay.app.blackcard.set.strength;

import callback.ResultCallback;

public final class IndexAction implements ResultCallback {

    public final StrengthViewModel owner;

    public IndexAction(final StrengthViewModel owner) {
        this.owner = owner;
    }

    @Override
    public final void call(final Object index) {
        StrengthViewModel.dispatchPitch(owner, (Integer) index);
    }

    @Override
    public void onError(Throwable throwable) {

    }
}
