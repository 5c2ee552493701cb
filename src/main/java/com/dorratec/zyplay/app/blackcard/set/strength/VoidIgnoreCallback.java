/*
 * Accepts a Void result and an error alike and does nothing with either, for calls that need no
 * follow-up.
 */
package com.dorratec.zyplay.app.blackcard.set.strength;

import callback.ValueCallback;

public final class VoidIgnoreCallback implements ValueCallback {

    @Override
    public final void call(Object value) {
        Void result = (Void) value;

    }

    @Override
    public void onError(Throwable e) {

    }
}
