/*
 * Starts, stops and tracks one timelapse run at a time. A start sets a prepare state on state, may
 * check device readiness, then posts params to paramsLive. switchMap hands those params to
 * createFromParams, which picks and starts a TimelapseState for the mode and makes it state's
 * source. The starting and stopped flags let requestStop cut in during a readiness check, and
 * bound power and wifi changes query the device's move line status.
 */
package com.dorratec.zyplay.app.cam.viewmodel;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import app.muxer.Logger;
import com.dorratec.device.DeviceManager;
import com.dorratec.protocol.message.bl.otherevent.MoveLineStatus;
import com.dorratec.zyplay.app.cam.logic.connect.WifiConnectedUseCase;
import com.dorratec.zyplay.app.camera.menus.capture.WayPoints;
import com.dorratec.zyplay.app.camera.menus.capture.timelapse.CraneMovingTimeLapseViewModel;
import com.dorratec.zyplay.app.camera.menus.capture.timelapse.PanoramaTimeLapseViewModel;
import com.dorratec.zyplay.app.camera.menus.capture.timelapse.IntervalTimeLapseViewModel;
import com.dorratec.zyplay.app.camera.menus.capture.timelapse.TimeLapseState;
import app.camera.usecase.DeviceConnectionUseCase;
import camera.timelapse.TimelapseState;
import camera.timelapse.CountdownTimerState;
import camera.timelapse.TimeLapseParams;
import camera.timelapse.WaypointPlayer;
import camera.timelapse.TimelapseController;
import utils.BooleanUtils;
import kotlin.jvm.functions.Function1;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * Builds a TimelapseState from each params value posted to paramsLive. state follows it through
 * switchMap. Power and wifi sources feed resume detection.
 */
public class TimeLapseViewModel extends ViewModel {
    /**
     * interval, wayPoints and totalTime are copied from the latest createTimeLapse call, even one
     * that builds nothing.
     */
    public long interval;
    public MutableLiveData<TimeLapseParams> paramsLive;
    /**
     * Guards bindPowerAndWifi, because MediatorLiveData.addSource throws when a source is added
     * again with a different observer, and each call makes new lambdas.
     */
    public boolean sourcesAdded;
    /**
     * Gets TimeLapseState objects set here and, through switchMap, the values of the current
     * TimelapseState, hence Object. Builds and relays happen only while state has an active
     * observer.
     */
    public MediatorLiveData<Object> state;
    public boolean useCssControl = true;
    /**
     * deviceControlled and wifiConnected mirror the latest power and wifi values; both must be
     * true for a status query and for a mode 6 build.
     */
    public boolean deviceControlled;
    public int mode;
    /**
     * True from the start of startTimeLapse until its readiness check ends. Meanwhile requestStop
     * only posts a stop state, since no run for these params exists yet.
     */
    public boolean starting;
    /**
     * Set by requestStop and cleared by each start. The readiness callbacks check it, so a stop
     * issued during the check keeps the params from being posted.
     */
    public boolean stopped;
    public boolean deviceReady;
    public boolean wifiConnected;
    public List<WayPoints> wayPoints;
    public long totalTime;
    public TimelapseState timeLapse;

    public TimeLapseViewModel() {
        MutableLiveData<TimeLapseParams> mutableLiveData = new MutableLiveData<>();
        this.paramsLive = mutableLiveData;
        // Each value posted to paramsLive goes to createFromParams, and the returned
        // TimelapseState becomes state's switched source; a null result leaves state with no
        // switched source.
        this.state = (MediatorLiveData) Transformations.switchMap(mutableLiveData,
                (Function1) (Function1<TimeLapseParams, TimelapseState>) this::createFromParams);
    }

    private void onPowerChanged(Boolean controlled) {
        this.deviceControlled = BooleanUtils.getOrDefault(controlled, false);
        syncDeviceState();
    }

    /**
     * The query is skipped while the current run is active. Its reply goes through
     * MoveLineStatusCallback to onMoveStatus.
     */
    public final synchronized void syncDeviceState() {
        Logger.log("isWifiConnected = " + this.wifiConnected + "\nisDeviceControl = " + this.deviceControlled);
        if (this.wifiConnected && this.deviceControlled && !isRunning()) {
            DeviceManager.getInstance().queryMoveLineStatus(new MoveLineStatusCallback(this));
        }
    }

    public static void onMoveLineStatus(TimeLapseViewModel timeLapseViewModel, MoveLineStatus moveLineStatus) {
        timeLapseViewModel.onMoveStatus(moveLineStatus);
    }

    /**
     * MOVING or STARTED posts a fixed set of params, which is built like any other once dispatched
     * on the main thread; other statuses are ignored.
     */
    private void onMoveStatus(MoveLineStatus moveLineStatus) {
        if (moveLineStatus == MoveLineStatus.MOVING || moveLineStatus == MoveLineStatus.STARTED) {
            this.paramsLive.postValue(new TimeLapseParams(6, null, 0L, 0L, 1, true));
        }
    }


    /**
     * Must run on the main thread because of setValue. PREPARE_START is set at once and the params
     * are posted later, so observers see the prepare state first; with no connected device, the
     * params are posted with supportOffline left as given.
     */
    @SuppressLint({"CheckResult"})
    public void startTimeLapse(TimeLapseParams timeLapseParams) {
        this.deviceReady = false;
        this.stopped = false;
        this.mode = timeLapseParams.getMode();
        TimeLapseState timeLapseState = new TimeLapseState();
        timeLapseState.state = TimeLapseState.State.TIMELAPSE_PREPARE_START;
        timeLapseState.mode = timeLapseParams.getMode();
        this.state.setValue(timeLapseState);
        this.starting = true;
        if (DeviceManager.getInstance().getConnectedDevice() == null) {
            this.starting = false;
            if (!this.stopped) {
                this.deviceReady = false;
                this.paramsLive.postValue(timeLapseParams);
                return;
            }
            return;
        }
        // Example: checkReady emits true and completes, so supportOffline becomes true and a mode
        // 2 build picks the capture TimeLapseViewModel over IntervalTimeLapseViewModel; an empty
        // completion posts false.
        DeviceManager.DeviceManagerHolder.getInstance().getConnectedDevice().checkReady().subscribe(new Observer<Boolean>() {
            // io.reactivex.Observer
            public void onComplete() {
                TimeLapseViewModel.this.starting = false;
                if (!TimeLapseViewModel.this.stopped) {
                    timeLapseParams.setSupportOffline(TimeLapseViewModel.this.deviceReady);
                    TimeLapseViewModel.this.paramsLive.postValue(timeLapseParams);
                }
            }

            // io.reactivex.Observer
            public void onError(Throwable throwable) {
                // The params are posted with deviceReady false, but their supportOffline is left
                // untouched.
                TimeLapseViewModel.this.starting = false;
                if (!TimeLapseViewModel.this.stopped) {
                    TimeLapseViewModel.this.deviceReady = false;
                    TimeLapseViewModel.this.paramsLive.postValue(timeLapseParams);
                }
            }

            // io.reactivex.Observer
            public void onNext(Boolean ready) {
                TimeLapseViewModel.this.deviceReady = ready.booleanValue();
            }

            // io.reactivex.Observer
            public void onSubscribe(Disposable disposable) {
            }
        });
    }

    /**
     * Skips the readiness check. The caller's flag becomes deviceReady and the params' supportOffline,
     * and starting is never set.
     */
    public void startTimeLapseDirect(TimeLapseParams timeLapseParams, boolean support) {
        this.deviceReady = support;
        timeLapseParams.setSupportOffline(support);
        this.stopped = false;
        this.mode = timeLapseParams.getMode();
        TimeLapseState timeLapseState = new TimeLapseState();
        timeLapseState.state = TimeLapseState.State.TIMELAPSE_PREPARE_START;
        timeLapseState.mode = timeLapseParams.getMode();
        this.state.setValue(timeLapseState);
        this.paramsLive.postValue(timeLapseParams);
    }

    /**
     * stopped is set first so a pending readiness check drops its params. While starting, only a
     * stop state carrying the recorded mode is posted; otherwise the current run is stopped if
     * running.
     */
    public void requestStop() {
        this.stopped = true;
        if (this.starting) {
            postTimeLapseStop();
            return;
        }
        TimelapseState currentTimeLapse = getCurrentTimeLapse();
        if (currentTimeLapse != null && currentTimeLapse.isRunning()) {
            currentTimeLapse.stop();
        }
    }

    public final void postTimeLapseStop() {
        TimeLapseState timeLapseState = new TimeLapseState();
        timeLapseState.mode = this.mode;
        timeLapseState.state = TimeLapseState.State.TIMELAPSE_STOP;
        this.state.postValue(timeLapseState);
    }

    /**
     * The flag is set before stop so the run sees it while stopping. Unlike requestStop, this
     * leaves stopped alone and skips the running check.
     */
    public void stopTimeLapse(boolean stopNeedSendCommand) {
        TimelapseState currentTimeLapse = getCurrentTimeLapse();
        if (currentTimeLapse != null) {
            currentTimeLapse.setStopNeedSendCommand(stopNeedSendCommand);
            currentTimeLapse.stop();
        }
    }

    public void pauseTimeLapse() {
        TimelapseState currentTimeLapse = getCurrentTimeLapse();
        if (currentTimeLapse != null) {
            currentTimeLapse.stop();
        }
    }

    /**
     * Mode 0 builds a countdown timer, 1 a controller over the way points, and 4 a waypoint
     * player. Modes 2, 3 and 5 use the capture TimeLapseViewModel when supportOffline is true,
     * else the interval, crane or panorama builder. Example: mode 3, supportOffline false and
     * useCssControl true build a CraneMovingTimeLapseViewModel given true as its last argument.
     */
    public final TimelapseState createTimeLapse(int mode, List<WayPoints> wayPoints, long interval, long exposeTime, long totalTime, int saveForm, boolean stopWhenInactive, boolean supportOffline, int numHor, int numVer, boolean isClockwise) {
        TimelapseState created;
        this.wayPoints = wayPoints;
        this.interval = interval;
        this.totalTime = totalTime;
        if (mode != 6) {
            switch (mode) {
                case 0:
                    created = new CountdownTimerState(totalTime, interval);
                    break;
                case 1:
                    created = new TimelapseController(wayPoints, totalTime);
                    break;
                case 2:
                    if (supportOffline) {
                        created = new com.dorratec.zyplay.app.camera.menus.capture.timelapse.TimeLapseViewModel(mode, saveForm, wayPoints, interval, exposeTime, totalTime, false);
                    } else {
                        created = new IntervalTimeLapseViewModel(saveForm, interval, totalTime, stopWhenInactive);
                    }
                    break;
                case 3:
                    if (supportOffline) {
                        created = new com.dorratec.zyplay.app.camera.menus.capture.timelapse.TimeLapseViewModel(mode, saveForm, wayPoints, interval, exposeTime, totalTime, false);
                    } else {
                        created = new CraneMovingTimeLapseViewModel(saveForm, wayPoints, interval, totalTime, stopWhenInactive, this.useCssControl);
                    }
                    break;
                case 4:
                    created = new WaypointPlayer(wayPoints);
                    break;
                case 5:
                    if (supportOffline) {
                        created = new com.dorratec.zyplay.app.camera.menus.capture.timelapse.TimeLapseViewModel(mode, saveForm, wayPoints, interval, numHor, numVer);
                    } else {
                        created = new PanoramaTimeLapseViewModel(wayPoints, numHor, numVer, interval, isClockwise, this.useCssControl);
                    }
                    break;
                default:
                    created = null;
                    break;
            }
        } else {
            // Returns before timeLapse is assigned, so the previous run stays current.
            if (!this.deviceControlled || !this.wifiConnected) {
                return null;
            }
            created = new com.dorratec.zyplay.app.camera.menus.capture.timelapse.TimeLapseViewModel();
        }
        if (created != null) {
            // start runs only on a built instance.
            created.start();
        }
        // A mode outside 0 to 6 stores null here, so getCurrentTimeLapse returns null and
        // isRunning is false afterwards.
        this.timeLapse = created;
        return created;
    }

    /**
     * The sources are observed only while state has an active observer, and each change reruns
     * syncDeviceState.
     */
    public void bindPowerAndWifi(DeviceConnectionUseCase controlPowerUseCase, WifiConnectedUseCase wifiConnectedUseCase) {
        if (!this.sourcesAdded) {
            this.state.addSource(controlPowerUseCase.getCtrlLiveData(), b -> onPowerChanged(b));
            this.state.addSource(wifiConnectedUseCase.getConnectedLiveData(), b -> onWifiChanged(b));
            this.sourcesAdded = true;
        }
    }

    public final TimelapseState createFromParams(TimeLapseParams timeLapseParams) {
        return createTimeLapse(timeLapseParams.getMode(), timeLapseParams.getWayPoints(), timeLapseParams.getInterval(), timeLapseParams.getExposeTime(), timeLapseParams.getTotalTime(), timeLapseParams.getSaveForm(), timeLapseParams.isStopWhenInactive(), timeLapseParams.isSupportOffline(), timeLapseParams.getNumHor(), timeLapseParams.getNumVer(), timeLapseParams.isClockwise());
    }

    private void onWifiChanged(Boolean connected) {
        this.wifiConnected = BooleanUtils.getOrDefault(connected, false);
        syncDeviceState();
    }

    @Override
    public void onCleared() {
        super.onCleared();
    }

    public List<WayPoints> getWayPoints() {
        return this.wayPoints;
    }

    public long getInterval() {
        return this.interval;
    }

    public long getTotalTime() {
        return this.totalTime;
    }

    /**
     * Valid only while the current run is a CraneMovingTimeLapseViewModel, that is mode 3 without
     * supportOffline. Any other instance throws ClassCastException, and null throws
     * NullPointerException.
     */
    public int getPointCount() {
        return ((CraneMovingTimeLapseViewModel) this.timeLapse).getFrames().size();
    }

    public void setUseCssControl(boolean useCssControl) {
        this.useCssControl = useCssControl;
    }

    public boolean isRunning() {
        TimelapseState currentTimeLapse = getCurrentTimeLapse();
        return currentTimeLapse != null && currentTimeLapse.isRunning();
    }

    public boolean isPaused() {
        TimelapseState currentTimeLapse = getCurrentTimeLapse();
        // The paused code is boxed so equals gives false, without throwing, when the run's value
        // is null or of another type.
        return currentTimeLapse != null && Integer.valueOf(TimelapseState.STATE_STEP_PAUSED).equals(currentTimeLapse.getValue());
    }

    @Nullable
    public final TimelapseState getCurrentTimeLapse() {
        return this.timeLapse;
    }

    @NonNull
    public LiveData<Object> getStateLive() {
        return this.state;
    }

    @Nullable
    public TimeLapseParams getParams() {
        return this.paramsLive.getValue();
    }
}
