/*
 * Handles one camera preview frame at a time. When it is not in one-shot mode, it clears the
 * repeating callback on the first frame. It then posts the frame bytes to the handler set through
 * setHandler, with the camera resolution width and height as arg1 and arg2. The handler is then
 * dropped, so frames that arrive before the next setHandler call are only logged.
 */
package app.camera2;

import android.graphics.Point;
import android.hardware.Camera;
import android.os.Handler;

import app.muxer.Logger;

// Forwards one preview frame and the camera resolution to the handler that asked for it.

public final class PreviewFrameHandler implements Camera.PreviewCallback {

    public static final String TAG = "g";
    public final ConfigManager configManager;
    public final boolean oneShotPreview;
    public Handler handler;
    public int messageId;

    public PreviewFrameHandler(ConfigManager configManager, boolean oneShotPreview) {
        this.configManager = configManager;
        this.oneShotPreview = oneShotPreview;
    }

    public void setHandler(Handler handler, int message) {
        this.handler = handler;
        this.messageId = message;
    }

    @Override
    public void onPreviewFrame(byte[] bytes, Camera camera) {
        Point cameraResolution = configManager.cameraResolution;
        // A callback set with setPreviewCallback keeps firing for every frame, so it is removed
        // here to make it deliver a single frame like the one-shot variant.
        if (!oneShotPreview) {
            camera.setPreviewCallback(null);
        }
        if (handler != null) {
            handler.obtainMessage(messageId, cameraResolution.x,
                    cameraResolution.y, bytes).sendToTarget();
            handler = null;
        } else {
            Logger.logWithTag(TAG, "Got preview callback, but no handler for it");
        }
    }

}
