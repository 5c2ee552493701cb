/*
 * Callback whose result and error handlers both do nothing; it holds no owner or state.
 */
package com.dorratec.zyplay.app.blackcard.set.strength;

import callback.ResultCallback;

public final class EmptyVoidAction implements ResultCallback {
    @Override
    public final void call(final Object unused) {
    }

    @Override
    public void onError(Throwable throwable) {

    }
}
