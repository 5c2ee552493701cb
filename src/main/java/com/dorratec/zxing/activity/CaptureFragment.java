/*
 * Drives a camera scan loop on the main thread. onCreateView finds or adds a SurfaceView and
 * registers the fragment on its holder. surfaceCreated then opens the camera, and onPause,
 * onResume and surfaceDestroyed close or reopen it. Each armed one-shot preview callback passes a
 * single frame to a background thread for decoding. The answer is posted back to the main thread,
 * which either arms the next frame or stops and reports. The scanning and decoding flags are
 * shared by these steps, so at most one decode thread runs and only one result is reported per
 * scan.
 */
package com.dorratec.zxing.activity;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.zxing.PlanarYUVLuminanceSource;

/**
 * The QR scanner: shows the back camera's preview and reads each preview frame until a code is
 * found, then reports it through scanCallback and stops until restartScan. A layout given to
 * newInstance must hold a SurfaceView with the id preview_view; without one the fragment shows a
 * full-size preview of its own. cameraOpenCallback hears null once the camera runs, or the error.
 */
public class CaptureFragment extends Fragment implements SurfaceHolder.Callback, Camera.PreviewCallback {

    private static final String ARG_LAYOUT = "layout_id";

    /** Told whether the camera could be opened: null when it runs, else the error. */
    public interface CameraOpenCallback {
        void onCameraOpen(@Nullable Exception error);
    }

    public ScanUtils.ScanCallback scanCallback;
    public CameraOpenCallback cameraOpenCallback;

    /**
     * Decode results come back through this handler to the main thread, where the camera is opened
     * and closed.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Camera camera;
    private SurfaceHolder holder;
    /**
     * Starts true so the first openCamera arms the callback. It turns false after a result and
     * stays false until restartScan.
     */
    private volatile boolean scanning = true;
    /**
     * True while a decode thread runs; frames that arrive in the meantime are dropped.
     */
    private volatile boolean decoding;

    public static CaptureFragment newInstance(int layoutId) {
        CaptureFragment fragment = new CaptureFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_LAYOUT, layoutId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Without arguments or with layout 0, the root is a bare FrameLayout that holds only the
        // added preview.
        int layoutId = getArguments() == null ? 0 : getArguments().getInt(ARG_LAYOUT);
        View root;
        SurfaceView preview = null;
        if (layoutId != 0) {
            root = inflater.inflate(layoutId, container, false);
            // Looks the id up by name at run time, so the layout may come from any module;
            // getIdentifier gives 0 when no such id exists.
            int id = getResources().getIdentifier("preview_view", "id", requireContext().getPackageName());
            View v = id == 0 ? null : root.findViewById(id);
            if (v instanceof SurfaceView) {
                preview = (SurfaceView) v;
            }
        } else {
            root = new FrameLayout(inflater.getContext());
        }
        // The fallback preview goes in at index 0, under the layout's other children. The cast
        // needs the layout's root to be a ViewGroup.
        if (preview == null) {
            preview = new SurfaceView(inflater.getContext());
            ((ViewGroup) root).addView(preview, 0, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // The camera opens only once this surface exists, in surfaceCreated.
        preview.getHolder().addCallback(this);
        return root;
    }

    /** Scans again after a result (or a failure) was reported. */
    public void restartScan() {
        scanning = true;
        if (camera != null) {
            // With no camera open, nothing is armed here; the next openCamera arms it because
            // scanning is now true.
            camera.setOneShotPreviewCallback(this);
        }
    }

    @Override
    public void surfaceCreated(@NonNull SurfaceHolder surfaceHolder) {
        holder = surfaceHolder;
        openCamera();
    }

    @Override
    public void surfaceChanged(@NonNull SurfaceHolder surfaceHolder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(@NonNull SurfaceHolder surfaceHolder) {
        // Clearing the holder keeps onResume from reopening the camera on a surface that no longer
        // exists.
        holder = null;
        closeCamera();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The surface can outlive a pause, so onResume reopens the camera when the holder is still
        // set.
        closeCamera();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (holder != null && camera == null) {
            openCamera();
        }
    }

    private void openCamera() {
        Exception error = null;
        try {
            // Camera.open() opens the first back-facing camera and gives null when there is none.
            camera = Camera.open();
            if (camera == null) {
                throw new IllegalStateException("No camera");
            }
            // Rotates only the on-screen preview; the bytes handed to onPreviewFrame keep the
            // sensor's unrotated orientation.
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(holder);
            camera.startPreview();
            if (scanning) {
                // A one-shot callback delivers just the next frame, so each missed frame must
                // re-arm it.
                camera.setOneShotPreviewCallback(this);
            }
        } catch (Exception e) {
            // Releases a camera that was opened before the failure, leaving camera null for a
            // later retry.
            closeCamera();
            error = e;
        }
        // The callback is told on both paths: null when the preview runs, the exception otherwise.
        if (cameraOpenCallback != null) {
            cameraOpenCallback.onCameraOpen(error);
        }
    }

    private void closeCamera() {
        if (camera != null) {
            // The preview callback is cleared before stopping and releasing, so no frame arrives
            // for a released camera.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera cam) {
        if (!scanning || decoding || data == null || cam == null) {
            return;
        }
        // The size is read on the calling thread, before the frame data is handed to the worker.
        Camera.Size size = cam.getParameters().getPreviewSize();
        // Set before the thread starts, so the next frame is dropped instead of starting a second
        // decode.
        decoding = true;
        new Thread(() -> {
            // Only the Y plane is read. For a 640x480 frame, that is the first 307200 bytes of the
            // 460800-byte NV21 buffer.
            String result = ScanUtils.decode(new PlanarYUVLuminanceSource(data, size.width, size.height,
                    0, 0, size.width, size.height, false));
            mainHandler.post(() -> {
                // Cleared first, so a later frame can decode even when this result is thrown away.
                decoding = false;
                // A result has already been reported since this frame was taken, so this one is
                // dropped.
                if (!scanning) {
                    return;
                }
                if (result == null) {
                    // Nothing in this frame: read the next one.
                    if (camera != null) {
                        // If the camera was closed during the decode, nothing is armed here; the
                        // next openCamera arms it.
                        camera.setOneShotPreviewCallback(this);
                    }
                    return;
                }
                // Cleared before the callback so that the callback can call restartScan itself.
                scanning = false;
                if (scanCallback != null) {
                    // The bitmap is built here, on the main thread, from the same frame bytes the
                    // decode used.
                    scanCallback.onScanSuccess(frame(data, size), result);
                }
            });
        }, "qr-scan").start();
    }

    private static Bitmap frame(byte[] nv21, Camera.Size size) {
        YuvImage image = new YuvImage(nv21, android.graphics.ImageFormat.NV21, size.width, size.height, null);
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        // Builds the bitmap by compressing the NV21 frame to a JPEG at quality 80 and decoding it
        // back. It keeps the frame's full unrotated size, for example 640x480.
        image.compressToJpeg(new Rect(0, 0, size.width, size.height), 80, out);
        byte[] jpeg = out.toByteArray();
        return android.graphics.BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
    }
}
