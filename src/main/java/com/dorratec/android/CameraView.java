package com.dorratec.android;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Size;
import android.widget.FrameLayout;

import app.parameter.BaseParameter;
import config.CameraConfigs;

/**
 * The phone camera's preview view. Each part of the camera is a parameter that the screens set and
 * listen to (app.parameter.BaseParameter): preview (zoom, focus, exposure, flash, white balance,
 * ISO, shutter, which lens), specialty (capture mode, HDR, manual), recording, photo, mask and
 * texture.
 * <p>
 * The phone's camera and the GL renderer cannot run here: this view stands at their seam with a
 * camera that delivers frames of one solid colour; a photo is such a frame at the photo size.
 */
public class CameraView extends FrameLayout {

    /** The colour of every frame the stand-in camera delivers. */
    public static final int FRAME_COLOR = Color.DKGRAY;

    public static final int CAMERA_BACK = 0;
    public static final int CAMERA_FRONT = 1;

    /** Record status values: idle, recording, and stopped (the file is written; its path may be read). */
    public static final int RECORD_IDLE = 0;
    public static final int RECORD_RECORDING = 1;
    public static final int RECORD_STOPPED = 2;

    /** Record control values as the screens send them: start and stop. */
    public static final int RECORD_START = 0;
    public static final int RECORD_STOP = 2;

    /** Photo control values as the screens send them: one photo, burst start, burst stop. */
    public static final int PHOTO_TAKE = 1;
    public static final int PHOTO_BURST_START = 2;
    public static final int PHOTO_BURST_STOP = 3;

    /** A parameter with a starting value and range. */
    public static class Param<T> extends BaseParameter<T> {
        public Param(T value) {
            this.mValue = value;
        }

        public Param(T value, T min, T max) {
            this.mValue = value;
            this.mMinValue = min;
            this.mMaxValue = max;
        }
    }

    /** A switch parameter: 0 off, anything else on. */
    public static class SwitchParam extends Param<Integer> {
        public SwitchParam(int value) {
            super(value);
        }

        public boolean isOn() {
            return mValue != null && mValue != 0;
        }

        public boolean isSupported() {
            return isEnabled();
        }
    }

    /** Exposure compensation: an index, each index one step of EV. */
    public static class ExposureParam extends Param<Integer> {
        public final float step;

        public ExposureParam(float step) {
            super(0, -6, 6);
            this.step = step;
        }

        public float getStep() {
            return step;
        }
    }

    /** Which lens: CAMERA_BACK or CAMERA_FRONT. */
    public static class LensParam extends Param<Integer> {
        public LensParam() {
            super(CAMERA_BACK);
        }

        public boolean isFront() {
            return mValue != null && mValue == CAMERA_FRONT;
        }

        public boolean isBack() {
            return !isFront();
        }

        /** Only the back lens has a flash. */
        public boolean hasFlash() {
            return isBack();
        }
    }

    /** The recording status: RECORD_IDLE or RECORD_RECORDING. */
    public static class RecordStatusParam extends Param<Integer> {
        public RecordStatusParam() {
            super(RECORD_IDLE);
        }

        public boolean isRecording() {
            return mValue != null && mValue == RECORD_RECORDING;
        }
    }

    /** Where recordings go: the provider is asked for a path at each start; getPath gives that path. */
    public static class RecordPathParam extends Param<String> {
        private recording.Recorder.RecordPathCallback provider;

        public RecordPathParam() {
            super(null);
        }

        public void setPathProvider(recording.Recorder.RecordPathCallback provider) {
            this.provider = provider;
        }

        public void setProvider(recording.Recorder.RecordPathCallback provider) {
            setPathProvider(provider);
        }

        /** Asks the provider for the next path; keeps the last one if there is no provider. */
        void next() {
            if (provider != null) set(provider.getRecordPath());
        }

        public String getPath() {
            return mValue;
        }
    }

    /** The camera API in use, from the camera_api attribute: 0 legacy, 1 camera2. */
    public static class CameraApiParam extends Param<Integer> {
        public CameraApiParam(int api) {
            super(api);
        }

        public boolean isLegacy() {
            return mValue != null && mValue == 0;
        }
    }

    private final Param<Float> previewZoom = new Param<>(1f, 1f, 10f);
    private final Param<Float> previewAf = new Param<>(0f, 0f, 1f);
    private final Param<Integer> previewAfMode = new Param<>(0);
    private final ExposureParam previewAe = new ExposureParam(1f / 3f);
    private final Param<Integer> previewAeMode = new Param<>(0);
    private final Param<Integer> previewFlash = new Param<>(0, 0, 3);
    private final LensParam previewId = new LensParam();
    private final Param<Integer> previewWb = new Param<>(5500, 2000, 8000);
    private final Param<Integer> previewWbMode = new Param<>(0);
    private final Param<Integer> previewIso = new Param<>(100, 100, 3200);
    private final Param<Long> previewSec = new Param<>(0L);
    private final Param<Integer> previewFace = new Param<>(0);
    private final Param<Integer> previewStatus = new Param<>(0);
    private final SwitchParam specialtyMode = new SwitchParam(0);
    private final SwitchParam specialtyHdr = new SwitchParam(0);
    private final SwitchParam specialtyManual = new SwitchParam(0);
    private final Param<CameraConfigs.CameraConfig> recordSize =
            new Param<>(new CameraConfigs.CameraConfig(CameraConfigs.FIXED_RECORD_SIZE, "1080P").withFps(30));
    private final RecordStatusParam recordStatus = new RecordStatusParam();
    private final Param<Integer> recordControl = new Param<>(0);
    private final Param<Integer> recordCapture = new Param<>(0);
    private final Param<Integer> recordMute = new Param<>(0);
    private final Param<Integer> recordBitRate = new Param<>(0);
    private final SwitchParam recordStabilize = new SwitchParam(0);
    private final Param<Integer> recordVolume = new Param<>(0);
    private final RecordPathParam recordPath = new RecordPathParam();
    private final Param<Integer> maskGrid = new Param<>(0, 0, 99);
    private final Param<Integer> maskAnimation = new Param<>(0);
    private final Param<Integer> maskScale = new Param<>(0);
    private final Param<Integer> photoControl = new Param<>(0);
    private final Param<Size> photoSize = new Param<>(new Size(4000, 3000));
    private final Param<byte[]> photoData = new Param<>(null);
    private final Param<Size> textureSize = new Param<>(new Size(1920, 1080));
    private final Param<Integer> beautyFilter = new Param<>(0);
    private final CameraApiParam cameraApi;

    public final int aspectRatio;
    public final int beautyMode;
    private boolean previewing;

    public CameraView(Context context) {
        this(context, null);
    }

    public CameraView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CameraView, defStyleAttr, 0);
        aspectRatio = a.getInt(R.styleable.CameraView_aspect_ratio, 0);
        beautyMode = a.getInt(R.styleable.CameraView_beauty_mode, 0);
        cameraApi = new CameraApiParam(a.getInt(R.styleable.CameraView_camera_api, 1));
        a.recycle();
        setBackgroundColor(FRAME_COLOR);
        recordControl.addListener((value, flags) -> {
            if (value == null) return;
            if (value == RECORD_START && !recordStatus.isRecording()) {
                recordPath.next();
                recordStatus.set(RECORD_RECORDING);
            } else if (value == RECORD_STOP && recordStatus.isRecording()) {
                recordStatus.set(RECORD_STOPPED);
            }
        });
        photoControl.addListener((value, flags) -> {
            if (value != null && (value == PHOTO_TAKE || value == PHOTO_BURST_START)) {
                photoData.set(takeFrameJpeg());
            }
        });
    }

    /** One frame of the stand-in camera at the photo size, as JPEG bytes. */
    private byte[] takeFrameJpeg() {
        Size size = photoSize.get();
        Bitmap frame = getBitmap(size.getWidth(), size.getHeight());
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
        frame.recycle();
        return out.toByteArray();
    }

    public void startPreview() {
        previewing = true;
        previewStatus.set(1);
    }

    public void stopPreview() {
        previewing = false;
        previewStatus.set(0);
    }

    public boolean isPreviewing() {
        return previewing;
    }

    public boolean isRecording() {
        return recordStatus.isRecording();
    }

    /** A frame of the stand-in camera at the given size. */
    public Bitmap getBitmap(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, width), Math.max(1, height), Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(FRAME_COLOR);
        return bitmap;
    }

    /** The current preview frame at the texture's size. */
    public Bitmap getPreviewBitmap() {
        Size size = textureSize.get();
        return getBitmap(size.getWidth(), size.getHeight());
    }

    public Param<Float> getPreviewZoom() {
        return previewZoom;
    }

    public Param<Float> getPreviewAf() {
        return previewAf;
    }

    public Param<Integer> getPreviewAfMode() {
        return previewAfMode;
    }

    public ExposureParam getPreviewAe() {
        return previewAe;
    }

    public Param<Integer> getPreviewAeMode() {
        return previewAeMode;
    }

    public Param<Integer> getPreviewFlash() {
        return previewFlash;
    }

    public LensParam getPreviewId() {
        return previewId;
    }

    public Param<Integer> getPreviewWb() {
        return previewWb;
    }

    public Param<Integer> getPreviewWbMode() {
        return previewWbMode;
    }

    public Param<Integer> getPreviewIso() {
        return previewIso;
    }

    public Param<Long> getPreviewSec() {
        return previewSec;
    }

    public Param<Integer> getPreviewFace() {
        return previewFace;
    }

    public Param<Integer> getPreviewStatus() {
        return previewStatus;
    }

    public SwitchParam getSpecialtyMode() {
        return specialtyMode;
    }

    public SwitchParam getSpecialtyHdr() {
        return specialtyHdr;
    }

    public SwitchParam getSpecialtyManual() {
        return specialtyManual;
    }

    public Param<CameraConfigs.CameraConfig> getRecordSize() {
        return recordSize;
    }

    public RecordStatusParam getRecordStatus() {
        return recordStatus;
    }

    public Param<Integer> getRecordControl() {
        return recordControl;
    }

    public Param<Integer> getRecordCapture() {
        return recordCapture;
    }

    public Param<Integer> getRecordMute() {
        return recordMute;
    }

    public Param<Integer> getRecordBitRate() {
        return recordBitRate;
    }

    public SwitchParam getRecordStabilize() {
        return recordStabilize;
    }

    public Param<Integer> getRecordVolume() {
        return recordVolume;
    }

    public RecordPathParam getRecordPath() {
        return recordPath;
    }

    public Param<Integer> getMaskGrid() {
        return maskGrid;
    }

    public Param<Integer> getMaskAnimation() {
        return maskAnimation;
    }

    public Param<Integer> getMaskScale() {
        return maskScale;
    }

    public Param<Integer> getPhotoControl() {
        return photoControl;
    }

    public Param<Size> getPhotoSize() {
        return photoSize;
    }

    public Param<byte[]> getPhotoData() {
        return photoData;
    }

    public Param<Size> getTextureSize() {
        return textureSize;
    }

    public Param<Integer> getBeautyFilter() {
        return beautyFilter;
    }

    public CameraApiParam getCameraApi() {
        return cameraApi;
    }
}
