/*
 * Receives a Void result through call and hands it to CameraUtils.clearCallbacks; onError2 takes
 * no action.
 */
package com.dorratec.zyplay.app.camera;

import app.callback2.ValueCallback2;

public final class VoidResultAction implements ValueCallback2<Void> {

    public VoidResultAction() {
    }

    public VoidResultAction(int i) {
    }

    @Override
    public void onError2(Throwable error) {
    }

    @Override
    public void call(Void args) {
        CameraUtils.clearCallbacks(args);
    }
}
