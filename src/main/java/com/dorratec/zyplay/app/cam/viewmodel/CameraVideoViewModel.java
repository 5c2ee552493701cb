/*
 * Tracks video recording and the capture button on top of the inherited time-lapse state. Remote
 * commands and camera events arrive through update() from two java.util.Observable singletons,
 * which hold this object from the constructor until onCleared removes it. handleShotsState turns
 * remote commands into ShotsState values, stores them in a lazily created ShotsParam and posts
 * videoState. busyState combines the record use case's stitching with the time-lapse running and
 * preparing states. Inherited operations go through getBaseViewModel(), which returns this object.
 */
package com.dorratec.zyplay.app.cam.viewmodel;

import static com.dorratec.zyplay.app.cam.data.VideoState.STATE_IDLE;
import static com.dorratec.zyplay.app.cam.data.VideoState.STATE_RUNNING_VIDEO;
import static com.dorratec.zyplay.app.camera.menus.capture.timelapse.TimeLapseState.State.TIMELAPSE_PREPARE_START;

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

import livedata.LiveDataUtils;
import app.device.events.BleEventBus;
import app.device.events.CcsParamsHandler;
import camera.panoramic.PanoramicLiveData;
import camera.timelapse.TimeLapseParams;

public class CameraVideoViewModel extends TimeLapseViewModel implements Observer {
    public final MutableLiveData<VideoState> videoState = new MutableLiveData<>();
    public final MediatorLiveData<Boolean> busyState = new MediatorLiveData<>();
    public PanoramicLiveData recordUseCase = new PanoramicLiveData(null);
    public boolean screenClosed = false;
    public int paramsType;
    public ShotsParam shotsParam;
    public final LiveData<Boolean> videoRunning;

    public CameraVideoViewModel() {
        CcsParamsHandler.getInstance().addObserver(this);
        BleEventBus.getInstance().addObserver(this);
        // Either source changing reruns refreshBusyState, which reads all three busy conditions
        // afresh.
        busyState.addSource(recordUseCase, ignored -> refreshBusyState());
        busyState.addSource(getStateLive(), o -> refreshBusyState());
        // True exactly when videoState is STATE_RUNNING_VIDEO.
        videoRunning = Transformations.map(videoState, video -> video == STATE_RUNNING_VIDEO);
    }

    public final void postVideoState(VideoState state) {
        // Skips a state equal to the current one, and skips RUNNING_VIDEO while a time-lapse runs:
        // with current IDLE, device active and state RUNNING_VIDEO, nothing is posted. postValue
        // delivers later on the main thread, so getVideoStateValue called right after may still
        // return the old state.
        if (getVideoStateValue() != state && !(isDeviceActive() && state == STATE_RUNNING_VIDEO)) {
            videoState.postValue(state);
        }
    }

    public final void handleShotsState(ShotsState state, long time) {
        ShotsParam params = getShotsParam();
        // State and time are stored before the switch, so picture states only update ShotsParam
        // and leave videoState unchanged.
        params.setVideoState(state);
        params.setTime(time);
        switch (state) {
            case STATE_VIDEO_START:
                postVideoState(STATE_RUNNING_VIDEO);
                break;
            case STATE_VIDEO_END:
            case STATE_IDLE:
                // Stops a paused time-lapse first, then posts IDLE.
                stopDeviceVideo();
                postVideoState(STATE_IDLE);
                break;
        }
    }

    public void resetVideoState() {
        // Reads the raw value, so a null value also counts as not idle and IDLE is posted.
        if (videoState.getValue() != STATE_IDLE)
            videoState.postValue(STATE_IDLE);
    }

    public void takePhoto() {
        // Acts only when no video is running, and sends the record command before the device's
        // startCapture.
        if (!isVideoRunning()) {
            CameraUtils.sendRecordCommand();
            DeviceManager.DeviceHolder.device.startCapture(null);
        }
    }

    public void stopCurrentUseCase() {
        if (isUseCaseActive()) {
            getRecordUseCase().stopIfRunning();
        }
    }

    public void stopDeviceCapture() {
        getBaseViewModel().requestStop();
    }

    //停止录像
    public void stopVideo() {
        // Sends the command and stops the device capture. It then passes IDLE with time 0 through
        // handleShotsState, which also stops a paused time-lapse.
        if (isVideoRunning()) {
            CameraUtils.sendRecordCommand();
            DeviceManager.DeviceHolder.device.stopCapture(null);
            handleShotsState(ShotsState.STATE_IDLE, 0);
        }
    }

    public int getParamsType() {
        return paramsType;
    }

    public PanoramicLiveData getRecordUseCase() {
        return recordUseCase;
    }

    public LiveData<Boolean> getBusyState() {
        return busyState;
    }

    /**
     * Returns this, so the calls below reach the inherited TimeLapseViewModel methods.
     */
    public TimeLapseViewModel getBaseViewModel() {
        return this;
    }

    @NonNull
    public ShotsParam getShotsParam() {
        if (shotsParam == null) {
            shotsParam = new ShotsParam();
        }
        return shotsParam;
    }

    @NonNull
    public VideoState getVideoStateValue() {
        // getVideoStateLiveData seeds IDLE into an empty LiveData first, so a value is normally
        // present before requireNonNull checks it.
        return Objects.requireNonNull(getVideoStateLiveData().getValue());
    }

    public LiveData<VideoState> getVideoStateLiveData() {
        // Uses setValue, which LiveData allows only on the main thread, so the value is filled at
        // once and callers read IDLE rather than null.
        if (videoState.getValue() == null) {
            videoState.setValue(STATE_IDLE);
        }
        return videoState;
    }

    public boolean isCloseScreen() {
        return screenClosed;
    }

    public boolean isUseCaseActive() {
        return getRecordUseCase().isStitching();
    }

    public boolean isDeviceActive() {
        return getBaseViewModel().isRunning();
    }

    public boolean isVideoRunning() {
        return getVideoStateValue() == STATE_RUNNING_VIDEO;
    }

    public boolean isTimelapsePreparing() {
        Object state = getBaseViewModel().getStateLive().getValue();
        // A null state or a state of any other type gives false.
        return state instanceof TimeLapseState && ((TimeLapseState) state).getState() == TIMELAPSE_PREPARE_START;
    }

    public void onCaptureClicked() {
        // Checks in priority order: a running video, then an active time-lapse, then stitching. A
        // photo is taken only when none of these holds, so each click does exactly one action.
        if (isVideoRunning()) {
            stopVideo();
        } else if (isDeviceActive()) {
            stopDeviceCapture();
        } else if (isUseCaseActive()) {
            stopCurrentUseCase();
        } else {
            takePhoto();
        }
    }


    /**
     * screenClosed and paramsType are set before the start call. This path calls
     * setUseCssControl(false) and startTimeLapseDirect, while startCaptureWithParams passes true
     * and calls startTimeLapse.
     */
    public void startDeviceCapture(TimeLapseParams params, boolean isSupportOfflineMove, boolean isScreenClosed) {
        screenClosed = isScreenClosed;
        paramsType = params.getMode();
        getBaseViewModel().setUseCssControl(false);
        getBaseViewModel().startTimeLapseDirect(params, isSupportOfflineMove);
    }

    public void startCaptureWithParams(TimeLapseParams params, boolean isScreenClosed) {
        screenClosed = isScreenClosed;
        paramsType = params.getMode();
        getBaseViewModel().setUseCssControl(true);
        getBaseViewModel().startTimeLapse(params);
    }

    public final void stopDeviceVideo() {
        // Only a time-lapse that is both running and paused is stopped, with stopTimeLapse(false)
        // followed by postTimeLapseStop.
        if (isDeviceActive() && getBaseViewModel().isPaused()) {
            getBaseViewModel().stopTimeLapse(false);
            getBaseViewModel().postTimeLapseStop();
        }
    }

    //处理外设指令
    public final void handleRemoteCommand(String remoteCommand) {
        if (remoteCommand == null)
            return;

        // Lowercased first, so RY120 and ry120 are handled alike.
        remoteCommand = remoteCommand.toLowerCase();
        // The exact match must come first: 0rpn contains pn and would otherwise be read as a
        // picture end.
        if ("0rpn".equals(remoteCommand)) {
            handleShotsState(ShotsState.STATE_IDLE, 0);
        } else if (remoteCommand.contains("ry")) {
            // The text left after removing ry is parsed as the time, so ry120 gives VIDEO_START
            // with 120. Any non-numeric remainder throws NumberFormatException to the caller.
            long time = Long.parseLong(remoteCommand.replace("ry", ""));
            handleShotsState(ShotsState.STATE_VIDEO_START, time);
        } else if (remoteCommand.contains("rn")) {
            long time = Long.parseLong(remoteCommand.replace("rn", ""));
            handleShotsState(ShotsState.STATE_VIDEO_END, time);
        } else if (remoteCommand.contains("py")) {
            handleShotsState(ShotsState.STATE_PICTURE_START, 0);
        } else if (remoteCommand.contains("pn")) {
            handleShotsState(ShotsState.STATE_PICTURE_END, 0);
        }
    }

    public final void refreshBusyState() {
        // Busy when stitching, when a time-lapse is running or when one is preparing.
        boolean isBusy = isUseCaseActive() || isDeviceActive() || isTimelapsePreparing();
        LiveDataUtils.setValue(busyState, isBusy);
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Without removal, the singletons would keep calling update on a cleared ViewModel and
        // keep it in memory.
        CcsParamsHandler.getInstance().deleteObserver(this);
        BleEventBus.getInstance().deleteObserver(this);
    }

    @Override
    public void update(Observable o, Object arg) {
        // The two checks run independently; an argument of any other type is ignored.
        if (arg instanceof CCSParams && ((CCSParams) arg).isRemoteCommand()) {
            handleRemoteCommand(((CCSParams) arg).getRemoteCommand());
        }

        if (arg instanceof CamEvent) {
            switch ((CamEvent) arg) {
                case EVENT_WIFI_DISCONNECT:
                    // Stops the time-lapse, the stitching use case and a running video, in that
                    // order.
                    stopDeviceCapture();
                    stopCurrentUseCase();
                    stopVideo();
                    break;
                case EVENT_DEVICE_VIEWER:
                    // Ends a running video with time 0; otherwise the event does nothing.
                    if (this.isVideoRunning()) {
                        handleShotsState(ShotsState.STATE_VIDEO_END, 0);
                    }
                    break;
            }
        }
    }
}
