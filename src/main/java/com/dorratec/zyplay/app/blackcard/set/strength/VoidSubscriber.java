/*
 * Callback that receives a Void completion or an error and takes no action on either, so replies
 * passed to it are discarded.
 */
package com.dorratec.zyplay.app.blackcard.set.strength;

import app.callback2.ValueCallback2;

public final class VoidSubscriber implements ValueCallback2<Void> {
    public VoidSubscriber() {
    }

    @Override
    public void onError2(Throwable e) {

    }

    @Override
    public final void call(Void obj) {
    }

    public VoidSubscriber(int kind) {
    }
}
