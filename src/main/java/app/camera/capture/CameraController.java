/*
 * Drives a camera2 session for stills and video. It reads the device's characteristics to fill the
 * size, focus, ISO, exposure, white balance and stabilization settings, and builds a one-slot JPEG
 * ImageReader for stills. Listeners react to setting changes by rebuilding the session, pushing
 * manual values into the shared repeating request, or stepping the recorder. Photo capture goes to
 * a PhotoCaptureStrategy picked from the HDR and manual settings, and recording goes to a
 * RecorderStrategy picked from the special mode. Recording runs prepareRecord, startRecording,
 * stopRecording and then finishRecording, each gated on the record status; prepareRecord saves the
 * AE fps range that finishRecording restores, and a handler-posted poll publishes the recorder's
 * level while recording runs.
 */
package app.camera.capture;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.RggbChannelVector;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.Image;
import android.media.ImageReader;
import android.media.MediaFormat;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Range;
import android.util.Size;
import android.view.Surface;

import logger.AppLogger;
import util.CodecUtil;
import util.ColorUtil;
import util.DeviceUtil;

import app.parameter.CameraParamObservable;

import com.dorratec.camera.core.hdr.HDRProcessor;

import app.photo.PhotoFilter;
import app.photo.InnerPhotoControl;
import app.photo.PhotoStatus;
import app.photo.PictureSizeCheck;

import preview.RecordSizeSetting;

import record.CameraConfigs;
import record.EncoderHelper;
import record.FrameCountSetting;
import record.RecordControlSetting;
import record.RecordFileSetting;
import record.RecordFlagSetting;
import record.SpeedRatioSetting;
import record.StabilizationSetting;
import record.StabilizationToggle;
import record.StorageInfo;
import record.VideoEncodingSetting;

import app.camerastate.CameraModeState;
import app.camerastate.HdrModeState;
import app.camerastate.ManualModeState;

import j$.util.DesugarArrays;
import java.util.stream.Collectors;

import java.nio.ByteBuffer;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import photostrategy.AutoPhotoStrategy;
import photostrategy.HdrPhotoStrategy;
import photostrategy.ManualPhotoStrategy;
import photostrategy.PhotoCaptureStrategy;

import app.recording2.CompatRecorderStrategy;
import app.recording2.NormalRecorderStrategy;
import app.recording2.RecorderStrategy;
import app.recording2.SlowCamera2RecorderStrategy;

import debug.DebugLog;

import logging.ValueLog;

import core.CameraContext;
import camera.ErrorLogger;

import recording.CameraRequest;

import base.BaseCameraController;

public class CameraController extends BaseCameraController {
    // Device models whose 4K size is removed from the video size list.
    public static final List<String> remove4kModels = new ArrayList<>();

    static {
        // Matched exactly against Build.MODEL in removeUnsupported4kSize, so the string must equal
        // the model name as the device reports it.
        remove4kModels.add("Redmi Note 7 Pro");
    }

    /**
     * The owning capture mode; it is passed to each photo strategy and receives the capture-result
     * forwarder set in updateCaptureMode.
     */
    public final PhotoMode photoMode;
    /**
     * One-slot JPEG reader for stills, rebuilt by resetPhotoSurface each time supported sizes are
     * reset; null until that has run.
     */
    public ImageReader photoReader;
    /**
     * Current still-capture strategy; updateCaptureMode replaces it only when the strategy type
     * has to change.
     */
    public PhotoCaptureStrategy captureMode;
    /**
     * Current recording strategy, replaced with a new instance on each special-mode change by
     * updateRecordAction.
     */
    public RecorderStrategy recordAction;
    public HDRProcessor hdrProcessor;

    /**
     * AE target fps range saved by prepareRecord before startRecording overrides it, and put back
     * by finishRecording.
     */
    public Range<Integer> originalFpsRange;
    /**
     * Cleared at the start of each takePhoto and set to null by releaseResources.
     */
    public List<Bitmap> photoBuffers = new ArrayList<>(3);

    /**
     * Acts only while the preview is started: it marks session status 4, closes the session and
     * restarts the preview so the reader and session are rebuilt around the new photo size.
     */
    public final CameraParamObservable.Listener<Size> photoSizeListener = (value, type) -> {
        if (getPreviewStatus().isStarted()) {
            getSessionStatus().set(4);
            closeSession();
            restartPreview();
        }
    };
    /**
     * Bound to the photo control setting: a value of 11 takes a photo, and every value is ignored
     * while the special mode is panoramic.
     */
    public final CameraParamObservable.Listener<Integer> isoListener = (integer, type) -> {
        AppLogger.log("photo control change integer=" + integer);
        if (getSpecialModeSetting().isPanoramic()) {
            AppLogger.log("current is panoramic ,return");
            return;
        }
        if (11 == integer) {
            takePhoto();
        }
    };
    /**
     * Same restart sequence as photoSizeListener, triggered by a change of the preview size and
     * fps config.
     */
    public final CameraParamObservable.Listener<CameraConfigs.CameraConfig> previewListener = (value, type) -> {
        if (getPreviewStatus().isStarted()) {
            getSessionStatus().set(4);
            closeSession();
            restartPreview();
        }
    };
    /**
     * Only logs the new value, through StabilizeChangeListener.
     */
    public final CameraParamObservable.Listener<Integer> stabilizeListener = new StabilizeChangeListener();
    /**
     * Maps record control values to recorder steps: 0 prepares, 1 starts and 2 stops, while other
     * values are ignored. Each step is posted to the controller handler instead of running on the
     * caller's thread. Prepare is skipped while already stopping, prepared or started, and stop
     * goes ahead only when started and neither stopping nor stopped; start is posted without a
     * check because startRecording checks the prepared state itself.
     */
    public final CameraParamObservable.Listener<Integer> recordListener = (val, type) -> {
        AppLogger.log("record control change integer=" + val + ",RecordStatus =" + getRecordStatus().get());
        switch (val) {
            case 0:
                if (!getRecordStatus().isStopping() && !getRecordStatus().isPrepared() && !getRecordStatus().isStarted()) {
                    getHandler().post(this::prepareRecord);
                }
                break;
            case 1:
                getHandler().post(this::startRecording);
                break;
            case 2:
                if (getRecordStatus().isStarted() && !getRecordStatus().isStopping() && !getRecordStatus().isStopped()) {
                    getHandler().post(this::stopRecording);
                }
                break;
            default:
                break;
        }
    };
    /**
     * A distance of 0 sets focus mode 1 and leaves the request untouched. Any other value sets
     * focus mode 7, writes LENS_FOCUS_DISTANCE and reissues the repeating request so that the
     * following frames use it.
     */
    public final CameraParamObservable.Listener<Float> focusListener = (value, type) -> {
        AppLogger.log("af change aFloat=" + value);
        if (value == 0) {
            getFocusMode().set(1);
        } else {
            getFocusMode().set(7);
            applyFocusDistance(getRequestBuilder(), value);
            setRepeatingRequest(getRequestBuilder(), getCaptureSession(), getCaptureCallback());
        }
    };
    /**
     * Any special-mode change builds a fresh recorder strategy, even when the new mode maps to the
     * same strategy type.
     */
    public final CameraParamObservable.Listener<Integer> specialModeListener = (value, type) -> {
        AppLogger.log("Special mode change integer=" + value);
        updateRecordAction();
    };
    public final CameraParamObservable.Listener<Integer> modeListener = (value, type) -> updateCaptureMode();
    /**
     * A value of 1 sets focus and exposure modes to 1 and white balance mode to 0 before the photo
     * strategy is re-picked, so updateCaptureMode sees the manual setting's new state.
     */
    public final CameraParamObservable.Listener<Integer> manualListener = (value, type) -> {
        AppLogger.log("manual listener integer=" + value);
        if (value == 1) {
            getFocusMode().set(1);
            getExposureMode().set(1);
            getWhiteBalanceMode().set(0);
        }
        updateCaptureMode();
    };
    /**
     * Stops a running recording once remaining space is 200 or less, the same threshold that
     * startRecording applies to StorageInfo.getFreeSpace().
     */
    public final CameraParamObservable.Listener<Long> armListener = (spaceRemaining, type) -> {
        if (spaceRemaining <= 200 && getRecordStatus().isStarted()) {
            AppLogger.log("free arm is not support record");
            stopRecording();
        }
    };

    // Re-posts itself every 500 ms while recording.
    public final Runnable recordPollTask = new Runnable() {
        @Override
        public void run() {
            // Posted again before the level is read, so the cycle keeps going until
            // cancelRecordPoll removes it in finishRecording; the first run comes 100 ms after
            // scheduleRecordPoll.
            getHandler().postDelayed(recordPollTask, 500);
            // Publishes the recorder strategy's getDecibel value through the frame count setting.
            getFrameCountSetting().set(recordAction.getDecibel());
        }
    };
    /**
     * Runs on the main looper 1 s after a stop caused by the file size limit: it prepares the next
     * recording and re-enables the record status and flag settings that the info listener
     * disabled.
     */
    public final Runnable recordResetTask = () -> {
        prepareRecord();
        getRecordStatus().setEnabled(true);
        getRecordFlagSetting().setEnabled(true);
    };

    /**
     * photoMode must be assigned before updateCaptureMode, which passes it to the strategy
     * constructors. Both strategies exist before registerListeners(true) lets setting changes
     * reach them.
     */
    public CameraController(PhotoMode photoMode, CameraContext cameraContext, Context context) {
        super(cameraContext, photoMode);
        this.photoMode = photoMode;
        updateRecordAction();
        updateCaptureMode();
        hdrProcessor = new HDRProcessor(context);
        registerListeners(true);
    }

    /**
     * Asks CodecUtil whether an AVC encoder supports this width and height; AvcSizePredicate uses
     * it to drop preview sizes that fail.
     */
    public static boolean supportsAvc(Size size) {
        return CodecUtil.isSupported(MediaFormat.MIMETYPE_VIDEO_AVC, size.getWidth(), size.getHeight());
    }

    /**
     * Falls back to DEFAULT_SIZE when no photo size is set, and closes any earlier reader before
     * it creates the replacement.
     */
    private void resetPhotoSurface() {
        Size value = getPhotoSize().get();
        AppLogger.log("reset Photo Surface photo size=" + value);
        if (value == null) {
            value = CameraConfigs.DEFAULT_SIZE;
        }
        if (photoReader != null) {
            photoReader.close();
        }
        // maxImages is 1, so each image has to be closed before the next capture can be acquired.
        photoReader = ImageReader.newInstance(value.getWidth(), value.getHeight(), ImageFormat.JPEG, 1);
        photoReader.setOnImageAvailableListener(reader -> {
            AppLogger.log("receiver photo data");
            // acquireNextImage returns null when no image is queued, and in that case the callback
            // does nothing.
            Image image = reader.acquireNextImage();
            if (image == null) {
                return;
            }
            ByteBuffer buffer = image.getPlanes()[0].getBuffer();
            byte[] data = new byte[buffer.remaining()];
            buffer.get(data);
            // The bytes are copied out first, so the image is closed and its single slot freed
            // before the data reaches the photo saver.
            image.close();
            onPhotoDataReceived(data);
        }, getHandler());
    }

    /**
     * Returns the right-hand area minus the left-hand area, so sorting with it puts the largest
     * size first. For example, lhs 1920x1080 and rhs 1280x720 give 921600 - 2073600 = -1152000, so
     * 1920x1080 comes first.
     */
    public static int compareSizesByArea(Size lhs, Size rhs) {
        return (rhs.getWidth() * rhs.getHeight()) - (lhs.getWidth() * lhs.getHeight());
    }

    /**
     * Refreshes photo and video sizes from SCALER_STREAM_CONFIGURATION_MAP. When that map is
     * missing, it returns before the photo reader is built.
     */
    private void resetSupportedSizes() {
        StreamConfigurationMap streamMap = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
        if (streamMap == null) {
            AppLogger.log("no support size find");
            return;
        }
        try {
            AppLogger.log("reset support photo size");
            PictureSizeCheck photoSize = getPhotoSize();
            // JPEG sizes are sorted largest first, and a stored photo size that is null or absent
            // from this list gets replaced.
            Size[] supportedSizes = streamMap.getOutputSizes(ImageFormat.JPEG);
            if (supportedSizes != null) {
                ArrayList<Size> sizes = new ArrayList<>(Arrays.asList(supportedSizes));
                Collections.sort(sizes, new AreaComparator());
                photoSize.setSizes(sizes);
                if (photoSize.get() == null || !sizes.contains(photoSize.get())) {
                    Size properSize = CameraConfigs.DEFAULT_SIZE;
                    // The ratio is formatted to four decimals with US symbols so the separator is
                    // a dot under any device locale. For example, 1920x1080 gives 1.77777…, which
                    // formats as 1.7778 and matches, while 4000x3000 gives 1.3333 and does not.
                    NumberFormat format = new DecimalFormat(".0000", DecimalFormatSymbols.getInstance(Locale.US));
                    // Since the list is sorted by area, the first 16:9 size within 3840x2160 is
                    // the largest one; if none matches, DEFAULT_SIZE is kept.
                    for (Size size : sizes) {
                        if (size.getWidth() <= 3840 && size.getHeight() <= 2160) {
                            String ratio = format.format(size.getWidth() * 1.0d / size.getHeight());
                            if ("1.7778".equals(ratio)) {
                                properSize = size;
                                break;
                            }
                        }
                    }
                    AppLogger.log("final properSize=" + properSize);
                    getPhotoSize().set(properSize);
                }
            }
        } catch (Exception e) {
            ErrorLogger.log(e, new StringBuilder("reset support photo size failed e="));
        }
        // Reached even after an exception above; a photo size that is still null falls back to
        // DEFAULT_SIZE before the reader is rebuilt.
        AppLogger.log("final select photo Size=" + getPhotoSize().get());
        if (getPhotoSize().get() == null) {
            getPhotoSize().set(CameraConfigs.DEFAULT_SIZE);
        }

        // Rebuilt on each reset so the reader matches the photo size just chosen.
        resetPhotoSurface();
        AppLogger.log("reset support record android preview size");
        CameraConfigs previewSize = getPreviewSizeSetting();
        RecordSizeSetting recordSize = getDisplaySizeSetting();
        // Video sizes come from the SurfaceTexture outputs. They are kept only when AVC can encode
        // them, sorted largest first, and have 4K removed on the listed models.
        Size[] supportedSizes = streamMap.getOutputSizes(SurfaceTexture.class);
        if (supportedSizes != null) {
            List<Size> sizes = DesugarArrays.stream(supportedSizes)
                    .filter(new AvcSizePredicate())
                    .sorted(new SizeOrderComparator())
                    .collect(Collectors.toList());
            removeUnsupported4kSize(sizes);
            // The preview setting receives the sizes together with 30 and the current facing, and
            // its chosen config then drives the recording preview size below.
            previewSize.setSizes(sizes, 30, getFacingSetting().get());
            recordSize.setSizes(sizes, getDisplayRatioSetting().get());
            Size selected = previewSize.get().size;
            // Passes the selected size's aspect ratio and height to chooseOptimalSize; for
            // example, 1920x1080 passes about 1.778 and 1080.
            Size recordPreview = chooseOptimalSize(sizes, selected.getWidth() * 1.0 / selected.getHeight(), selected.getHeight());
            recordSize.set(recordPreview);
        }

        AppLogger.log("final select Record Size=" + previewSize.get());
        AppLogger.log("final select Preview Size=" + recordSize.get());
    }

    /**
     * Uses the same formula as compareSizesByArea, so SizeOrderComparator also sorts the largest
     * area first.
     */
    public static int compareSizesByAreaReverse(Size lhs, Size rhs) {
        return (rhs.getWidth() * rhs.getHeight()) - (lhs.getWidth() * lhs.getHeight());
    }

    /**
     * Only logs the stabilization toggle's new value.
     */
    public static void onStabilizeChanged(Integer val, int type) {
        DebugLog.log("record stabilizeListener change integer=", val);
    }

    /**
     * True only when photo stabilization is on and the stabilization mode is enabled; the result
     * goes to the photo saver with each JPEG.
     */
    private boolean isStabilizationEnabled() {
        return settings.getPhotoStabilization().isOn() && settings.getStabilizationMode().isEnabled();
    }

    /**
     * The first poll runs 100 ms after recording starts, and the task then repeats on its own.
     */
    private void scheduleRecordPoll() {
        getHandler().postDelayed(recordPollTask, 100);
    }

    /**
     * Does nothing when the camera is closed or a photo is already starting or preparing.
     * Otherwise it marks photo status 1 and empties the bitmap buffer list before the strategy
     * captures.
     */
    private void takePhoto() {
        AppLogger.log("take photo getPhotoStatus=" + getPhotoStatus().get());
        if (cameraState.isClosed()) {
            return;
        }
        if (!getPhotoStatus().isStarting() && !getPhotoStatus().isPreparing()) {
            getPhotoStatus().set(1);
            photoBuffers.clear();
            captureMode.capture();
        } else {
            AppLogger.log("current is photo start or prepare ,return");
        }
    }

    public StorageInfo getArmHelper() {
        return settings.getArmHelper();
    }

    public EncoderHelper getEncoderHelper() {
        return settings.getEncoderHelper();
    }

    public SpeedRatioSetting getSpeedRatio() {
        return settings.getSpeedRatio();
    }

    /**
     * Binds when enable is true and unbinds otherwise, covering the same settings in both
     * branches, so a later call with false detaches everything bound here.
     */
    @Override
    public void registerListeners(boolean enable) {
        bindListener(enable, getPhotoSize(), photoSizeListener);
        bindListener(enable, getPhotoControl(), isoListener);
        bindListener(enable, getPreviewSizeSetting(), previewListener);
        bindListener(enable, getRecordControlSetting(), recordListener);
        bindListener(enable, getStabilizationToggle(), stabilizeListener);
        bindListener(enable, getFocusDistanceSetting(), focusListener);
        if (enable) {
            // Manual ISO, exposure time and white balance each switch their mode setting, write
            // the value into the shared request builder and reissue the repeating request at once.
            getIsoSetting().setOnValueChanged(val -> {
                getExposureMode().set(2);
                applyIso(getRequestBuilder(), val);
                setRepeatingRequest(getRequestBuilder(), getCaptureSession(), getCaptureCallback());
            });
            getExposureTimeSetting().setOnValueChanged(val -> {
                getExposureMode().set(2);
                applyExposureTime(getRequestBuilder(), val);
                setRepeatingRequest(getRequestBuilder(), getCaptureSession(), getCaptureCallback());
            });
            getWhiteBalanceSetting().setOnValueChanged(val -> {
                getWhiteBalanceMode().set(11);
                applyWhiteBalance(getRequestBuilder(), val);
                setRepeatingRequest(getRequestBuilder(), getCaptureSession(), getCaptureCallback());
            });
        } else {
            // Clearing the callbacks mirrors the bind branch; bindListener handles the other
            // settings in both directions.
            getIsoSetting().setOnValueChanged(null);
            getExposureTimeSetting().setOnValueChanged(null);
            getWhiteBalanceSetting().setOnValueChanged(null);
        }
        bindListener(enable, getSpecialModeSetting(), specialModeListener);
        bindListener(enable, getHdrModeSetting(), modeListener);
        bindListener(enable, getManualModeSetting(), manualListener);
        registerArmListener(enable);
    }

    public RecordControlSetting getRecordControlSetting() {
        return settings.getRecordControlSetting();
    }

    /**
     * Sizes are reset in their own try, so a size failure still lets the focus, ISO, exposure,
     * white balance, manual and stabilization settings refresh. A failure in one of those skips
     * the ones after it.
     */
    @Override
    public void resetParameters() {
        try {
            resetSupportedSizes();
        } catch (Exception e) {
            ErrorLogger.log(e, new StringBuilder("reset support size failed, e="));
        }
        try {
            resetAutoFocus();
            resetIso();
            resetExposure();
            resetWhiteBalance();
            resetManualMode();
            resetStabilization();
        } catch (Exception e) {
            ErrorLogger.log(e, new StringBuilder("reset special parameter failed="));
        }
    }

    public VideoEncodingSetting getVideoEncoding() {
        return settings.getVideoEncoding();
    }

    public StabilizationSetting getStabilizationSetting() {
        return settings.getStabilizationSetting();
    }

    public RecordFlagSetting getRecordFlagSetting() {
        return settings.getRecordFlagSetting();
    }

    public CameraConfigs getPreviewSizeSetting() {
        return settings.getPreviewSizeSetting();
    }

    public StabilizationToggle getStabilizationToggle() {
        return settings.getStabilizationToggle();
    }

    public RecordFileSetting getRecordFileSetting() {
        return settings.getRecordFileSetting();
    }

    public FrameCountSetting getFrameCountSetting() {
        return settings.getFrameCountSetting();
    }

    public HdrModeState getHdrModeSetting() {
        return settings.getHdrModeSetting();
    }

    public ManualModeState getManualModeSetting() {
        return settings.getManualModeSetting();
    }

    public CameraModeState getSpecialModeSetting() {
        return settings.getSpecialModeSetting();
    }

    /**
     * Front cameras mirror the sensor rotation. For example, 270 becomes (360 - 270) % 360 = 90,
     * and 0 stays 0 because of the modulo.
     */
    public final int getJpegOrientation() {
        int jpegOrientation = getSensorOrientation();
        if (getFacingSetting().isFront()) {
            jpegOrientation = (360 - jpegOrientation) % 360;
        }
        return jpegOrientation;
    }

    /**
     * Packs the config's size and fps together with the current file, orientation, speed ratio,
     * bitrate, stabilization, flag and encoding settings into one request for the recorder
     * strategy.
     */
    public final CameraRequest createRecordParams(CameraConfigs.CameraConfig size) {
        CameraRequest recordParams = new CameraRequest(size.size, getRecordFileSetting().get(), getJpegOrientation(), size.getFps(), getSpeedRatio().get(), computeBitrate(size), getStabilizationSetting().get(), getRecordFlagSetting().get(), getVideoEncoding().get());
        recordParams.facing = getFacingSetting().get();
        // When the file size limit is reached during a recording, the reset task is posted first,
        // then the record status and flag settings are disabled, and then recording stops. One
        // second later, on the main looper, the reset task prepares the next file and re-enables
        // both settings.
        recordParams.infoListener = (mediaRecorder, what, extra) -> {
            AppLogger.log(" onInfo what=" + what + ",record status start?=" + getRecordStatus().isStarted());
            if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_FILESIZE_REACHED && getRecordStatus().isStarted()) {
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(recordResetTask, 1000);
                AppLogger.log(" onInfo MAX FILE SIZE REACHED ");
                getRecordStatus().setEnabled(false);
                getRecordFlagSetting().setEnabled(false);
                stopRecording();
            }
        };
        return recordParams;
    }

    /**
     * Hands the JPEG bytes to the photo saver together with the current stabilization state and
     * -1.
     */
    public final void onPhotoDataReceived(byte[] data) {
        getPhotoSaver().setPhotoData(data, isStabilizationEnabled(), -1);
    }

    /**
     * Skipped when the camera is closed. Strategies that support decibel reading get the config
     * fps as the speed ratio; for example, 30 becomes 30.0.
     */
    public void prepareRecord() {
        AppLogger.log("prepare Record getRecordStatus=" + getRecordStatus().get());
        if (cameraState.isClosed()) {
            return;
        }
        CameraConfigs.CameraConfig cameraConfig = getPreviewSizeSetting().get();
        if (recordAction.supportsDecibel()) {
            getSpeedRatio().set((double) cameraConfig.getFps());
        }

        // Saved before startRecording may replace it, so that finishRecording can put the
        // preview's range back.
        originalFpsRange = getRequestBuilder().get(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE);
        AppLogger.log("mOriginRange=====" + originalFpsRange);

        // Clears the file setting before createRecordParams reads it for the request.
        getRecordFileSetting().set(null);
        recordAction.prepare(createRecordParams(cameraConfig));
    }

    /**
     * Only a started recording is stopped. Status 4 is set before finishRecording, which returns
     * early unless the record status reports stopping.
     */
    public void stopRecording() {
        AppLogger.log("prepare stop getRecordStatus=" + getRecordStatus().get());
        if (!getRecordStatus().isStarted()) {
            AppLogger.log("current is not start,return");
        } else {
            getRecordStatus().set(4);
            finishRecording();
        }
    }

    /**
     * Removes the first UHD_SIZE entry when the device model is in remove4kModels, so the list
     * passed in must allow removal.
     */
    public final void removeUnsupported4kSize(List<Size> sizes) {
        int index = sizes.indexOf(CameraConfigs.UHD_SIZE);
        ValueLog.log("remove4K index=", index);
        if (index != -1) {
            String model = Build.MODEL;
            AppLogger.log("remove4K model=" + model);
            if (remove4kModels.contains(model)) {
                AppLogger.log("remove 4k size");
                sizes.remove(index);
            }
        }
    }

    /**
     * LENS_INFO_MINIMUM_FOCUS_DISTANCE is in diopters, so the range runs from 0, meaning infinity,
     * up to the closest focus; a null value disables manual focus.
     */
    public final void resetAutoFocus() {
        Float minFocusDistance = characteristics.get(CameraCharacteristics.LENS_INFO_MINIMUM_FOCUS_DISTANCE);
        if (minFocusDistance == null) {
            getFocusDistanceSetting().setEnabled(false);
        } else {
            getFocusDistanceSetting().setEnabled(true);
            getFocusDistanceSetting().setRange(0.0F, minFocusDistance);
        }
        AppLogger.log("reset af=" + getFocusDistanceSetting().toString());
    }

    /**
     * Copies the sensor sensitivity range into the ISO setting, or disables the setting when the
     * device reports no range.
     */
    public final void resetIso() {
        Range<Integer> realRange = characteristics.get(CameraCharacteristics.SENSOR_INFO_SENSITIVITY_RANGE);
        if (realRange == null) {
            getIsoSetting().setEnabled(false);
        } else {
            getIsoSetting().setEnabled(true);
            getIsoSetting().setRange(realRange.getLower(), realRange.getUpper());
        }
        AppLogger.log("reset iso=" + getIsoSetting().toString());
    }

    /**
     * Manual mode is enabled unconditionally, with no capability check.
     */
    public final void resetManualMode() {
        getManualModeSetting().setEnabled(true);
    }

    /**
     * Exposure times are in nanoseconds, and a missing range disables the setting.
     */
    public final void resetExposure() {
        Range<Long> secRange = characteristics.get(CameraCharacteristics.SENSOR_INFO_EXPOSURE_TIME_RANGE);
        if (secRange == null) {
            getExposureTimeSetting().setEnabled(false);
        } else {
            getExposureTimeSetting().setEnabled(true);
            // Exposure times below 1.25 ms are clamped to 1.25 ms.
            if (secRange.getLower() < 1250000L) {
                // For example, a device lower bound of 100000 ns gives a range from 1250000 ns up
                // to the device maximum.
                getExposureTimeSetting().setRange(1250000L, secRange.getUpper());
            } else {
                getExposureTimeSetting().setRange(secRange.getLower(), secRange.getUpper());
            }
        }
        AppLogger.log("reset sec=" + getExposureTimeSetting().toString());
    }

    /**
     * Enabled only when more than one optical stabilization mode is listed; a device that reports
     * a single mode, or none, gets a disabled toggle.
     */
    public final void resetStabilization() {
        int[] availableOpticalStabilization = characteristics.get(CameraCharacteristics.LENS_INFO_AVAILABLE_OPTICAL_STABILIZATION);
        getStabilizationToggle().setEnabled(null != availableOpticalStabilization && availableOpticalStabilization.length > 1);
    }

    /**
     * Time lapse, hyper lapse and slow motion take the bitrate for FALLBACK_SIZE, while other
     * modes use the config's own size; both use the current facing.
     */
    public final int computeBitrate(CameraConfigs.CameraConfig size) {
        Integer targetBitrate = !getSpecialModeSetting().isTimeLapse() && !getSpecialModeSetting().isHyperLapse() && !getSpecialModeSetting().isSlowMotion() ?
                getEncoderHelper().getBitrate(size.size, getFacingSetting().get())
                : getEncoderHelper().getBitrate(CameraConfigs.FALLBACK_SIZE, getFacingSetting().get());
        return targetBitrate;
    }

    /**
     * Manual white balance needs a supporting hardware level, a manufacturer other than Sony and
     * no block from DeviceUtil.
     */
    public final void resetWhiteBalance() {
        getWhiteBalanceSetting().setEnabled(isWbSupported() && !isSonyDevice() && !DeviceUtil.isWhiteBalanceBlocked());
        AppLogger.log("reset wb=" + getWhiteBalanceSetting().toString());
    }

    /**
     * HDR being on takes priority over the manual setting. A strategy is recreated only when its
     * type changes, so an unchanged mode keeps its current instance and state.
     */
    public final void updateCaptureMode() {
        if (getHdrModeSetting().isOn()) {
            if (!(captureMode instanceof HdrPhotoStrategy)) {
                captureMode = new HdrPhotoStrategy(photoMode, this);
            }
        } else if (getManualModeSetting().isAuto()) {
            if (!(captureMode instanceof ManualPhotoStrategy)) {
                captureMode = new ManualPhotoStrategy(photoMode, this);
            }
        } else {
            if (!(captureMode instanceof AutoPhotoStrategy)) {
                captureMode = new AutoPhotoStrategy(photoMode, this);
                // The forwarder reads captureMode when each result arrives, so after later
                // switches the results still reach whichever strategy is current. It is installed
                // only when an AutoPhotoStrategy is created.
                photoMode.setResultListener((result, request) -> {
                    if (captureMode != null) {
                        captureMode.onCaptureResult(result);
                    }
                });
            }
        }
    }

    /**
     * Special mode 5 uses the slow-motion camera2 strategy, 6 or 7 use the compat strategy, and
     * any other value uses the normal one.
     */
    public final void updateRecordAction() {
        switch (getSpecialModeSetting().get()) {
            case 5:
                recordAction = new SlowCamera2RecorderStrategy(settings);
                break;
            case 7:
            case 6:
                recordAction = new CompatRecorderStrategy(settings);
                break;
            default:
                recordAction = new NormalRecorderStrategy(settings);
        }
    }

    /**
     * Needs a prepared recording and at least 200 of free space; otherwise it returns without
     * changing any status.
     */
    public final void startRecording() {
        AppLogger.log("start record getPreviewStatus=" + getPreviewStatus().get());
        if (!getRecordStatus().isPrepared()) {
            AppLogger.log("current is not prepared start,return");
            return;
        }
        if (StorageInfo.getFreeSpace() < 200L) {
            AppLogger.log("current is not enough arm ,return");
            return;
        }

        Range<Integer>[] ranges = getFpsRangeSetting().getRanges();
        Range<Integer> recordRange = null;
        int recordFps = getPreviewSizeSetting().get().getFps();

        // Takes the first advertised range whose upper bound equals the config fps. For example,
        // fps 60 with ranges [15,30] and [60,60] picks [60,60]; with no match, the current AE
        // range stays.
        if (ranges != null && ranges.length > 0) {
            for (Range<Integer> range : ranges) {
                if (range.getUpper().intValue() == recordFps) {
                    recordRange = range;
                    break;
                }
            }
        }
        if (recordRange != null) {
            AppLogger.log("startRealRecord recordRange=" + recordRange);
            getRequestBuilder().set(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE, recordRange);
            setRepeatingRequest(getRequestBuilder(), getCaptureSession(), getPreviewCallback());
        }

        // Sets status 2, then blocks the calling thread for 100 ms before storage monitoring, the
        // level poll and the recorder start.
        getRecordStatus().set(2);
        SystemClock.sleep(100);
        AppLogger.log("start real record");
        getArmHelper().startMonitoring();
        scheduleRecordPoll();
        recordAction.start();
    }

    /**
     * Runs only while the status reports stopping, which stopRecording sets. It restores the fps
     * range saved by prepareRecord, then stops monitoring, the poll and the recorder, in that
     * order.
     */
    public void finishRecording() {
        AppLogger.log("stop Record getRecordStatus=" + getRecordStatus().get());
        if (!getRecordStatus().isStopping()) {
            AppLogger.log("current is not prepare stop ,return");
            return;
        }
        AppLogger.log("stop record");
        if (originalFpsRange != null) {
            getRequestBuilder().set(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE, originalFpsRange);
            setRepeatingRequest(getRequestBuilder(), getCaptureSession(), getPreviewCallback());
        }
        getArmHelper().stopMonitoring();
        cancelRecordPoll();
        recordAction.stop();
    }

    /**
     * Removes the pending run of the poll; because the task re-posts itself, this is what ends the
     * cycle.
     */
    public void cancelRecordPoll() {
        getHandler().removeCallbacks(recordPollTask);
    }

    /**
     * 1 and 3 are the camera2 FULL and LEVEL_3 hardware levels. LEVEL_3 exists from Android N, so
     * earlier versions accept only FULL.
     */
    public final boolean isWbSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? 1 == getHardwareLevel() || 3 == getHardwareLevel()
                : 1 == getHardwareLevel();
    }

    /**
     * Each apply method only writes into the builder and does nothing when it is null; callers
     * reissue the repeating request for the value to take effect.
     */
    public void applyFocusDistance(CaptureRequest.Builder builder, float focusDistance) {
        if (builder == null) {
            return;
        }
        builder.set(CaptureRequest.LENS_FOCUS_DISTANCE, focusDistance);
    }

    public void applyIso(CaptureRequest.Builder builder, int iso) {
        if (builder == null) {
            return;
        }
        ValueLog.log("update iso =", iso);
        builder.set(CaptureRequest.SENSOR_SENSITIVITY, iso);
    }

    public void applyExposureTime(CaptureRequest.Builder builder, long exposureTimeInNanoseconds) {
        if (builder == null) {
            return;
        }
        AppLogger.log("update sec=" + exposureTimeInNanoseconds);
        builder.set(CaptureRequest.SENSOR_EXPOSURE_TIME, exposureTimeInNanoseconds);
    }

    public void applyWhiteBalance(CaptureRequest.Builder builder, int colorTemperature) {
        if (builder == null) {
            return;
        }
        AppLogger.log("update wb=" + colorTemperature);
        // Mode 0 is the camera2 transform-matrix mode, so the device uses the identity transform
        // and the gains derived from colorTemperature instead of its own white balance.
        RggbChannelVector whiteBalanceGains = ColorUtil.temperatureToGains(colorTemperature);
        builder.set(CaptureRequest.COLOR_CORRECTION_MODE, 0);
        builder.set(CaptureRequest.COLOR_CORRECTION_TRANSFORM, ColorUtil.IDENTITY_TRANSFORM);
        builder.set(CaptureRequest.COLOR_CORRECTION_GAINS, whiteBalanceGains);
    }

    public final void registerArmListener(boolean register) {
        AppLogger.log("arm check listener add=" + register);
        bindListener(register, getArmHelper(), armListener);
    }

    /**
     * Compares Build.MANUFACTURER without regard to case.
     */
    public final boolean isSonyDevice() {
        return "Sony".equalsIgnoreCase(Build.MANUFACTURER);
    }

    /**
     * Returns 0 when characteristics are absent, which fails both checks in isWbSupported.
     */
    public final int getHardwareLevel() {
        return characteristics == null ? 0 : characteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
    }

    public PhotoFilter getPhotoSaver() {
        return settings.getPhotoSaver();
    }

    public InnerPhotoControl getPhotoControl() {
        return settings.getPhotoControl();
    }

    @Override
    public void releaseResources() {
        AppLogger.log("release source");
        hdrProcessor.release();
        hdrProcessor = null;
        photoBuffers.clear();
        photoBuffers = null;
        recordAction.release();
        if (photoReader != null) {
            photoReader.close();
        }
    }

    public PictureSizeCheck getPhotoSize() {
        return settings.getPhotoSize();
    }

    public PhotoStatus getPhotoStatus() {
        return settings.getPhotoStatus();
    }

    /**
     * Needs resetPhotoSurface to have built photoReader first.
     */
    public Surface getPhotoSurface() {
        return photoReader.getSurface();
    }
}
