/*
 * Receives a Boolean result through call and passes it unchanged to CameraUtils.logSceneSaved;
 * onError2 takes no action.
 */
package com.dorratec.zyplay.app.camera;

import app.callback2.ValueCallback2;

public final class BooleanResultAction implements ValueCallback2<Boolean> {

    public BooleanResultAction() {
    }

    public BooleanResultAction(int i) {
    }

    @Override
    public void onError2(Throwable error) {

    }

    @Override
    public void call(Boolean args) {
        CameraUtils.logSceneSaved(args);
    }
}
