package com.dorratec.zyplay.app.camera;

import app.callback2.ValueCallback2;

/**
 * The answer to saving the scene mode on the gimbal: a reply is logged as saved
 * (CameraUtils.logSceneSaved). Errors are dropped, and both constructors build the same action.
 */
public final class SceneModeAction implements ValueCallback2<Boolean> {

    public SceneModeAction() {
    }

    public SceneModeAction(int i) {
    }

    @Override
    public void onError2(Throwable error) {
    }

    @Override
    public void call(Boolean args) {
        CameraUtils.logSceneSaved(args);
    }
}
