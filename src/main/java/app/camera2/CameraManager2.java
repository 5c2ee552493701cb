package app.camera2;

import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Build;
import android.os.Handler;
import android.view.SurfaceHolder;

import androidx.annotation.Nullable;

import java.io.IOException;

// The abstraction to the camera.
public final class CameraManager2 {

    public static final String TAG = "d";
    public static final int sdkLevel;
    public static CameraManager2 instance;

    static {
        int level;
        try {
            // Build.VERSION.SDK is the API level as a string.
            level = Integer.parseInt(Build.VERSION.SDK);
        } catch (NumberFormatException nfe) {
            // Default to largest API number
            level = 10000;
        }
        sdkLevel = level;
    }

    /**
     * -1 means unset. A frameTop of -1 centres the rect vertically.
     */
    public static int frameWidth = -1;
    public static int frameHeight = -1;
    public static int frameTop = -1;

    public final Context context;
    public final ConfigManager configManager;
    public final PreviewFrameHandler previewCallback;
    public final AutoFocusCallbackHandler autoFocusCallback;
    public final boolean oneShotPreview; // Whether to use Build.VERSION.SDK_INT > 3 optimization
    public Rect framingRect;
    public Rect framingRectInPreview;
    public Camera camera;
    public boolean previewing;
    public boolean safeToTakePicture;

    public CameraManager2(Context context) {
        this.context = context;
        this.configManager = new ConfigManager(context);
        // One-shot preview callbacks are used on every API level above 3.
        oneShotPreview = Integer.parseInt(Build.VERSION.SDK) > 3;
        previewCallback = new PreviewFrameHandler(configManager, oneShotPreview);
        autoFocusCallback = new AutoFocusCallbackHandler(0);
    }

    public static CameraManager2 getInstance() {
        return instance;
    }

    /**
     * Only the first context is kept, and later calls do nothing. Before this runs, getInstance
     * returns null.
     */
    public static void init(Context context) {
        if (instance == null) {
            instance = new CameraManager2(context);
        }
    }

    /**
     * Crops the frame to the framing rect in preview coordinates. Formats other than the two
     * semi-planar YCbCr ones and yuv420p throw IllegalArgumentException.
     */
    public PhotoAdapter buildLuminanceSource(byte[] data, int width, int height) {
        Rect rect = getFramingRectInPreview();
        int previewFormat = configManager.previewFormat;
        String previewFormatString = configManager.previewFormatString;
        switch (previewFormat) {
            case PixelFormat.YCbCr_420_SP:
            case PixelFormat.YCbCr_422_SP:
                return new PhotoAdapter(data, width, height, rect.left, rect.top,
                        rect.width(), rect.height());
            default:
                if ("yuv420p".equals(previewFormatString)) {
                    return new PhotoAdapter(data, width, height, rect.left, rect.top,
                            rect.width(), rect.height());
                }
        }
        throw new IllegalArgumentException("Unsupported picture format: " +
                previewFormat + '/' + previewFormatString);
    }

    /**
     * Closes the camera driver if still in use.
     */
    public void closeDriver() {
        if (camera != null) {
            // Listeners are notified before the camera is released.
            CameraEvents.onRelease();
            camera.release();
            // Setting camera to null lets openDriver open a new camera.
            camera = null;
        }
    }

    public AutoFocusCallbackHandler getAutoFocusCallback() {
        return autoFocusCallback;
    }

    public Camera getCamera() {
        return camera;
    }

    public Context getContext() {
        return context;
    }

    /**
     * Calculates the framing rect in screen coordinates, centred horizontally.
     *
     * @return The rectangle in screen coordinates, or null when no camera is open or it fails.
     */
    @Nullable
    public Rect getFramingRect() {
        try {
            Point screenResolution = configManager.screenResolution;
            // There is no rect while the camera is closed, even though only screen values feed it.
            if (camera == null) {
                return null;
            }
            // Example: a screen 1080 wide and a frame 600 wide give a left offset of 240.
            int safeWidth = screenResolution.x - frameWidth;
            int leftOffset = safeWidth / 2;
            int topOffset = frameTop;
            if (topOffset == -1) {
                topOffset = (screenResolution.y - frameHeight) / 2;
            }

            framingRect = new Rect(leftOffset, topOffset, leftOffset + frameWidth, topOffset + frameHeight);
        } catch (Exception ee) {
            ee.printStackTrace();
            return null;
        }
        return framingRect;
    }

    /**
     * Like {@link #getFramingRect} but coordinates are in terms of the preview frame,
     * not UI / screen.
     */
    public Rect getFramingRectInPreview() {
        // The result is cached, and openDriver clears it so a new camera resolution is used.
        if (framingRectInPreview == null) {
            Rect rect = new Rect(getFramingRect());
            Point cameraResolution = configManager.cameraResolution;
            Point screenResolution = configManager.screenResolution;
            // The axes are swapped: screen x scales by camera y, and screen y by camera x.
            // Example: left 240, camera y 720, screen x 1080 gives 160.
            rect.left = rect.left * cameraResolution.y / screenResolution.x;
            rect.right = rect.right * cameraResolution.y / screenResolution.x;
            rect.top = rect.top * cameraResolution.x / screenResolution.y;
            rect.bottom = rect.bottom * cameraResolution.x / screenResolution.y;
            framingRectInPreview = rect;
        }
        return framingRectInPreview;
    }

    public PreviewFrameHandler getPreviewCallback() {
        return previewCallback;
    }

    public boolean isPreviewing() {
        return previewing;
    }

    public boolean isOneShotPreview() {
        return oneShotPreview;
    }

    /**
     * Opens the camera driver and initializes the hardware parameters.
     *
     * @param holder The surface object which the camera will draw preview frames into.
     * @throws IOException Indicates the camera driver failed to open.
     */
    public void openDriver(SurfaceHolder holder) throws IOException {
        // Does nothing when a camera is already open.
        if (camera == null) {
            // Camera.open() returns null when the device has no back-facing camera.
            camera = Camera.open();
            if (camera == null) {
                throw new IOException();
            }
            camera.setPreviewDisplay(holder);

            // Setup all camera parameters depend on camera device driver.
            configManager.configure(camera, holder.getSurfaceFrame());
            configManager.applyParameters(camera);
            // Drops any preview rect computed for an earlier camera's resolution.
            framingRectInPreview = null;

            CameraEvents.onOpen();
        }

    }

    /**
     * Asks the camera hardware to perform an autofocus.
     *
     * @param handler The Handler to notify when the autofocus completes.
     * @param message The message to deliver.
     */
    public void requestAutoFocus(Handler handler, int message) {
        Camera theCamera = camera;
        // Outside preview, the request is dropped and the handler is never notified.
        if (theCamera != null && previewing) {
            autoFocusCallback.setHandler(handler, message);
            theCamera.autoFocus(autoFocusCallback);
        }
    }

    /**
     * Asks the camera hardware to send us a preview frame at the next preview event.
     *
     * @param handler The Handler to notify when the preview frame is available.
     * @param message The message to deliver.
     */
    public void requestPreviewFrame(Handler handler, int message) {
        Camera theCamera = camera;
        if (theCamera != null && previewing) {
            previewCallback.setHandler(handler, message);
            // A one-shot callback unregisters itself after one frame. The repeating one is removed
            // by PreviewFrameHandler after its first frame.
            if (oneShotPreview) {
                theCamera.setOneShotPreviewCallback(previewCallback);
            } else {
                //after one shot, we need turn off PreviewCallback.
                theCamera.setPreviewCallback(previewCallback);
            }
        }
    }

    /**
     * This changes only the flag and makes no camera call.
     */
    public void setPreviewing(boolean preview) {
        previewing = preview;
    }

    /**
     * Tells the camera to start drawing preview frames.
     */
    public void startPreview() {
        Camera theCamera = camera;
        if (theCamera != null && !previewing) {
            theCamera.startPreview();
            // previewing is set only after startPreview returns without throwing.
            previewing = true;
        }
    }

    /**
     * Tells the camera to stop drawing preview frames.
     */
    public void stopPreview() {
        if (camera != null && previewing) {
            // The repeating callback has to be removed here; a one-shot callback is already gone.
            if (!oneShotPreview) {
                camera.setPreviewCallback(null);
            }
            camera.stopPreview();
            // Clearing both handlers keeps late callbacks from reaching the caller after preview
            // stops.
            previewCallback.setHandler(null, 0);
            autoFocusCallback.setHandler(null, 0);
            previewing = false;
        }
    }

}
