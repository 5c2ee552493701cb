/*
 * Callback holding a WorkingMode fixed at construction. When call arrives, it passes that mode and
 * the Void argument to CameraUtils.onWorkingModeAck, and onError2 takes no action.
 */
package com.dorratec.zyplay.app.camera;

import com.dorratec.protocol.constants.WorkingMode;

import app.callback2.ValueCallback2;

public final class WorkingModeAction implements ValueCallback2<Void> {

    public final WorkingMode workingMode;

    public WorkingModeAction(WorkingMode workingMode) {
        this.workingMode = workingMode;
    }

    @Override
    public void onError2(Throwable error) {

    }

    @Override
    public void call(Void args) {
        CameraUtils.onWorkingModeAck(workingMode, args);
    }
}
