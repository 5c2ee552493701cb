/*
 * Drives video recording and still capture on a Camera2 session owned by Camera2Mode. It reacts to
 * user-facing settings through parameter listeners that setListenersEnabled adds or removes as a
 * group. A setting change either rewrites the shared repeating request builder and resubmits it,
 * rebuilds the recorder or capture strategy, or restarts the preview. Recording moves through
 * prepareRecord, startRecordInternal, prepareStopRecord and stopRecordInternal, each gated by
 * record status checks; hitting the file-size limit stops it and schedules a restart one second
 * later. JPEG bytes arriving on photoReader are copied and handed to the photo saver, and
 * resetCameraParameters re-derives sizes and manual ranges from the camera characteristics.
 */
package app.camera.capture2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.params.RggbChannelVector;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.Image;
import android.media.ImageReader;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Range;
import android.util.Size;
import android.view.Surface;

import util.ColorUtils;
import debug.DebugLog;

import app.photo.InnerPhotoControl;
import app.photo.PhotoDataHandler;
import app.photo.PhotoStatus;
import app.photo.SizeUtils;

import app.recorder.AdaptiveRecorder;
import app.recorder.AudioLevelRecorder;
import app.recorder.Recorder;
import app.recorder.SlowMotionRecorder;

import app.camera.mode.CameraMode2;
import app.camera.mode.HdrMode;
import app.camera.mode.ManualMode;

import parameter.Parameter;

import camera.capture.CaptureStrategy;
import camera.capture.HdrCapture;
import camera.capture.ManualCapture;
import camera.capture.StandardCapture;

import cameraparams.PreviewSizeParam;

import com.dorratec.camera.core.hdr.HDRProcessor;

import state.AudioEnabledSetting;
import state.BitrateCalculator;
import state.BitrateSetting;
import state.CameraState;
import state.PollStatus;
import state.RecordCommand;
import state.RecordController;
import state.RecordFileHolder;
import state.RecordFps;
import state.SplitRecordSetting;
import state.StabilizerController;

import core.CameraController;

import java.nio.ByteBuffer;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import app.camera.base.LogUtil;

import media.Logger;

import camera.ErrorLogger;
import common.CameraHandler;

import record.RecordConfig;

public class RecordPhotoController extends CameraController {

    /**
     * Compared against Build.MODEL by exact string equality in removeUnsupported4kSize.
     */
    public static final List<String> remove4kModels;
    public final Camera2Mode owner;
    /**
     * Replaced by createRecorder, which stops any running recording and releases the old instance
     * first.
     */
    public Recorder recorder;
    /**
     * AE target fps range captured from the request builder in prepareRecord and restored by
     * stopRecordInternal. If the builder held no range it stays null and the restore is skipped.
     */
    public Range<Integer> originRange;
    public HDRProcessor hdrProcessor;
    /**
     * Cleared at the start of every photo in takePhotoInternal.
     */
    public List<Bitmap> bitmaps = new ArrayList<>(3);
    /**
     * JPEG reader holding one image at a time. resetPhotoSurface closes and recreates it whenever
     * the photo size is reset.
     */
    public ImageReader photoReader;
    /**
     * Kept in step with the HDR and manual settings by updateCaptureStrategy; takePhotoInternal
     * delegates to it.
     */
    public CaptureStrategy captureStrategy;

    /**
     * 这些机型的预览尺寸支持列表中会删除4k尺寸
     */
    static {
        remove4kModels = new ArrayList<>();
        remove4kModels.add("Redmi Note 7 Pro");
    }

    public RecordPhotoController(Camera2Mode camera2Mode, CameraHandler cameraHandler, Context context) {
        super(cameraHandler, camera2Mode);
        this.owner = camera2Mode;
        // The recorder and strategy are created before the listeners are registered, so callbacks
        // never see them null. The listener fields are initialised before this constructor body
        // runs.
        createRecorder();
        updateCaptureStrategy();
        hdrProcessor = new HDRProcessor(context);
        setListenersEnabled(true);
    }

    /**
     * A value of 0 only switches the AF mode value to 1 and leaves the request alone. Any other
     * value sets AF mode 7, writes it as LENS_FOCUS_DISTANCE and resubmits the repeating request
     * so the live preview refocuses.
     */
    private void onFocusChange(Float aFloat, int pri) {
        DebugLog.log("af change aFloat=" + aFloat);
        if (aFloat == 0) {
            getAfMode().set(1);
        } else {
            getAfMode().set(7);
            updateFocusDistance(getRequestBuilder(), aFloat);
            updateRepeatingRequest(getRequestBuilder(), getCaptureCallback(), getBackgroundHandler());
        }
    }

    /**
     * Only the max-file-size notice during an active recording splits the file. The restart is
     * posted on the main looper one second ahead, the record and split settings are disabled, and
     * the recording is stopped; restartRecord later prepares a new file and re-enables both
     * settings.
     */
    private void onRecordInfo(MediaRecorder mr, int what, int extra) {
        DebugLog.log(" onInfo what=" + what + ",record status start?=" + getRecordStatus().isStarted());

        if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_FILESIZE_REACHED
                && getRecordStatus().isStarted()) {
            Handler myHandler = new Handler(Looper.getMainLooper());
            myHandler.postDelayed(restartRecordRunnable, 1000);
            DebugLog.log(" onInfo MAX FILE SIZE REACHED ");
            getRecordStatus().setEnabled(false);
            getSplitRecordSetting().setEnabled(false);
            prepareStopRecord();
        }
    }

    private void onSpecialModeChange(Integer recordMode, int pri) {
        DebugLog.log("Special mode change integer=" + recordMode);
        createRecorder();
    }

    /**
     * A value of 1 resets the AF, AE and WB mode values. The strategy is re-evaluated for every
     * value, because the manual lock decides between ManualCapture and StandardCapture.
     */
    private void onManualChange(Integer aInteger, int priority) {
        DebugLog.log("manual listener integer=" + aInteger);
        if (aInteger == 1) {
            getAfMode().set(1);
            getAeMode().set(1);
            getWbMode().set(0);
        }
        updateCaptureStrategy();
    }

    private void onFreeArmChange(Long aLong, int pri) {
        // Stops a running recording once the reported value drops to 200 or below;
        // startRecordInternal also refuses to start below 200.
        if (aLong <= 200 && getRecordStatus().isStarted()) {
            DebugLog.log("free arm is not support record");
            prepareStopRecord();
        }
    }

    /**
     * Runs from restartRecordRunnable one second after a file-size split. The recording is
     * prepared again but not started here.
     */
    private void restartRecord() {
        prepareRecord();
        getRecordStatus().setEnabled(true);
        getSplitRecordSetting().setEnabled(true);
    }

    private void onPhotoSizeChange(Size aSize, int pri) {
        // Restarting the preview while it runs lets the new photo size take effect; the preview
        // command is set to 4 before the stop.
        if (getPreviewStatus().isPreviewing()) {
            getPreviewCommand().set(4);
            stopPreview();
            startPreview();
        }
    }

    private void onRecordSizeChange(CameraState.MediaSize mediaSize, int pri) {
        // Same restart sequence as for photo size, triggered by a record size change.
        if (getPreviewStatus().isPreviewing()) {
            getPreviewCommand().set(4);
            stopPreview();
            startPreview();
        }
    }

    /**
     * Static and only logs; no stabilisation setting is pushed into the request here.
     */
    public static void onStabilizeChange(Integer integer, int pri) {
        LogUtil.log("record stabilizeListener change integer=", integer);
    }

    private void onIsoChange(int v) {
        // Each manual ISO, exposure or white-balance change first sets its mode setting to a fixed
        // code. It then writes the value into the shared builder and resubmits the repeating
        // request on the background handler.
        getAeMode().set(2);
        updateIso(getRequestBuilder(), v);
        updateRepeatingRequest(getRequestBuilder(), getCaptureCallback(), getBackgroundHandler());
    }

    private void onExposureChange(long v) {
        getAeMode().set(2);
        updateExposureTime(getRequestBuilder(), v);
        updateRepeatingRequest(getRequestBuilder(), getCaptureCallback(), getBackgroundHandler());
    }

    /**
     * 0 prepares, 1 starts and 2 stops a recording; any other value is ignored. Work is posted to
     * getHandler so recorder calls run on that handler's thread. Case 1 has no guard here because
     * startRecordInternal checks the prepared state itself.
     */
    private void onRecordControlChange(Integer aInteger, int pri) {
        DebugLog.log("record control change integer=" + aInteger + ",RecordStatus =" + getRecordStatus().get());
        switch (aInteger) {
            case 0: {
                if (!getRecordStatus().isPrepareStop() && !getRecordStatus().isPrepared() && !getRecordStatus().isStarted()) {
                    getHandler().post(() -> {
                        prepareRecord();
                    });
                }
            }
            break;
            case 1:
                getHandler().post(() -> {
                    startRecordInternal();
                });
                break;
            case 2: {
                if (getRecordStatus().isStarted() && !getRecordStatus().isPrepareStop() && !(getRecordStatus().isStopped())) {
                    getHandler().post(this::prepareStopRecord);
                }
            }
            break;
        }
    }

    private void onWbChange(int v) {
        getWbMode().set(11);
        updateWhiteBalance(getRequestBuilder(), v);
        updateRepeatingRequest(getRequestBuilder(), getCaptureCallback(), getBackgroundHandler());
    }

    private void onModeChange(Integer aInteger, int pri) {
        updateCaptureStrategy();
    }

    /**
     * acquireNextImage can return null when no image is queued. The bytes are copied out before
     * close because the plane buffer is unusable afterwards, and closing frees the reader's single
     * slot for the next photo.
     */
    private void onPhotoImageAvailable(ImageReader imageReader) {
        DebugLog.log("receiver photo data");
        Image image = imageReader.acquireNextImage();
        if (image == null) {
            return;
        }

        // For JPEG the whole encoded file sits in plane 0, so buffer.remaining() is the file
        // length.
        ByteBuffer buffer = image.getPlanes()[0].getBuffer();
        byte[] data = new byte[buffer.remaining()];
        buffer.get(data);

        image.close();

        savePhoto(data);
    }

    /**
     * Registered on the owner only when StandardCapture is created. It reads captureStrategy on
     * each call, so a strategy chosen later still receives results through the same listener.
     */
    private void dispatchCaptureResult(CaptureResult captureResult, CaptureRequest captureRequest) {
        if (captureStrategy != null) {
            captureStrategy.onCaptureCompleted(captureResult);
        }
    }

    private void onPhotoControlChange(Integer integer, int pri) {
        DebugLog.log("photo control change integer=" + integer);
        // In panorama or portrait special modes the photo command is ignored entirely; otherwise
        // only value 11 triggers a capture.
        if (getSpecialModeSetting().isPanoramaOrPortrait()) {
            DebugLog.log("current is panoramic ,return");
            return;
        }

        if (11 == integer) {
            takePhotoInternal();
        }
    }

    /**
     * Requires at least two optical stabilisation modes; a null or single-entry list disables the
     * stabiliser setting.
     */
    public final void refreshStabilizerSupport() {
        int[] modes = characteristics.get(
                CameraCharacteristics.LENS_INFO_AVAILABLE_OPTICAL_STABILIZATION);
        boolean supported = false;
        if (modes != null && modes.length > 1) {
            supported = true;
        }
        getStabilizerSetting().setEnabled(supported);
    }

    public final void setArmListener(boolean add) {
        DebugLog.log("arm check listener add=" + add);
        toggleListener(add, getRecordController(), armListener);
    }

    /**
     * Sorts JPEG sizes largest area first and keeps the current photo size if the device lists it.
     * Otherwise it picks the first size within 3840x2160 whose width/height formats to "1.7778",
     * falling back to DEFAULT_SIZE. Example: 1920x1080 gives 1.77777…, formatted as 1.7778, so it
     * matches. The photo reader is then rebuilt, and the record and preview size lists are
     * refreshed from the SurfaceTexture output sizes.
     */
    public final void resetSupportedSizes() {
        StreamConfigurationMap map = characteristics.get(
                CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
        if (map == null) {
            DebugLog.log("no support size find");
            return;
        }

        /*
         * 重设照片尺寸
         */
        try {

            DebugLog.log("reset support photo size");

            SizeUtils photoSize = getPhotoSize();

            Size[] photoSizes = map.getOutputSizes(ImageFormat.JPEG);
            if (photoSizes != null) {
                ArrayList<Size> list = new ArrayList<>(Arrays.asList(photoSizes));
                Collections.sort(list, (lhs, rhs) -> compareByArea(lhs, rhs));
                photoSize.setSupportedSizes(list);
                boolean match = photoSize.get() != null && list.contains(photoSize.get());
                if (!match) {
                    Size properSize = CameraState.DEFAULT_SIZE;
                    // Locale.US fixes the decimal separator to a dot, so the string comparison
                    // holds under any device locale.
                    DecimalFormat df = new DecimalFormat(".0000", DecimalFormatSymbols.getInstance(Locale.US));
                    for (Size size : list) {
                        if (size.getWidth() <= 3840 &&
                                size.getHeight() <= 2160
                                && df.format(size.getWidth() * 1.0 / size.getHeight()).equals("1.7778")) {
                            properSize = size;
                            break;
                        }
                    }
                    DebugLog.log("final properSize=" + properSize);
                    getPhotoSize().set(properSize);

                }
            }
        } catch (Exception e) {
            // A failure here is only logged; the null check below and the preview-size reset still
            // run.
            ErrorLogger.log(e, new StringBuilder("reset support photo size failed e="));
        }

        DebugLog.log("final select photo Size=" + getPhotoSize().get());

        if (getPhotoSize().get() == null) {
            getPhotoSize().set(CameraState.DEFAULT_SIZE);
        }

        resetPhotoSurface();

        DebugLog.log("reset support record android preview size");
        PreviewSizeParam previewSizes = getPreviewSize();

        CameraState cameraState = getRecordSize();
        Size[] sizes = map.getOutputSizes(SurfaceTexture.class);
        if (sizes != null) {
            ArrayList<Size> list = new ArrayList<>(Arrays.asList(sizes));
            Collections.sort(list, (lhs, rhs) -> compareByAreaPreview(lhs, rhs));

            removeUnsupported4kSize(list);

            // Record sizes are offered with a fixed 30 fps, while preview sizes use the current
            // preview fps.
            cameraState.setSupportedSizes(list, 30, getLensFacing().get());
            previewSizes.setSupportedSizes(list, getPreviewFps().get());

            Size match = cameraState.get().size;
            double ratio = match.getWidth() * 1.0 / match.getHeight();
            // The preview size follows the chosen record size's aspect ratio and height. For
            // example, a 1920x1080 record size passes a ratio of about 1.778 and a height of 1080
            // to chooseOptimalSize.
            Size properSize = chooseOptimalSize(list, ratio, match.getHeight());
            previewSizes.set(properSize);
        }


        DebugLog.log("final select Record Size=" + cameraState.get());

        DebugLog.log("final select Preview Size=" + previewSizes.get());
    }

    // 判断是否为索尼设备
    public final boolean isSonyDevice() {
        // Case-insensitive match of the device manufacturer against one name. resetWhiteBalance
        // uses it to keep manual white balance disabled on those devices.
        return "Sony".equalsIgnoreCase(Build.MANUFACTURER);
    }

    /**
     * Below API level N only hardware level 1 qualifies; from N on, level 3 also qualifies.
     * Without characteristics getHardwareLevel returns 0, so the result is false.
     */
    public final boolean isAwbSupported() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return 1 == getHardwareLevel() || 3 == getHardwareLevel();
        } else {
            return 1 == getHardwareLevel();
        }
    }

    public final void resetWhiteBalance() {
        // Manual white balance is offered only when the hardware level allows it and the device is
        // not excluded by manufacturer.
        getWbSetting().setEnabled(isAwbSupported() && !isSonyDevice());
        DebugLog.log("reset wb=" + getWbSetting().toString());
    }

    public final int getRecordBitrate(CameraState.MediaSize mediaSize) {
        Size size;
        // Night, timelapse and pro modes compute bitrate from the fixed SPECIAL_MODE_SIZE whatever
        // record size was chosen; the lens facing is passed as well.
        if (getSpecialModeSetting().isNight() || getSpecialModeSetting().isTimelapse() || getSpecialModeSetting().isPro()) {
            size = CameraState.SPECIAL_MODE_SIZE;
        } else {
            size = mediaSize.size;
        }

        return getBitrateCalculator().calculate(size, getLensFacing().get());
    }

    /**
     * HDR takes precedence over the manual lock, and standard is the fallback. A new instance is
     * created only when the type changes, so repeated calls keep the current strategy's state.
     */
    public final void updateCaptureStrategy() {
        if (getHdrModeSetting().isOn()) {
            if (!(captureStrategy instanceof HdrCapture)) {
                captureStrategy = new HdrCapture(owner, this);
            }
        } else if (getManualModeSetting().isLocked()) {
            if (!(captureStrategy instanceof ManualCapture)) {
                captureStrategy = new ManualCapture(owner, this);
            }
        } else {
            if (!(captureStrategy instanceof StandardCapture)) {
                captureStrategy = new StandardCapture(owner, this);
                owner.setResultListener(this::dispatchCaptureResult);
            }
        }
    }

    public final int getHardwareLevel() {
        if (characteristics == null) {
            return 0;
        }
        return characteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
    }

    /**
     * Special mode 6 or 7 selects the slow-motion recorder, 5 the adaptive one, and anything else
     * the audio-level recorder. Any running recording is stopped and the old recorder released
     * first.
     */
    public final void createRecorder() {
        if (recorder != null) {
            prepareStopRecord();
            recorder.release();
        }
        switch (getSpecialModeSetting().get()) {
            case 6:
            case 7: {
                recorder = new SlowMotionRecorder(settings);
            } break;
            case 5: {
                recorder = new AdaptiveRecorder(settings);
            }
            break;
            default: {
                recorder = new AudioLevelRecorder(settings);
            }
            break;
        }
    }

    /**
     * Both the user's HDR setting and device support must hold; savePhoto passes the result to the
     * photo saver.
     */
    public final boolean isHdrEnabled() {
        return settings.getHdrSetting().isOn() && settings.getHdrSupport().isSupported();
    }

    /**
     * Returns early unless the recording is prepared and at least 200 is free. It picks the first
     * fps range whose upper bound equals the record fps: with target 60 and ranges [15,30],[60,60]
     * it applies [60,60], and with no match the request is left unchanged. The status is set to 2
     * and the thread sleeps 100 ms before checks, polling and the recorder start.
     */
    public final void startRecordInternal() {
        DebugLog.log("start record getPreviewStatus=" + getPreviewStatus().get());

        if (!getRecordStatus().isPrepared()) {
            DebugLog.log("current is not prepared start,return");
            return;
        }

        long arm = RecordController.getFreeArm();
        if (arm < 200) {
            DebugLog.log("current is not enough arm ,return");
            return;
        }

        Range<Integer>[] ranges = getFpsRanges().getRanges();
        int targetFps = getRecordSize().get().getFps();
        if (ranges != null && ranges.length > 0) {
            Range<Integer> recordRange = null;
            for (Range<Integer> range : ranges) {
                int fps = range.getUpper();
                if (fps == targetFps) {
                    recordRange = range;
                    break;
                }
            }

            if (recordRange != null) {
                DebugLog.log("startRealRecord recordRange=" + recordRange);
                getRequestBuilder().set(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE, recordRange);
                updateRepeatingRequest(getRequestBuilder(), getCaptureCallback(), getRecordHandler());
            }
        }
        getRecordStatus().set(2);
        SystemClock.sleep(100);

        DebugLog.log("start real record");
        getRecordController().startCheck();

        startStatusPolling();
        recorder.start();
    }

    /**
     * photoReader is closed only if resetPhotoSurface ever created it.
     */
    @Override
    public void releaseResources() {
        DebugLog.log("release source");
        hdrProcessor.release();
        hdrProcessor = null;
        bitmaps.clear();
        bitmaps = null;
        recorder.release();
        if (photoReader != null) {
            photoReader.close();
        }
    }

    public void stopRecordInternal() {
        DebugLog.log("stop Record getRecordStatus=" + getRecordStatus().get());
        // Acts only after prepareStopRecord has moved the status on. It restores the pre-recording
        // fps range, then stops the checks and decibel polling before stopping the recorder.
        if (!getRecordStatus().isPrepareStop()) {
            DebugLog.log("current is not prepare stop ,return");
            return;
        }

        DebugLog.log("stop record");
        if (originRange != null) {
            getRequestBuilder().set(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE, originRange);
            updateRepeatingRequest(getRequestBuilder(), getCaptureCallback(), getRecordHandler());
        }
        getRecordController().stopCheck();
        stopStatusPolling();
        recorder.stop();
    }

    public final void takePhotoInternal() {
        DebugLog.log("take photo getPhotoStatus=" + getPhotoStatus().get());
        // Ignored while the camera is closed or while a photo is already prepared or started. The
        // status is set to 1 before delegating, so repeated triggers are dropped until the
        // strategy moves it on.
        if (camera.isClosed()) {
            return;
        }

        if (getPhotoStatus().isStarted() || getPhotoStatus().isPrepared()) {
            DebugLog.log("current is photo start or prepare ,return");
            return;
        }

        getPhotoStatus().set(1);
        bitmaps.clear();
        captureStrategy.takePhoto();
    }

    /**
     * These update methods only write into the builder and skip a null builder; callers must
     * resubmit the repeating request for the change to reach the camera.
     */
    public void updateIso(CaptureRequest.Builder builder, int iso) {
        if (builder == null) {
            return;
        }
        Logger.log("update iso =", iso);
        builder.set(CaptureRequest.SENSOR_SENSITIVITY, iso);
    }

    /**
     * One flag adds or removes every listener. The value listeners are set to method references or
     * cleared with null, while the others go through toggleListener with the stored field
     * instances.
     */
    @Override
    public void setListenersEnabled(boolean add) {
        toggleListener(add, getPhotoSize(), photoSizeListener);
        toggleListener(add, getPhotoControl(), photoControlListener);
        toggleListener(add, getRecordSize(), recordSizeListener);
        toggleListener(add, getRecordCommand(), recordControlListener);
        toggleListener(add, getStabilizerSetting(), stabilizeListener);
        toggleListener(add, getAfSetting(), focusListener);

        if (add) {
            getIsoSetting().setOnValueListener(this::onIsoChange);
            getSecSetting().setOnValueListener(this::onExposureChange);
            getWbSetting().setOnWbValueListener(this::onWbChange);
        } else {
            getIsoSetting().setOnValueListener(null);
            getSecSetting().setOnValueListener(null);
            getWbSetting().setOnWbValueListener(null);
        }

        toggleListener(add, getSpecialModeSetting(), specialModeListener);
        toggleListener(add, getHdrModeSetting(), modeListener);
        toggleListener(add, getManualModeSetting(), manualListener);
        setArmListener(add);
    }

    /**
     * SENSOR_EXPOSURE_TIME is in nanoseconds, the unit resetExposure's range also uses.
     */
    public void updateExposureTime(CaptureRequest.Builder builder, long sec) {
        if (builder == null) {
            return;
        }
        DebugLog.log("update sec=" + sec);
        builder.set(CaptureRequest.SENSOR_EXPOSURE_TIME, sec);
    }

    @Override
    public void resetCameraParameters() {
        // Split into two try blocks so a size failure does not skip the manual ranges. Inside the
        // second block, one failing reset skips the resets after it.
        try {
            resetSupportedSizes();
        } catch (Exception e) {
            ErrorLogger.log(e, new StringBuilder("reset support size failed, e="));
        }

        try {
            resetFocus();
            resetIso();
            resetExposure();
            resetWhiteBalance();
            enableManualSetting();
            refreshStabilizerSupport();
        } catch (Exception e) {
            ErrorLogger.log(e, new StringBuilder("reset special parameter failed="));
        }
    }

    public void updateWhiteBalance(CaptureRequest.Builder builder, int wb) {
        if (builder == null) {
            return;
        }
        DebugLog.log("update wb=" + wb);
        // The colour temperature becomes RGGB gains through ColorUtils, and those gains are set
        // together with colour correction mode 0.
        RggbChannelVector vector = ColorUtils.toRggbVector(wb);
        builder.set(CaptureRequest.COLOR_CORRECTION_MODE, 0);
        builder.set(CaptureRequest.COLOR_CORRECTION_GAINS, vector);
    }

    public void updateFocusDistance(CaptureRequest.Builder builder, float distance) {
        if (builder == null) {
            return;
        }
        builder.set(CaptureRequest.LENS_FOCUS_DISTANCE, distance);
    }

    public final void savePhoto(byte[] data) {
        getPhotoSaver().setPhotoData(data, isHdrEnabled(), -1);
    }

    public final void enableManualSetting() {
        getManualModeSetting().setEnabled(true);
    }

    public final int getCaptureRotation() {
        int rotation = getOrientation();
        // The front lens mirrors the angle: orientation 90 gives (360-90)%360 = 270, and 0 gives
        // 360%360 = 0.
        return getLensFacing().isFront()?(360 - rotation) % 360:rotation;
    }

    public final RecordConfig buildRecordConfig(CameraState.MediaSize mediaSize) {
        RecordConfig config = new RecordConfig(mediaSize.size,
                getRecordFileHolder().get(),
                getCaptureRotation(), mediaSize.getFps(),
                getRecordFps().get(), getRecordBitrate(mediaSize),
                getAudioEnabledSetting().get(),
                getSplitRecordSetting().get(), getBitrateSetting().get());
        config.lensFacing = getLensFacing().get();
        // Connects the recorder's info callbacks to onRecordInfo, which handles file-size
        // splitting.
        config.onInfoListener = this::onRecordInfo;
        return config;
    }

    public void prepareRecord() {
        DebugLog.log("prepare Record getRecordStatus=" + getRecordStatus().get());

        // The original fps range is snapshotted here so stopRecordInternal can restore it, and the
        // file holder is cleared so the recorder starts with no previous file.
        if (camera.isClosed()) {
            return;
        }

        CameraState.MediaSize mediaSize = getRecordSize().get();
        // For an audio-only recorder the record fps setting is copied from the chosen media size.
        if (recorder.isAudioOnly()) {
            getRecordFps().set(mediaSize.getFps() * 1.0d);
        }

        originRange = getRequestBuilder().get(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE);
        DebugLog.log("mOriginRange=====" + originRange);
        getRecordFileHolder().set(null);
        recorder.prepare(buildRecordConfig(mediaSize));
    }

    public void prepareStopRecord() {
        DebugLog.log("prepare stop getRecordStatus=" + getRecordStatus().get());
        // Only a started recording is stopped. The status is set to 4 before stopRecordInternal,
        // which returns early unless isPrepareStop holds.
        if (!getRecordStatus().isStarted()) {
            DebugLog.log("current is not start,return");
            return;
        }
        getRecordStatus().set(4);
        stopRecordInternal();
    }

    /**
     * Only an entry equal to SIZE_4K is considered, and only its first occurrence is removed, and
     * only on listed models.
     */
    public final void removeUnsupported4kSize(List<Size> list) {

        int remove4kIndex = list.indexOf(CameraState.SIZE_4K);
        Logger.log("remove4K index=",remove4kIndex);
        if (remove4kIndex == -1) {
            return;
        }
        String model = android.os.Build.MODEL;
        DebugLog.log("remove4K model=" + model);
        if (remove4kModels.contains(model)) {
            DebugLog.log("remove 4k size");
            list.remove(remove4kIndex);
        }
    }

    /**
     * A missing minimum focus distance disables manual focus. Otherwise the range runs from 0 to
     * that distance, which is in diopters.
     */
    public final void resetFocus() {
        Float distance = characteristics.get(CameraCharacteristics.LENS_INFO_MINIMUM_FOCUS_DISTANCE);
        if (distance == null) {
            getAfSetting().setEnabled(false);
        } else {
            getAfSetting().setEnabled(true);
            getAfSetting().setRange(0.0f, distance);
        }
        DebugLog.log("reset af=" + getAfSetting().toString());
    }

    /**
     * A missing sensitivity range disables manual ISO; otherwise the device's own bounds become
     * the setting's range.
     */
    public final void resetIso() {
        Range<Integer> isoRange = characteristics.get(CameraCharacteristics.SENSOR_INFO_SENSITIVITY_RANGE);
        if (isoRange == null) {
            getIsoSetting().setEnabled(false);
        } else {
            getIsoSetting().setEnabled(true);
            getIsoSetting().setRange(isoRange.getLower(), isoRange.getUpper());
        }
        DebugLog.log("reset iso=" + getIsoSetting().toString());
    }

    public final void resetPhotoSurface() {
        Size photoSize = getPhotoSize().get();
        DebugLog.log("reset Photo Surface photo size=" + photoSize);

        if (photoSize == null) {
            photoSize = CameraState.DEFAULT_SIZE;
        }

        if (photoReader != null) {
            photoReader.close();
        }
        // maxImages is 1, so each image must be closed before the next can be acquired;
        // onPhotoImageAvailable does this. Callbacks run on getHandler's thread.
        photoReader = ImageReader.newInstance(photoSize.getWidth(), photoSize.getHeight(), ImageFormat.JPEG, 1);
        photoReader.setOnImageAvailableListener(this::onPhotoImageAvailable, getHandler());
    }

    public final void resetExposure() {
        Range<Long> exposureRange = characteristics.get(CameraCharacteristics.SENSOR_INFO_EXPOSURE_TIME_RANGE);
        if (exposureRange == null) {
            getSecSetting().setEnabled(false);
        } else {
            getSecSetting().setEnabled(true);
            long lower = exposureRange.getLower();
            // The lower bound is raised to 1,250,000 ns (1.25 ms); for example, a device minimum
            // of 100,000 ns becomes 1,250,000 ns.
            if (lower < 1250000L) {
                lower = 1250000L;
            }
            getSecSetting().setRange(lower, exposureRange.getUpper());
        }
        DebugLog.log("reset sec=" + getSecSetting().toString());
    }

    // 按面积从大到小排序
    public static int compareByArea(Size lhs, Size rhs) {
        int width = rhs.getWidth();
        int area = rhs.getHeight() * width;
        int otherWidth = lhs.getWidth();
        return area - lhs.getHeight() * otherWidth;
    }

    // 按面积从大到小排序
    public static int compareByAreaPreview(Size lhs, Size rhs) {
        int width = rhs.getWidth();
        int area = rhs.getHeight() * width;
        int otherWidth = lhs.getWidth();
        return area - lhs.getHeight() * otherWidth;
    }

    public PhotoDataHandler getPhotoSaver() {
        return settings.getPhotoSaver();
    }

    public InnerPhotoControl getPhotoControl() {
        return settings.getPhotoControl();
    }

    public SizeUtils getPhotoSize() {
        return settings.getPhotoSize();
    }

    /**
     * The first sample comes after 100 ms; statusPollRunnable then reschedules itself every 500
     * ms.
     */
    public final void startStatusPolling() {
        getHandler().postDelayed(statusPollRunnable, 100L);
    }

    public PhotoStatus getPhotoStatus() {
        return settings.getPhotoStatus();
    }

    /**
     * Valid only after resetPhotoSurface has created photoReader.
     */
    public Surface getPhotoSurface() {
        return photoReader.getSurface();
    }

    public void stopStatusPolling() {
        // Removes any pending poll. Because the runnable reposts before sampling, this call is
        // what ends polling.
        getHandler().removeCallbacks(statusPollRunnable);
    }

    public RecordController getRecordController() {
        return settings.getRecordController();
    }

    public BitrateCalculator getBitrateCalculator() {
        return settings.getBitrateCalculator();
    }

    public RecordFps getRecordFps() {
        return settings.getRecordFps();
    }

    public RecordCommand getRecordCommand() {
        return settings.getRecordCommand();
    }

    public BitrateSetting getBitrateSetting() {
        return settings.getBitrateSetting();
    }

    public AudioEnabledSetting getAudioEnabledSetting() {
        return settings.getAudioEnabledSetting();
    }

    public SplitRecordSetting getSplitRecordSetting() {
        return settings.getSplitRecordSetting();
    }

    public CameraState getRecordSize() {
        return settings.getRecordSize();
    }

    public StabilizerController getStabilizerSetting() {
        return settings.getStabilizerSetting();
    }

    public RecordFileHolder getRecordFileHolder() {
        return settings.getRecordFileHolder();
    }

    public PollStatus getPollStatus() {
        return settings.getPollStatus();
    }

    public HdrMode getHdrModeSetting() {
        return settings.getHdrModeSetting();
    }

    public ManualMode getManualModeSetting() {
        return settings.getManualModeSetting();
    }

    public CameraMode2 getSpecialModeSetting() {
        return settings.getSpecialModeSetting();
    }

    /**
     * Stored as fields so the same instance is passed when adding and removing in toggleListener;
     * a fresh lambda could not be matched on removal.
     */
    public final Parameter.Listener<Integer> photoControlListener =
            (integer, pri) -> onPhotoControlChange(integer, pri);
    public final Parameter.Listener<Size> photoSizeListener =
            (aSize, pri) -> onPhotoSizeChange(aSize, pri);
    public final Parameter.Listener<CameraState.MediaSize> recordSizeListener =
            (mediaSize, pri) -> onRecordSizeChange(mediaSize, pri);
    public final Parameter.Listener<Integer> recordControlListener =
            (integer, pri) -> onRecordControlChange(integer, pri);
    public final Parameter.Listener<Integer> stabilizeListener =
            (integer, pri) -> onStabilizeChange(integer, pri);

    public final Parameter.Listener<Float> focusListener =
            (af, pri) -> onFocusChange(af, pri);

    public final Parameter.Listener<Integer> specialModeListener =
            (integer, pri) -> onSpecialModeChange(integer, pri);

    public final Parameter.Listener<Integer> modeListener =
            (integer, pri) -> onModeChange(integer, pri);

    public final Parameter.Listener<Integer> manualListener =
            (integer, pri) -> onManualChange(integer, pri);

    public final Parameter.Listener<Long> armListener =
            (aLong, pri) -> onFreeArmChange(aLong, pri);

    public final Runnable statusPollRunnable = new Runnable() {
        @Override
        public void run() {
            // Reposts before reading the decibel level, so sampling continues every 500 ms until
            // stopStatusPolling removes it.
            getHandler().postDelayed(statusPollRunnable, 500);
            getPollStatus().set(recorder.getDecibel());
        }
    };

    /**
     * Posted on the main looper by onRecordInfo after a max-file-size split.
     */
    public final Runnable restartRecordRunnable = this::restartRecord;
}
