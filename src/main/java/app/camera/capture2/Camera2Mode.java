/*
 * Connects a Camera2 capture mode to a RecordPhotoController. The constructor gets the system
 * camera manager and hands the controller to the base class. The surface getters expose the
 * controller's preview and JPEG reader outputs. Each completed capture first copies sensor ISO,
 * exposure time and colour-correction gains (as a colour temperature) into the controller's
 * settings as reported values, then forwards the result to an optional listener. Release asks the
 * controller to stop any running recording before base cleanup.
 */
package app.camera.capture2;

import android.content.Context;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.params.RggbChannelVector;
import android.view.Surface;

import util.ColorUtils;
import debug.DebugLog;

import core.CameraBase;
import core.CaptureResultListener;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import common.CameraHandler;

public class Camera2Mode extends CameraBase {
    /**
     * Built in the constructor with this mode as its owner. The controller calls back into
     * setResultListener when it switches to the standard capture strategy.
     */
    public final RecordPhotoController controller;
    /**
     * Null until the controller registers its dispatch method, so capture results are only
     * forwarded after that.
     */
    public CaptureResultListener mResultListener;

    public Camera2Mode(Context context, CameraHandler cameraHandler) {
        cameraManager = (CameraManager) context.getApplicationContext().getSystemService(Context.CAMERA_SERVICE);
        controller = new RecordPhotoController(this, cameraHandler, context);
        setController(controller);
    }

    @Override
    public List<Surface> getPreviewSurfaces() {
        return Collections.singletonList(controller.getPreviewSurface());
    }

    @Override
    public List<Surface> getPhotoSurfaces() {
        DebugLog.log("photo surface list");
        // The preview surface comes first and the JPEG reader surface second. The JPEG surface
        // comes from the controller's photoReader, which only exists after resetPhotoSurface has
        // run.
        return Arrays.asList(controller.getPreviewSurface(), controller.getPhotoSurface());
    }

    @Override
    public int getRequiredSurfaceCount() {
        return 3;
    }

    /**
     * Each key is optional in a capture result. A missing value leaves the previously reported
     * value untouched instead of clearing it.
     */
    public final void applyCaptureResult(CaptureResult captureResult) {
        Integer iso = captureResult.get(CaptureResult.SENSOR_SENSITIVITY);
        if (iso != null) {
            controller.getIsoSetting().setReportedValue(iso);
        }
        Long sec = captureResult.get(CaptureResult.SENSOR_EXPOSURE_TIME);
        if (sec != null) {
            controller.getSecSetting().setReportedValue(sec);
        }
        RggbChannelVector rggbChannelVector = captureResult.get(CaptureResult.COLOR_CORRECTION_GAINS);
        if (rggbChannelVector != null) {
            int colorTemp = ColorUtils.toColorTemperature(rggbChannelVector);
            controller.getWbSetting().setReportedValue(Integer.valueOf(colorTemp));
        }
    }

    @Override
    public void onCaptureCompleted(CaptureResult captureResult, CaptureRequest captureRequest) {
        // Reported values are refreshed before the listener runs, so a capture strategy that reads
        // the settings sees this frame's values.
        applyCaptureResult(captureResult);

        if (mResultListener != null) {
            mResultListener.onCaptureCompleted(captureResult, captureRequest);
        }
    }

    @Override
    public void release() {
        // prepareStopRecord returns early unless a recording is started, so releasing an idle mode
        // skips straight to base cleanup.
        controller.prepareStopRecord();
        super.release();
    }

    public void setResultListener(CaptureResultListener listener) {
        mResultListener = listener;
    }
}
