/*
 * Contract for a capture mode: taking a photo and receiving completed capture results.
 */
package camera.capture;

import android.hardware.camera2.CaptureResult;

public interface CaptureStrategy {

    void onCaptureCompleted(CaptureResult partialResult);

    void takePhoto();

}
