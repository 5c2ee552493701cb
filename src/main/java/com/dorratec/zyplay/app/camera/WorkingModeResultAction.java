/*
 * Receives the WorkingMode result through call and forwards it to CameraUtils.notifyWorkingMode;
 * onError2 takes no action, and both constructors build the same handler.
 */
package com.dorratec.zyplay.app.camera;

import com.dorratec.protocol.constants.WorkingMode;

import app.callback2.ValueCallback2;

public final class WorkingModeResultAction implements ValueCallback2<WorkingMode> {

    public WorkingModeResultAction() {
    }

    public WorkingModeResultAction(int i) {
    }

    @Override
    public void onError2(Throwable error) {
    }

    @Override
    public void call(WorkingMode workingMode) {
        CameraUtils.notifyWorkingMode(workingMode);
    }
}
