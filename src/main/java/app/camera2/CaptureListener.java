/*
 * Listener told when a capture starts and given its CaptureResult on completion.
 */
package app.camera2;

import android.hardware.camera2.CaptureResult;

public interface CaptureListener {
    void onCaptureStarted();
    void onCaptureCompleted(CaptureResult result);
}
