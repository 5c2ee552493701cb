/*
 * Supplies the output surfaces for a camera session driven by a VideoRecorder, choosing one or two
 * surfaces from the current media size. bind must run before any surface or state method, because
 * it stores the recorder those methods read.
 */
package app.camera4;

import android.content.Context;
import android.hardware.camera2.CameraManager;
import android.view.Surface;

import app.camera4.state.CameraState;

import app.camera4.base.CameraBase;
import app.camera4.base.CameraController;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class CameraPreview extends CameraBase {

    public VideoRecorder recorder;


    public CameraPreview(Context context) {

        // The camera service is obtained from the application context rather than the passed
        // context itself.
        cameraManager = (CameraManager) context.getApplicationContext().getSystemService(Context.CAMERA_SERVICE);
    }

    @Override
    public List<Surface> createPreviewSurfaces() {
        CameraState.MediaSize cameraConfig = getCameraState().get();
        // Preview-only sizes get just the preview surface; any other size adds the recorder's
        // record surface after it.
        if (CameraState.isPreviewOnly(cameraConfig.size)) {
            return Collections.singletonList(recorder.getPreviewSurface());

        }
        return Arrays.asList(recorder.getPreviewSurface(), recorder.getRecordSurface());
    }

    public final CameraState getCameraState() {
        return recorder.getPreviewSizeState();
    }

    @Override
    public void bind(CameraController controller) {
        super.bind(controller);
        // The controller passed in must be a VideoRecorder, or this cast throws a
        // ClassCastException.
        recorder = (VideoRecorder) controller;
    }

    @Override
    public void release() {
        // Any recording is cancelled first, so the recorder stops before the base class release
        // runs.
        recorder.cancelRecord();
        super.release();
    }

    @Override
    public List<Surface> getSurfaces() {
        return createPreviewSurfaces();
    }

    @Override
    public int getStreamCount() {
        return 3;
    }

}
