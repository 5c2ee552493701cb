package com.dorratec.zyplay.app.camera;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.net.Uri;
import android.util.Size;
import android.view.View;

import com.dorratec.android.CameraView;
import com.dorratec.common.util.FileUtil;
import com.dorratec.zyplay.app.camera.menus.camera.ResolutionAdapter;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The capture screens' helpers: the video bit rate for a size, frame rate and quality; the names,
 * paths and uris that photos and videos are saved under (the app's album folder); frames of the
 * preview as bitmaps; and the index of a flash mode or size in the menus.
 */
public final class BitRateCalculator {

    /** Video quality values as the settings store them. */
    public static final int QUALITY_LOW = 0;
    public static final int QUALITY_MIDDLE = 1;
    public static final int QUALITY_HIGH = 2;

    /** The frame rate assumed where a size has none. */
    public static final int DEFAULT_FPS = 30;

    /** The recording sizes of the resolution menu, in menu order: width, height, fps. */
    public static final int[][] RECORD_RESOLUTIONS = {
            {3840, 2160, 30}, {1920, 1080, 60}, {1920, 1080, 30}, {1280, 720, 60}, {1280, 720, 30}};

    /** The photo sizes of the resolution menu, in menu order: width, height. */
    public static final int[][] PHOTO_RESOLUTIONS = {{4000, 3000}, {4000, 2250}, {3000, 3000}};

    private BitRateCalculator() {
    }

    /**
     * Bits per second for the size and frame rate of the row at the given quality: width x height
     * x fps x bits per pixel (0.1 low, 0.15 middle, 0.25 high).
     */
    public static int calculate(ResolutionAdapter.ResolutionBean bean, int quality) {
        int fps = bean.fps > 0 ? bean.fps : DEFAULT_FPS;
        float bitsPerPixel;
        if (quality == QUALITY_HIGH) {
            bitsPerPixel = 0.25f;
        } else if (quality == QUALITY_LOW) {
            bitsPerPixel = 0.1f;
        } else {
            bitsPerPixel = 0.15f;
        }
        return Math.round((long) bean.width * bean.height * fps * bitsPerPixel);
    }

    /** The same with the quality as its text ("0", "1" or "2"); other text counts as middle. */
    public static int calculate(ResolutionAdapter.ResolutionBean bean, String quality) {
        int q = QUALITY_MIDDLE;
        try {
            q = Integer.parseInt(quality.trim());
        } catch (RuntimeException ignored) {
            // null or not a number: middle
        }
        return calculate(bean, q);
    }

    /** A file name such as PIC_20240101_120000_123.jpeg. */
    public static String createFileName(String prefix, String extension) {
        String time = new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date());
        return prefix + "_" + time + "." + extension;
    }

    /** The path a new video is recorded to, in the app's record folder. */
    public static String getRecordPath() {
        return new File(FileUtil.getRecordDir(), createFileName("VID", "mp4")).getAbsolutePath();
    }

    /** A temporary file for a picture that is copied into the album when done. */
    public static String createOutputPath() {
        return new File(FileUtil.getCacheDir(), createFileName("PIC", "jpeg")).getAbsolutePath();
    }

    public static String getSavePath() {
        return createOutputPath();
    }

    /** A new picture's uri in the app's album folder. */
    public static Uri createOutputUri() {
        return FileUtil.createImageUri(createFileName("PIC", "jpeg"));
    }

    public static Uri createImageUri() {
        return createOutputUri();
    }

    /** The preview's current frame at its texture size. */
    public static Bitmap getPreviewBitmap(CameraView cameraView) {
        return cameraView.getPreviewBitmap();
    }

    /** The preview's current frame scaled by scale and turned by rotation degrees. */
    public static Bitmap getPreviewBitmap(CameraView cameraView, float scale, int rotation) {
        Bitmap frame = cameraView.getPreviewBitmap();
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        matrix.postRotate(rotation);
        Bitmap out = Bitmap.createBitmap(frame, 0, 0, frame.getWidth(), frame.getHeight(), matrix, true);
        if (out != frame) frame.recycle();
        return out;
    }

    public static Bitmap captureBitmap(CameraView cameraView) {
        return getPreviewBitmap(cameraView);
    }

    public static Bitmap captureBitmap(CameraView cameraView, float scale, int rotation) {
        return getPreviewBitmap(cameraView, scale, rotation);
    }

    /** What the view shows, drawn into a bitmap of its size. */
    public static Bitmap toBitmap(View view) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()),
                Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * The flash menu's index of the camera's flash value: the camera counts off, auto, on, torch
     * as 0..3 and the menu shows them in the same order; anything else shows as off.
     */
    public static int flashModeToIndex(Integer flashMode) {
        if (flashMode == null || flashMode < 0 || flashMode > 3) return 0;
        return flashMode;
    }

    /** The recording info's resolution icon: 4K, 720p, or 1080p at 30 or 60 fps (the default). */
    @androidx.annotation.DrawableRes
    public static int getResolutionIcon(int width, int height, int fps) {
        int shortSide = Math.min(width, height);
        if (shortSide >= 2160) {
            return com.dorratec.zyplay.R.drawable.btn_resolution_4k_30fps_normal;
        }
        if (shortSide <= 720) {
            return com.dorratec.zyplay.R.drawable.btn_resolution_720p_30fps_normal;
        }
        return fps >= 60 ? com.dorratec.zyplay.R.drawable.btn_resolution_1080p_60fps_normal
                : com.dorratec.zyplay.R.drawable.btn_resolution_1080p_30fps_normal;
    }

    /** The toolbar icon of a flash mode: 0 off, 1 on, 2 auto, 3 torch; anything else shows off. */
    @androidx.annotation.DrawableRes
    public static int getFlashIcon(int flashMode) {
        switch (flashMode) {
            case 1:
                return com.dorratec.zyplay.R.drawable.btn_flash_normal;
            case 2:
                return com.dorratec.zyplay.R.drawable.btn_flash_auto_normal;
            case 3:
                return com.dorratec.zyplay.R.drawable.btn_flash_normally_on_normal;
            default:
                return com.dorratec.zyplay.R.drawable.btn_flash_off_normal;
        }
    }

    /** The gimbal's battery icon, by tens of percent: 57 shows the 50 icon; under 20 (or none) the 10 icon. */
    @androidx.annotation.DrawableRes
    public static int getBatteryIcon(Integer power) {
        int level = power == null ? 0 : Math.max(0, Math.min(100, power)) / 10;
        switch (level) {
            case 2: return com.dorratec.zyplay.R.drawable.device_battery_20;
            case 3: return com.dorratec.zyplay.R.drawable.device_battery_30;
            case 4: return com.dorratec.zyplay.R.drawable.device_battery_40;
            case 5: return com.dorratec.zyplay.R.drawable.device_battery_50;
            case 6: return com.dorratec.zyplay.R.drawable.device_battery_60;
            case 7: return com.dorratec.zyplay.R.drawable.device_battery_70;
            case 8: return com.dorratec.zyplay.R.drawable.device_battery_80;
            case 9: return com.dorratec.zyplay.R.drawable.device_battery_90;
            case 10: return com.dorratec.zyplay.R.drawable.device_battery_100;
            default: return com.dorratec.zyplay.R.drawable.device_battery_10;
        }
    }

    /** The index of the size in RECORD_RESOLUTIONS, or 0 if it is not there. */
    public static int getRecordResolutionIndex(int width, int height, int fps) {
        for (int i = 0; i < RECORD_RESOLUTIONS.length; i++) {
            int[] r = RECORD_RESOLUTIONS[i];
            if (r[0] == width && r[1] == height && r[2] == fps) return i;
        }
        return 0;
    }

    /** The index of the size in PHOTO_RESOLUTIONS, or 0 if it is not there. */
    public static int getPhotoResolutionIndex(int width, int height) {
        for (int i = 0; i < PHOTO_RESOLUTIONS.length; i++) {
            if (PHOTO_RESOLUTIONS[i][0] == width && PHOTO_RESOLUTIONS[i][1] == height) return i;
        }
        return 0;
    }

    /** The size of a row of RECORD_RESOLUTIONS. */
    public static Size getRecordSize(int index) {
        return new Size(RECORD_RESOLUTIONS[index][0], RECORD_RESOLUTIONS[index][1]);
    }

    /**
     * What the phone-support feedback reports about each camera, by camera id: its facing and the
     * camera2 hardware level. Empty when the cameras cannot be read.
     */
    public static java.util.Map<String, String> getCameraInfos(android.content.Context context) {
        java.util.Map<String, String> infos = new java.util.LinkedHashMap<>();
        try {
            android.hardware.camera2.CameraManager manager = (android.hardware.camera2.CameraManager)
                    context.getSystemService(android.content.Context.CAMERA_SERVICE);
            for (String id : manager.getCameraIdList()) {
                android.hardware.camera2.CameraCharacteristics c = manager.getCameraCharacteristics(id);
                Integer facing = c.get(android.hardware.camera2.CameraCharacteristics.LENS_FACING);
                Integer level = c.get(android.hardware.camera2.CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
                infos.put(id, "facing=" + facing + ",level=" + level);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return infos;
    }

    /** The video sizes each camera can record, by camera id ("0" rear, "1" front). */
    public static java.util.Map<String, java.util.List<Size>> getSupportedSizes(android.content.Context context) {
        java.util.Map<String, java.util.List<Size>> sizes = new java.util.LinkedHashMap<>();
        try {
            android.hardware.camera2.CameraManager manager = (android.hardware.camera2.CameraManager)
                    context.getSystemService(android.content.Context.CAMERA_SERVICE);
            for (String id : manager.getCameraIdList()) {
                android.hardware.camera2.params.StreamConfigurationMap map = manager.getCameraCharacteristics(id)
                        .get(android.hardware.camera2.CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
                Size[] out = map == null ? null : map.getOutputSizes(android.media.MediaRecorder.class);
                sizes.put(id, out == null ? new java.util.ArrayList<>() : java.util.Arrays.asList(out));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sizes;
    }
}
