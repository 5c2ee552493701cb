/*
 * Takes one still photo with exposure compensation raised above the controller's current value.
 * takePhoto calls captureHdrFrames, which builds a still-capture request on the camera's device.
 * It copies ISO, focus distance and JPEG orientation from the RecordPhotoController and submits
 * the request on the camera's session and handler. Progress goes to the controller's photo status:
 * 2 before submitting, 3 once capture returns, 4 if any step throws.
 */
package camera.capture;

import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;

import app.camera.capture2.Camera2Mode;
import app.camera.capture2.RecordPhotoController;
import debug.DebugLog;
import value.RangedValue;

import java.util.ArrayList;
import java.util.List;

public class HdrCapture implements CaptureStrategy {

    public final Camera2Mode camera;
    public final RecordPhotoController controller;

    public final List<CaptureRequest> pendingRequests = new ArrayList<>(3);

    public HdrCapture(Camera2Mode camera, RecordPhotoController controller) {
        this.camera = camera;
        this.controller = controller;
    }

    @Override
    public void onCaptureCompleted(CaptureResult result) {

    }

    @Override
    public void takePhoto() {
        DebugLog.log("takePhoto2 hdr");
        captureHdrFrames();
    }

    public final void captureHdrFrames() {
        try {
            DebugLog.log("capture hdr Picture");
            pendingRequests.clear();

            CaptureRequest.Builder builder = camera.device.createCaptureRequest(
                    CameraDevice.TEMPLATE_STILL_CAPTURE);

            builder.set(CaptureRequest.CONTROL_AF_MODE,
                    CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
            // The controller's photo surface is the request's only output target.
            builder.addTarget(controller.getPhotoSurface());

            RangedValue aeParam = controller.getExposureParameter();
            DebugLog.log("capture hdr ae="+aeParam.get());
            // Worked example: base 1 with max 2 gives min(2, 3) = 2; base -1 gives 1. If the
            // range's max is not an Integer, the cast throws and the catch sets status 4.
            int baseAE = (int) aeParam.get();
            // two steps above the current exposure, capped at the maximum
            int hdrAE = Math.min(((Integer) aeParam.getMax()).intValue(), baseAE + 2);
            controller.applyAeCompensation(builder, hdrAE);
            DebugLog.log("capture hdr final ae="+hdrAE);
            controller.applyIso(builder, (int) controller.getIsoParameter().get());

            controller.applyFocusDistance(
                    builder,
                    controller.getFocusDistanceParameter().get()
            );

            builder.set(
                    CaptureRequest.JPEG_ORIENTATION,
                    controller.getJpegOrientation()
            );

            // Quality 90 on the 1 to 100 scale that Camera2 accepts for JPEG_QUALITY.
            builder.set(CaptureRequest.JPEG_QUALITY, (byte) 90);
            controller.getPhotoStatus().set(2);
            // capture only queues the request and no callback is passed, so status 3 marks
            // submission, not a finished image.
            camera.session.capture(builder.build(), null,camera.getHandler());
            controller.getPhotoStatus().set(3);

        } catch (Exception e) {
            // Any exception from building or submitting the request ends here with status 4.
            e.printStackTrace();
            controller.getPhotoStatus().set(4);
        }
    }

}
