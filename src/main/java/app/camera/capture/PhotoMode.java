/*
 * Still-capture mode bound to a CameraController. It supplies only the preview surface for
 * previews, and the preview plus JPEG reader surfaces for stills, and it builds requests from the
 * record template. On each completed capture it syncs the ISO, exposure time and white balance
 * settings from the result, then forwards the result to the listener that the controller
 * installed.
 */
package app.camera.capture;

import android.content.Context;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.params.ColorSpaceTransform;
import android.hardware.camera2.params.RggbChannelVector;
import android.view.Surface;

import logger.AppLogger;
import util.ColorUtil;
import util.DeviceUtil;

import base.BaseCaptureMode;
import base.ResourceUtils;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import core.CameraContext;

public class PhotoMode extends BaseCaptureMode {
    /**
     * Created in the constructor with this instance, and still unset while CameraController's
     * constructor runs.
     */
    public final CameraController controller;
    /**
     * Set by the controller's updateCaptureMode, and null until an AutoPhotoStrategy has been
     * created.
     */
    public ResourceUtils captureListener;

    public PhotoMode(Context context, CameraContext cameraContext) {
        super();
        cameraManager = (CameraManager) context.getApplicationContext().getSystemService(Context.CAMERA_SERVICE);
        this.controller = new CameraController(this, cameraContext, context);
        attachController(controller);
    }

    @Override
    public List<Surface> getPreviewSurfaces() {
        return Collections.singletonList(controller.getPreviewSurface());
    }

    @Override
    public List<Surface> getPhotoSurfaces() {
        AppLogger.log("photo surface list");
        // Preview surface first, then the JPEG reader surface, which requires the controller's
        // photo reader to exist.
        return Arrays.asList(controller.getPreviewSurface(), controller.getPhotoSurface());
    }

    @Override
    public int getRequestTemplate() {
        return CameraDevice.TEMPLATE_RECORD;
    }

    /**
     * Each value is synced only when the result carries it, and the color transform goes to
     * ColorUtil before the gains are converted to a temperature. Gains whose red and blue are both
     * at or below 0 are skipped, and missing gains give 4100 only on devices that DeviceUtil
     * flags.
     */
    public final void updateFromCaptureResult(CaptureResult result) {
        Integer iso = result.get(CaptureResult.SENSOR_SENSITIVITY);
        if (null != iso) {
            controller.getIsoSetting().syncValue(iso);
        }

        Long ns = result.get(CaptureResult.SENSOR_EXPOSURE_TIME);
        if (null != ns) {
            controller.getExposureTimeSetting().syncValue(ns);
        }
        ColorSpaceTransform colorSpaceTransform = result.get(CaptureResult.COLOR_CORRECTION_TRANSFORM);
        if (null != colorSpaceTransform) {
            ColorUtil.updateColorTransform(colorSpaceTransform);
        }
        RggbChannelVector neutralColorPoint = result.get(CaptureResult.COLOR_CORRECTION_GAINS);
        if (null != neutralColorPoint) {
            if (neutralColorPoint.getRed() <= 0 && neutralColorPoint.getBlue() <= 0) {
                return;
            }
            controller.getWhiteBalanceSetting().syncValue(ColorUtil.toColorTemperature(neutralColorPoint));
        } else if (DeviceUtil.needsDefaultWhiteBalance()) {
            controller.getWhiteBalanceSetting().syncValue(4100);
        }
    }

    public void setResultListener(ResourceUtils captureListener) {
        this.captureListener = captureListener;
    }

    @Override
    public void close() {
        // Stops any running recording before the base close; stopRecording returns at once when no
        // recording is started.
        controller.stopRecording();
        super.close();
    }

    @Override
    public void onCaptureCompleted(CaptureResult result, CaptureRequest request) {
        // Settings are synced before the listener sees the result.
        updateFromCaptureResult(result);
        if (captureListener != null) {
            captureListener.onCaptureCompleted(result, request);
        }
    }
}
