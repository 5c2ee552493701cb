package com.dorratec.android;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Size;
import android.widget.FrameLayout;

import android.animation.ValueAnimator;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import app.audio.record.LiveAudioBuffer;
import app.audio.record.LiveRecordState;
import app.camerastate.CameraModeState;
import app.camerastate.HdrModeState;
import app.parameter.BaseParameter;
import app.parameter.ByteData;
import camerasettings.DeviceData;
import camerasettings.FaceDetection;
import camerasettings.FlashModeSetting;
import camerasettings.WhiteBalanceSetting;
import maskgrid.MaskGridSetting;
import camerasettings.ModelSubscriber;
import com.dorratec.renderengine.business.display.DisplayRender;
import texture.TextureSize;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import config.CameraConfigs;

/**
 * Stand-in for the phone's camera and its GL renderer (not available here): frames of one colour.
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

    /**
     * Record status values, as the camera screens and recorders read them: idle, recording (2),
     * stopped with the file written (5; its path may be read), failed (6).
     */
    public static final int RECORD_IDLE = 0;
    public static final int RECORD_RECORDING = 2;
    public static final int RECORD_STOPPED = 5;
    public static final int RECORD_FAILED = 6;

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

        public boolean isLegacyApi() {
            return isLegacy();
        }

        public boolean isCamera2() {
            return !isLegacy();
        }
    }

    /**
     * A float setting with a range (zoom, focus): steps of a fiftieth of the range, a repeating
     * step while a key is held, and a timed move from one value to another.
     */
    public static class FloatParam extends Param<Float> {
        private static final int STEPS = 50;
        private static final long REPEAT_MS = 50L;
        private final float initial;
        private final Handler handler = new Handler(Looper.getMainLooper());
        private Runnable repeat;
        private ValueAnimator animator;

        public FloatParam(float value, float min, float max) {
            super(value, min, max);
            this.initial = value;
        }

        public float getMax() {
            return mMaxValue;
        }

        public float getCurrent() {
            return mValue;
        }

        /** A setting whose range is empty cannot be changed. */
        public boolean isAvailable() {
            return isEnabled() && mMaxValue > mMinValue;
        }

        public boolean isSupported() {
            return isAvailable();
        }

        private float step() {
            return (mMaxValue - mMinValue) / STEPS;
        }

        private void setClamped(float value) {
            set(Math.max(mMinValue, Math.min(mMaxValue, value)));
        }

        public void increase() {
            setClamped(mValue + step());
        }

        public void decrease() {
            setClamped(mValue - step());
        }

        public void stepUp() {
            increase();
        }

        public void stepDown() {
            decrease();
        }

        public void zoomIn() {
            increase();
        }

        public void zoomOut() {
            decrease();
        }

        /** Multiplies the value by the factor, kept within the range. */
        public void scale(float factor) {
            setClamped(mValue * factor);
        }

        /** true starts zooming in continuously; false stops it. */
        public void setZoomIn(boolean on) {
            if (on) startContinuous(true); else stopContinuous(true);
        }

        /** true starts zooming out continuously; false stops it. */
        public void setZoomOut(boolean on) {
            if (on) startContinuous(false); else stopContinuous(false);
        }

        /** Steps up (or down) every 50 ms until stopContinuous. */
        public void startContinuous(boolean up) {
            stopContinuous(up);
            repeat = new Runnable() {
                @Override
                public void run() {
                    if (up) increase(); else decrease();
                    handler.postDelayed(this, REPEAT_MS);
                }
            };
            handler.post(repeat);
        }

        public void stopContinuous(boolean up) {
            if (repeat != null) {
                handler.removeCallbacks(repeat);
                repeat = null;
            }
        }

        /** Moves the value from start to end over the duration, in milliseconds. */
        public void animateTo(float start, float end, long duration) {
            handler.post(() -> {
                if (animator != null) animator.cancel();
                animator = ValueAnimator.ofFloat(start, end);
                animator.setDuration(Math.max(0L, duration));
                animator.addUpdateListener(a -> setClamped((Float) a.getAnimatedValue()));
                animator.start();
            });
        }

        @Override
        public void reset() {
            stopContinuous(true);
            set(initial);
        }
    }

    /** The special capture mode: 0 none; otherwise one of CameraModeState's modes. */
    public static class SpecialtyModeParam extends CameraModeState {
        public SpecialtyModeParam() {
            mValue = 0;
        }

        public boolean isOn() {
            return mValue != null && mValue != 0;
        }

    }

    /** HDR on or off, where the camera supports it. */
    public static class HdrParam extends HdrModeState {
        public boolean isSupported() {
            return isEnabled();
        }
    }

    /** The record size with the sizes to choose from. */
    public static class RecordSizeParam extends Param<CameraConfigs.CameraConfig> {
        private final List<CameraConfigs.CameraConfig> all;

        public RecordSizeParam(List<CameraConfigs.CameraConfig> all) {
            super(all.get(0));
            this.all = all;
        }

        public List<CameraConfigs.CameraConfig> getAll() {
            return all;
        }

        /** Chooses the size of this height (e.g. 1080, 720, 2160); another value keeps the size. */
        public void setResolution(int resolution) {
            for (CameraConfigs.CameraConfig config : all) {
                if (config.size.getHeight() == resolution) {
                    set(config);
                    return;
                }
            }
        }
    }

    /** The photo size with the sizes the camera takes. */
    public static class PhotoSizeParam extends Param<Size> {
        private final List<Size> all;

        public PhotoSizeParam(List<Size> all) {
            super(all.get(0));
            this.all = all;
        }

        public List<Size> getAll() {
            return all;
        }

        /** The sizes whose width over height is the given ratio (e.g. "1.7778"), to two places. */
        public List<Size> getSizesByRatio(String ratio) {
            List<Size> result = new ArrayList<>();
            float wanted;
            try {
                wanted = Float.parseFloat(ratio);
            } catch (NumberFormatException e) {
                return result;
            }
            for (Size size : all) {
                if (Math.abs((float) size.getWidth() / size.getHeight() - wanted) < 0.01f) {
                    result.add(size);
                }
            }
            return result;
        }
    }

    /** Whether a gimbal is linked to the camera screen: DEVICE_DISCONNECTED, DEVICE_CONNECTED, DEVICE_READY. */
    public static class DeviceStatusParam extends Param<Integer> {
        public DeviceStatusParam() {
            super(DEVICE_DISCONNECTED);
        }

        public boolean isConnected() {
            return mValue != null && mValue != DEVICE_DISCONNECTED;
        }

        public boolean isReady() {
            return mValue != null && mValue == DEVICE_READY;
        }

        public boolean isAvailable() {
            return isConnected() && isEnabled();
        }
    }

    public static final int DEVICE_DISCONNECTED = 1;
    public static final int DEVICE_CONNECTED = 2;
    public static final int DEVICE_READY = 3;

    private final FloatParam previewZoom = new FloatParam(1f, 1f, 10f);
    private final FloatParam previewAf = new FloatParam(0f, 0f, 1f);
    private final Param<Integer> previewAfMode = new Param<>(0);
    private final ExposureParam previewAe = new ExposureParam(1f / 3f);
    private final Param<Integer> previewAeMode = new Param<>(0);
    private final FlashModeSetting previewFlash = new FlashModeSetting();
    private final LensParam previewId = new LensParam();
    private final ModelSubscriber previewWb = new ModelSubscriber(5500, 2000, 8000);
    private final WhiteBalanceSetting previewWbMode = new WhiteBalanceSetting();
    private final ModelSubscriber previewIso = new ModelSubscriber(100, 100, 3200);
    private final DeviceData previewSec = new DeviceData(8_000_000L, 125_000L, 500_000_000L);
    private final Param<List<FaceDetection.Face>> previewFace = new Param<>(Collections.emptyList());
    private final Param<Integer> previewStatus = new Param<>(0);
    private final SpecialtyModeParam specialtyMode = new SpecialtyModeParam();
    private final HdrParam specialtyHdr = new HdrParam();
    /** Manual exposure: 1 off, 2 on (0 would be a camera without it; this one has manual controls). */
    private final SwitchParam specialtyManual = new SwitchParam(1);
    private final Param<Integer> cameraMode = new Param<>(0);
    private final DeviceStatusParam deviceStatus = new DeviceStatusParam();
    private final DisplayRender displayRender = new DisplayRender();
    private final LiveAudioBuffer livePcm = new LiveAudioBuffer();
    private final LiveRecordState liveRecord = new LiveRecordState(livePcm);
    private final RecordSizeParam recordSize = new RecordSizeParam(java.util.Arrays.asList(
            new CameraConfigs.CameraConfig(CameraConfigs.FIXED_RECORD_SIZE, "1080P").withFps(30),
            new CameraConfigs.CameraConfig(new Size(1280, 720), "720P").withFps(30),
            new CameraConfigs.CameraConfig(new Size(3840, 2160), "4K").withFps(30)));
    private final RecordStatusParam recordStatus = new RecordStatusParam();
    private final Param<Integer> recordControl = new Param<>(0);
    /** The capture rate in frames per second (below the record rate for time-lapse). */
    private final Param<Double> recordCapture = new Param<>(30.0);
    private final Param<Integer> recordMute = new Param<>(0);
    private final Param<Integer> recordBitRate = new Param<>(0);
    private final SwitchParam recordStabilize = new SwitchParam(0);
    private final Param<Integer> recordVolume = new Param<>(0);
    private final RecordPathParam recordPath = new RecordPathParam();
    private final MaskGridSetting maskGrid = new MaskGridSetting();
    private final Param<Integer> maskAnimation = new Param<>(0);
    private final Param<Integer> maskScale = new Param<>(0);
    private final Param<Integer> photoControl = new Param<>(0);
    private final PhotoSizeParam photoSize = new PhotoSizeParam(java.util.Arrays.asList(
            new Size(4000, 3000), new Size(3840, 2160), new Size(1920, 1080), new Size(1280, 720)));
    private final Param<ByteData> photoData = new Param<>(null);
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
                startMuxer(recordPath.getPath());
                recordStatus.set(muxer != null ? RECORD_RECORDING : RECORD_FAILED);
            } else if (value == RECORD_STOP && recordStatus.isRecording()) {
                stopMuxer();
                if (recordStatus.isRecording()) recordStatus.set(RECORD_STOPPED);
            }
        });
        photoControl.addListener((value, flags) -> {
            if (value != null && (value == PHOTO_TAKE || value == PHOTO_BURST_START)) {
                photoData.set(new ByteData(takeFrameJpeg(photoSize.get())));
            }
        });
    }

    /** The recording's file: an MP4 with one video track of the stand-in's frames (none where the path can't be written). */
    private android.media.MediaMuxer muxer;
    private long recordStartNanos;

    private void startMuxer(String path) {
        try {
            Size size = recordSize.get().size;
            muxer = new android.media.MediaMuxer(path, android.media.MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            muxer.addTrack(android.media.MediaFormat.createVideoFormat("video/avc", size.getWidth(), size.getHeight()));
            muxer.start();
            recordStartNanos = System.nanoTime();
        } catch (java.io.IOException | RuntimeException e) {
            if (muxer != null) muxer.release();
            muxer = null;
        }
    }

    /** Writes the recorded frame (one solid-colour frame, timed at the recording's length) and closes the file. */
    private void stopMuxer() {
        if (muxer == null) return;
        try {
            byte[] frame = takeFrameJpeg(recordSize.get().size);
            android.media.MediaCodec.BufferInfo info = new android.media.MediaCodec.BufferInfo();
            info.set(0, frame.length, (System.nanoTime() - recordStartNanos) / 1000, android.media.MediaCodec.BUFFER_FLAG_KEY_FRAME);
            muxer.writeSampleData(0, java.nio.ByteBuffer.wrap(frame), info);
            muxer.stop();
        } catch (RuntimeException e) {
            // a file the muxer could not finish stays as far as it got
            recordStatus.set(RECORD_FAILED);
        } finally {
            muxer.release();
            muxer = null;
        }
    }

    /** One frame of the stand-in camera at the given size, as JPEG bytes. */
    private byte[] takeFrameJpeg(Size size) {
        Bitmap frame = getBitmap(size.getWidth(), size.getHeight());
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
        frame.recycle();
        return out.toByteArray();
    }

    /** Preview status values: stopped, and started (the camera screen then restores its settings). */
    public static final int PREVIEW_STOPPED = 0;
    public static final int PREVIEW_STARTED = 3;

    public void startPreview() {
        previewing = true;
        // the gimbal linked to the screen, as the device link reports it when the preview starts
        if (com.dorratec.device.DeviceManager.isConnected()) {
            deviceStatus.set(DEVICE_READY);
        }
        previewStatus.set(PREVIEW_STARTED);
    }

    public void stopPreview() {
        previewing = false;
        previewStatus.set(PREVIEW_STOPPED);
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

    /** Starts the preview while the owner is resumed and stops it when it pauses. */
    public void bindLifecycle(Lifecycle lifecycle) {
        lifecycle.addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onResume(LifecycleOwner owner) {
                startPreview();
            }

            @Override
            public void onPause(LifecycleOwner owner) {
                stopPreview();
            }
        });
    }

    /** A frame of the preview at the given size, as the tracker takes it. */
    public Bitmap captureFrame(int width, int height) {
        return getBitmap(width, height);
    }

    public Param<Integer> getCameraMode() {
        return cameraMode;
    }

    public DeviceStatusParam getDeviceStatus() {
        return deviceStatus;
    }

    public DisplayRender getDisplayRender() {
        return displayRender;
    }

    public LiveRecordState getLiveRecord() {
        return liveRecord;
    }

    public LiveAudioBuffer getLivePcm() {
        return livePcm;
    }

    public FloatParam getPreviewZoom() {
        return previewZoom;
    }

    public FloatParam getPreviewAf() {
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

    public FlashModeSetting getPreviewFlash() {
        return previewFlash;
    }

    public LensParam getPreviewId() {
        return previewId;
    }

    public ModelSubscriber getPreviewWb() {
        return previewWb;
    }

    public WhiteBalanceSetting getPreviewWbMode() {
        return previewWbMode;
    }

    public ModelSubscriber getPreviewIso() {
        return previewIso;
    }

    public DeviceData getPreviewSec() {
        return previewSec;
    }

    public Param<List<FaceDetection.Face>> getPreviewFace() {
        return previewFace;
    }

    public Param<Integer> getPreviewStatus() {
        return previewStatus;
    }

    public SpecialtyModeParam getSpecialtyMode() {
        return specialtyMode;
    }

    public HdrParam getSpecialtyHdr() {
        return specialtyHdr;
    }

    public SwitchParam getSpecialtyManual() {
        return specialtyManual;
    }

    public RecordSizeParam getRecordSize() {
        return recordSize;
    }

    public RecordStatusParam getRecordStatus() {
        return recordStatus;
    }

    public Param<Integer> getRecordControl() {
        return recordControl;
    }

    public Param<Double> getRecordCapture() {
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

    public MaskGridSetting getMaskGrid() {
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

    public PhotoSizeParam getPhotoSize() {
        return photoSize;
    }

    public Param<ByteData> getPhotoData() {
        return photoData;
    }

    public TextureSize getTextureSize() {
        Size size = textureSize.get();
        return new TextureSize(size.getWidth(), size.getHeight());
    }

    public Param<Integer> getBeautyFilter() {
        return beautyFilter;
    }

    public CameraApiParam getCameraApi() {
        return cameraApi;
    }
}
