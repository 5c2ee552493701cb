/*
 * A presenter whose constructors decide whether it gets a MicRecorder module.
 */
package app.audio;

import app.camera.BaseCameraPresenter;

import app.core.CameraContext;

/**
 * 录像面板
 */
public class RecordPanel extends BaseCameraPresenter {

    public RecordPanel() {
        super(0);
    }

    public RecordPanel(CameraContext context) {
        // The delegated call passes false and adds nothing, so this constructor adds exactly one
        // MicRecorder.
        this(context, false);
        addModule(new MicRecorder(this, context));

    }

    public RecordPanel(CameraContext context, boolean hasRecorderPermission) {
        super(0);
        if (hasRecorderPermission) {
            addModule(new MicRecorder(this, context));
        }
    }
}
