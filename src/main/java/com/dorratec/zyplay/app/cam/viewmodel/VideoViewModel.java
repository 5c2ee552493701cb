/*
 * Tracks video recording on top of TimeLapseViewModel. Status arrives as java.util.Observer
 * updates from CcsController and CaptureController, which are registered in the constructor and
 * removed in onCleared. handleStatusCode parses CCS status strings into ShotsState values, and
 * applyShotsState stores them in a lazily created ShotsParam and maps video start and end to
 * VideoState. canRecord is recomputed whenever the move-line use case or the time-lapse state
 * changes. toggleShot picks a single action from the current state.
 */
package com.dorratec.zyplay.app.cam.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.dorratec.device.DeviceManager;
import com.dorratec.protocol.message.bl.ccs.CCSParams;
import com.dorratec.zyplay.app.cam.data.CamEvent;
import com.dorratec.zyplay.app.cam.data.VideoState;
import com.dorratec.zyplay.app.cam.logic.ccs.params.ShotsParam;
import com.dorratec.zyplay.app.cam.logic.ccs.params.ShotsState;
import com.dorratec.zyplay.app.camera.CameraUtils;
import com.dorratec.zyplay.app.camera.menus.capture.timelapse.TimeLapseState;

import java.util.Objects;
import java.util.Observable;
import java.util.Observer;

import controller.CaptureController;
import controller.CcsController;
import app.livedata2.LiveDataHelper;
import panorama.capture.PanoramicLiveData;
import app.timelapse.TimelapseParams;

public class VideoViewModel extends TimeLapseViewModel implements Observer {

    public final MutableLiveData<VideoState> videoState = new MutableLiveData<>();
    public final MediatorLiveData<Boolean> canRecord = new MediatorLiveData<>();
    /**
     * Created lazily by getShotsParam and updated on every applyShotsState call.
     */
    public ShotsParam shotsParam;
    public PanoramicLiveData moveUseCase = new PanoramicLiveData(null);
    public boolean closeScreen = false;
    public int paramIndex;
    public final LiveData<Boolean> isRecording;

    public VideoViewModel() {
        CcsController.getInstance().addObserver(this);
        CaptureController.getInstance().addObserver(this);
        // Both sources funnel into updateRecordingState, and their emitted values are ignored.
        canRecord.addSource(moveUseCase, value -> refreshOnIntegerChange(this, value));
        canRecord.addSource(getStateLive(), value -> refreshOnObjectChange(this, value));
        // True only for STATE_RUNNING_VIDEO; the map computes only while isRecording is observed.
        isRecording = Transformations.map(videoState, VideoViewModel::isVideoRunningState);
    }

    private static Boolean isVideoRunningState(VideoState videoState) {
        return videoState == VideoState.STATE_RUNNING_VIDEO;
    }

    private static void refreshOnIntegerChange(VideoViewModel viewModel, Integer integer) {
        viewModel.updateRecordingState();
    }

    private static void refreshOnObjectChange(VideoViewModel viewModel, Object o) {
        viewModel.updateRecordingState();
    }

    /**
     * Skips a repeat of the current state and refuses to enter running video while a time-lapse
     * task runs. The comparison reads the current value, which does not yet include earlier
     * postValue calls still pending.
     */
    public final void postVideoState(VideoState videoState) {
        if (getVideoState() == videoState) {
            return;
        }
        if (isCameraBusy() && videoState == VideoState.STATE_RUNNING_VIDEO) {
            return;
        }
        this.videoState.postValue(videoState);
    }

    /**
     * The ShotsParam is always updated, but only video start, video end and idle change
     * VideoState; picture start and end are recorded without a state change. Ending or going idle
     * first stops a paused time-lapse.
     */
    public final void applyShotsState(ShotsState shotsState, long result) {
        final ShotsParam shotsParam = getShotsParam();
        shotsParam.setVideoState(shotsState);
        shotsParam.setTime(result);
        switch (shotsState) {
            case STATE_VIDEO_START:
                postVideoState(VideoState.STATE_RUNNING_VIDEO);
                break;
            case STATE_VIDEO_END:
            case STATE_IDLE:
                stopTimeLapseIfNeeded();
                postVideoState(VideoState.STATE_IDLE);
                break;
        }
    }

    /**
     * A null value also counts as not idle, so it posts STATE_IDLE.
     */
    public void resetVideoState() {
        if (this.videoState.getValue() != VideoState.STATE_IDLE) {
            videoState.postValue(VideoState.STATE_IDLE);
        }
    }

    /**
     * Does nothing while video runs; otherwise it calls CameraUtils.sendRecordToCrane before
     * DeviceManager.startRecord.
     */
    public void startPhoto() {
        if (isVideoRunningNow()) {
            return;
        }
        CameraUtils.sendRecordToCrane();
        DeviceManager.Companion.getInstance().startRecord(null);
    }

    public void stopMoveLine() {
        if (isMoveLineActive())
            getMoveUseCase().stopCapture();
    }

    /**
     * After stopping, it applies STATE_IDLE locally without waiting for a device status, which
     * also runs stopTimeLapseIfNeeded.
     */
    public void stopVideo() {
        if (!isVideoRunningNow()) {
            return;
        }
        CameraUtils.sendRecordToCrane();
        DeviceManager.Companion.getInstance().stopRecord(null);
        applyShotsState(ShotsState.STATE_IDLE, 0);
    }

    @NonNull
    public ShotsParam getShotsParam() {
        if (shotsParam == null) {
            shotsParam = new ShotsParam();
        }
        return shotsParam;
    }

    @NonNull
    public VideoState getVideoState() {
        return Objects.requireNonNull(getVideoStateData().getValue());
    }

    /**
     * Seeds STATE_IDLE with setValue on first access, so that first call must run on the main
     * thread; afterwards getVideoState's requireNonNull holds.
     */
    public LiveData<VideoState> getVideoStateData() {
        if (videoState.getValue() == null) {
            videoState.setValue(VideoState.STATE_IDLE);
        }
        return videoState;
    }

    public void stopTimeLapse() {
        getCameraState().finishTimeLapse();
    }

    public int getParamIndex() {
        return paramIndex;
    }

    public PanoramicLiveData getMoveUseCase() {
        return moveUseCase;
    }

    public LiveData<Boolean> getCanRecord() {
        return canRecord;
    }

    public boolean isTimeLapsePreparing() {
        final Object value = getStateLive().getValue();
        if (value instanceof TimeLapseState) {
            return ((TimeLapseState) value).getState() == TimeLapseState.State.TIMELAPSE_PREPARE_START;
        }
        return false;
    }

    /**
     * Returns this, so every time-lapse call made through it goes to the inherited
     * TimeLapseViewModel methods.
     */
    public TimeLapseViewModel getCameraState() {
        return this;
    }

    public boolean isCloseScreen() {
        return closeScreen;
    }

    /**
     * Checks the states in priority order: running video, then a busy task, then an active move
     * line, otherwise a start. With video running and a task busy at once, only stopVideo runs.
     */
    public void toggleShot() {
        if (isVideoRunningNow()) {
            stopVideo();
        } else if (isCameraBusy()) {
            stopTimeLapse();
        } else if (isMoveLineActive()) {
            stopMoveLine();
        } else {
            startPhoto();
        }
    }

    /**
     * The Wi-Fi path turns CSS control off and calls startTask with the offline-move flag, whereas
     * the BLE path below turns it on and calls startTaskWithCheck. Both record closeScreen and the
     * mode index first.
     */
    public void startShotWithWifi(TimelapseParams params, boolean isSupportOfflineMove, boolean closeScreen) {
        this.closeScreen = closeScreen;
        paramIndex = params.getMode();
        getCameraState().setUseCssControl(false);
        getCameraState().startTask(params, isSupportOfflineMove);
    }

    public void startShotWithBle(TimelapseParams params, boolean closeScreen) {
        this.closeScreen = closeScreen;
        paramIndex = params.getMode();
        getCameraState().setUseCssControl(true);
        getCameraState().startTaskWithCheck(params);
    }

    /**
     * Acts only when a task is running and reports itself paused, then calls stopTask(false)
     * followed by pauseTask.
     */
    public final void stopTimeLapseIfNeeded() {
        if (isCameraBusy() && getCameraState().isTaskPaused()) {
            getCameraState().stopTask(false);
            getCameraState().pauseTask();
        }
    }

    /**
     * Matching is case-insensitive and tests substrings in a fixed order; for example, "RY125"
     * becomes "ry125", which matches "ry" and applies STATE_VIDEO_START with time 125.
     */
    public final void handleStatusCode(String statusText) {
        if (statusText == null) {
            return;
        }
        statusText = statusText.toLowerCase();
        // Checked before the substring tests because "0rpn" contains "pn" and would otherwise be
        // read as a picture end.
        if ("0rpn".equals(statusText)) {
            applyShotsState(ShotsState.STATE_IDLE, 0);
        } else if (statusText.contains("ry")) {
            // The text left after removing "ry" must be a whole number. Anything else, including
            // an empty remainder, makes Long.parseLong throw NumberFormatException, and the same
            // holds for "rn" below.
            long value = Long.parseLong(statusText.replace("ry", ""));
            applyShotsState(ShotsState.STATE_VIDEO_START, value);
        } else if (statusText.contains("rn")) {
            long value = Long.parseLong(statusText.replace("rn", ""));
            applyShotsState(ShotsState.STATE_VIDEO_END, value);
        } else if (statusText.contains("py")) {
            applyShotsState(ShotsState.STATE_PICTURE_START, 0);
        } else if (statusText.contains("pn")) {
            applyShotsState(ShotsState.STATE_PICTURE_END, 0);
        }
    }

    /**
     * canRecord becomes true when a move line, a running time-lapse task or a time-lapse
     * preparation is active.
     */
    public final void updateRecordingState() {
        boolean recording = isMoveLineActive() || isCameraBusy() || isTimeLapsePreparing();
        LiveDataHelper.setIfChanged(canRecord, recording);
    }

    public boolean isMoveLineActive() {
        return getMoveUseCase().isBusy();
    }

    public boolean isCameraBusy() {
        return getCameraState().isTaskRunning();
    }

    public boolean isVideoRunningNow() {
        return getVideoState() == VideoState.STATE_RUNNING_VIDEO;
    }

    /**
     * Unregisters from the two controllers added in the constructor.
     */
    @Override
    public void onCleared() {
        super.onCleared();
        CcsController.getInstance().deleteObserver(this);
        CaptureController.getInstance().deleteObserver(this);
    }

    @Override
    public void update(Observable o, Object arg) {
        if (arg instanceof CCSParams) {
            final CCSParams params = (CCSParams) arg;
            if (params.hasStatus()) {
                handleStatusCode(params.getStatus());
            }
        }
        if (arg instanceof CamEvent) {
            switch ((CamEvent) arg) {
                case EVENT_WIFI_DISCONNECT:
                    // stopTimeLapse runs unconditionally, while stopMoveLine and stopVideo each
                    // check their own state first.
                    stopTimeLapse();
                    stopMoveLine();
                    stopVideo();
                    break;
                case EVENT_DEVICE_VIEWER:
                    // Ends the video locally, with time 0, only if it is currently running.
                    if (isVideoRunningNow()) {
                        applyShotsState(ShotsState.STATE_VIDEO_END, 0);
                    }
                    break;
            }
        }
    }
}
