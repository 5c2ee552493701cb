/*
 * Drives a camera screen's controls against a connected stabilizer and its camera through the
 * DeviceManager singleton, sending shoot, record, speed and gimbal-move commands and pushing
 * device state back to the view. start() binds the listeners and restores the UI, and release()
 * clears them again. Countdowns for photo and time-lapse capture run on an RxTimer whose task is
 * kept in tickSubscription. Three flags (photoPending, timeLapsePending, timeLapseStarted) are set
 * when a countdown or time-lapse begins and cleared by the matching time-lapse state handler. The
 * shutter, stop and completion paths read those flags to pick what the view shows.
 */
package com.dorratec.zyplay.app.blackcard;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.common.Logger;
import com.dorratec.common.util.ToastHelper;

import com.dorratec.device.DeviceManager;
import com.dorratec.device.Stabilizer;
import com.dorratec.protocol.constants.BoxWorkingMode;
import com.dorratec.protocol.constants.ConnectionMethod;
import com.dorratec.protocol.constants.WorkingMode;
import com.dorratec.protocol.core.entities.ErrorStatus;
import com.dorratec.protocol.core.entities.Functions;
import com.dorratec.protocol.message.bl.otherevent.DeviceType;
import com.dorratec.protocol.message.bl.wifi.device.WifiStatus;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.camera.CameraHelper;
import com.dorratec.zyplay.app.camera.menus.capture.timelapse.TimeLapseState;

import ed.ResultCallback;

import gimbal.util.ConnectionState;

import timer.RxTimer;

import im.DeviceEventListener;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Objects;

import app.device.DeviceState;

import camera.timelapse.TimeLapseParams;

/**
 * Nearly every device command first checks DeviceManager.isConnected() and returns silently when
 * it is false, so calls made while disconnected are dropped rather than queued.
 */
public class BlackCardPresenter implements BlackCardContract.CameraPresenter {
    public BlackCardContract.CameraView2 view;
    /**
     * Holds only the most recent countdown task; both startTimeLapse and startCountdown overwrite
     * it, and isTimeLapseActive reports whether it is still undisposed.
     */
    public RxTimer.ScheduledTask tickSubscription;

    public static final int MODE_IDLE = 0;
    public static final int MODE_PHOTO = 1;
    public static final int MODE_TIMELAPSE = 2;

    /** 摇杆用 */
    public long lastMoveTime = 0;
    /**
     * One throttle window is shared by moveGimbal and onProgressChanged through lastMoveTime: with
     * the last accepted event at t=1000 ms, an event at 1150 from either control is dropped and
     * one at 1200 is accepted.
     */
    public long moveIntervalMs = 200;

    /** 云台 */
    public Stabilizer stabilizer;
    /**
     * Counts bindStabilizer attempts; command 29 resets it to 0, and command 18 arriving with a
     * count above 0 marks the view offline.
     */
    public int retryCount = 0;
    /**
     * Blocks overlapping connect calls; set by bindStabilizer and cleared by command 18 or 29.
     */
    public boolean connecting = false;

    /**
     * Set when page 0 is selected and consumed by the next onShutter, which then resets the
     * shutter instead of reading the capture flags.
     */
    public boolean pendingReset = false;
    public boolean readyState = false;
    /**
     * photoPending is set by startCountdown mode 0 and cleared by onTimeLapseStateC;
     * timeLapsePending is set by mode 1 and cleared by onTimeLapseStateB; timeLapseStarted is set
     * by startTimeLapse and cleared by onTimeLapseStateA.
     */
    public boolean photoPending;
    public boolean timeLapsePending;
    public boolean timeLapseStarted;

    /**
     * Last state stored by handlers A and B (handler C does not store it); set back to null when a
     * run completes or stops.
     */
    public TimeLapseState timeLapseState;
    public WorkingMode workingMode;

    public Functions functions;

    /**
     * Online flag fed by the stabilizer observer in observeOnline; isWifiConnected returns this
     * value.
     */
    public boolean connected;
    /**
     * Starts true so that the first empty SSID seen by checkWifiState reports a disconnect once.
     */
    public boolean wifiReady = true;
    /**
     * Kept so that observeOnline can drop the previous subscription before resubscribing and
     * release can end it.
     */
    private Disposable onlineDisposable;


    public BlackCardPresenter(@NonNull BlackCardContract.CameraView2 view) {
        // Throws NullPointerException on a null view before anything else runs, then registers
        // this presenter with the view.
        this.view = Objects.requireNonNull(view);
        this.view.setPresenter(this);
    }

    @Override
    public void resetCamera() {
        // Sends the same record command as resetDevice.
        if (DeviceManager.isConnected()==false){
            return;
        }
        CameraHelper.sendRecordToCrane();
    }

    @Override
    public void stopAll() {
        if (DeviceManager.isConnected()==false){
            return;
        }
        DeviceManager.getInstance().stopAll(null);
    }

    @Override
    public void startRecording() {
        if (DeviceManager.isConnected()==false){
            return;
        }
        CameraHelper.sendShootToCrane();
    }

    @Override
    public void onCommand(int commandId) {
        // Only commands 18 and 29 are handled; any other id is ignored.
        switch (commandId) {
            case 18:
                // Caches the stabilizer so that a later bindStabilizer has something to connect
                // to.
                stabilizer = DeviceManager.getInstance().getStabilizer();
                connecting = false;
                view.showConnected();
                if (retryCount > 0) {
                    view.setOnline(false);
                }
                break;
            case 29:
                // Clears the retry state, then re-sends the camera device type and re-checks Wi-Fi
                // over the new link.
                retryCount = 0;
                connecting = false;
                view.hideLoading();
                notifyCameraType();
                checkWifiState();
                break;
            default:
        }
    }

    @Override
    public void onWifiStatusChanged(WifiStatus wifiStatus) {
        Logger.debug("wifiStatus = " + wifiStatus);
        // WIFI_ERROR and WIFI_CONNECTING are only logged; the view changes only on connected or
        // disconnected.
        switch (wifiStatus) {
            case WIFI_CONNECTED:
                view.showWifiConnected();
                Logger.debug("WIFI CONNECTED");
                break;
            case WIFI_ERROR:
                Logger.debug("WIFI ERROR");
                break;
            case WIFI_CONNECTING:
                Logger.debug("WIFI CONNECTING");
                break;
            case WIFI_DISCONNECTED:
                view.showWifiDisconnected();
                Logger.debug("WIFI DISCONNECTED");
                break;
        }
    }

    @Override
    public void onValueChanged(Integer value) {
        // Null values are ignored; any other value is mapped to a battery icon and shown together
        // with the raw number.
        if (value == null) {
            return;
        }
        Logger.debug("value = " + value);
        int iconRes = CameraHelper.getDeviceBatteryIcon(value);
        view.showStatusIcon(iconRes, value);
    }

    @Override
    public void onSpeedChanged(Integer value) {
        if (value == null) {
            return;
        }
        // The speed value goes through the phone-camera battery icon mapping before it is shown.
        int iconRes = CameraHelper.getPhoneCameraBatteryIcon(value);
        view.showSpeedIcon(iconRes, value);
    }

    @Override
    public void start() {
        // The first two steps need a live connection and return without effect otherwise; the
        // state and status listeners below are registered regardless.
        notifyCameraType();
        bindDeviceListener();
        showBleHintIfNeeded();
        restoreState();
        registerStateListener();
        registerStatusListener();
    }

    //----> Init calls
    public final void notifyCameraType() {
        if (DeviceManager.isConnected()==false){
            return;
        }
        DeviceManager.getInstance().setDeviceType(DeviceType.CAMERA, null);
    }

    public final void bindDeviceListener() {
        if (DeviceManager.isConnected()==false){
            return;
        }
        DeviceManager.getInstance().setEventListener(new DeviceEventListener(this));
    }

    public final void showBleHintIfNeeded() {
        if (isBleToWifi()) {
            view.showBleHint();
        }
    }

    public final void restoreState() {
        // Shows the capturing UI only if a stabilizer is available and the view reports it is
        // ready; otherwise the UI is reset.
        if (isStabilizerAvailable() && view.isReadyToCapture()) {
            view.showCapturing();
        } else {
            view.resetUi();
        }
    }


    public final void registerStateListener() {
        DeviceManager.getInstance().setStateListener(this::onDeviceState);
    }

    public final void registerStatusListener() {
        DeviceManager.getInstance().setStatusListener(this::onDeviceStatus);
    }

    @Override
    public void setRecording(boolean isRecording) {
        if (DeviceManager.isConnected()==false){
            return;
        }
        DeviceManager.getInstance().setRecording(isRecording, null);
    }

    @Override
    public void setMotionLocked(boolean isDownTime) {
        if (DeviceManager.isConnected()==false){
            return;
        }
        DeviceManager.getInstance().setMotionLocked(isDownTime, null);
    }

    @Override
    public void onBoxModeChanged(BoxWorkingMode workingMode) {
        // Both SALVE and HOST box modes show the ready UI; any other mode leaves the view
        // unchanged.
        if (workingMode == BoxWorkingMode.SALVE || workingMode == BoxWorkingMode.HOST) {
            view.showReady();
        }
    }

    @Override
    public void setWorkingMode(WorkingMode workingMode) {
        DeviceManager.getInstance().setWorkingMode(workingMode, null);
    }

    @Override
    public void startTimeLapse() {
        timeLapseStarted = true;
        // A countdown timer with arguments 0, 1000 and 3; each tick value is shown as the
        // countdown text.
        tickSubscription = RxTimer.interval(0, 1000, 3, new RxTimer.TimerObserver() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onTick(Long aLong) {
                view.showCountdownText(String.valueOf(aLong));
            }
            @Override
            public void onComplete() {
                view.hideCountdown();
                view.showStartTimeLapse();
                // On completion, progress is drawn only if a RUNNING state had already arrived
                // through the time-lapse handlers.
                if (timeLapseState != null && timeLapseState.getState() == TimeLapseState.State.TIMELAPSE_RUNNING) {
                    view.showTimeLapseProgress(timeLapseState.getCurrent(), timeLapseState.getTotal());
                }
            }
            @Override
            public void onError(Throwable e) {
            }
        });
        // The countdown UI is started after the timer has been created.
        view.showCountdownStart();

    }

    @Override
    public void onStop() {
        CameraHelper.saveThreeAxisSettings();
        CameraHelper.registerCraneCallbacks();
        // Restarts online tracking, which first resets connected to false.
        observeOnline();
    }

    @Override
    public boolean isTimeLapsePending() {
        return timeLapsePending;
    }

    @Override
    public boolean isTimeLapseActive() {
        // True while the latest countdown task exists and has not been disposed, independent of
        // the capture flags.
        return tickSubscription != null && !tickSubscription.isDisposed();
    }

    @Override
    public boolean isDeviceReady() {
        return DeviceManager.getInstance().isReady();
    }

    @Override
    public boolean isConnected() {
        return isDeviceConnected();
    }

    @Override
    public boolean isDeviceIdle() {
        return DeviceManager.getInstance().getStatus().isIdle();
    }

    @Override
    public boolean isTimeLapseRunning() {
        // Reports the flag set by startTimeLapse rather than the timer state, so it stays true
        // after the countdown until handler A clears it.
        return timeLapseStarted;
    }

    public boolean isStabilizerAvailable() {
        return DeviceManager.getInstance().isStabilizerAvailable();
    }

    @Override
    public boolean isTrackingEnabled() {
        return DeviceManager.getInstance().isTrackingEnabled();
    }

    @Override
    public boolean isWifiConnected() {
        return connected;
    }

    @Override
    public void bindStabilizer() {
        // Does nothing until command 18 has cached a stabilizer, or while a connect attempt is
        // still open.
        if (stabilizer == null || connecting) {
            return;
        }
        retryCount++;
        connecting = true;
        DeviceManager.getInstance().connect(stabilizer);
    }

    @Override
    public void startCountdown(int mode, TimeLapseParams timeLapseParams, boolean cameraReady) {
        // Mode 0 marks a photo countdown and mode 1 a time-lapse countdown; any other mode runs
        // the countdown without setting a flag.
        if (mode == 0) {
            photoPending = true;
        } else if (mode == 1) {
            timeLapsePending = true;
        }
        tickSubscription = RxTimer.interval(0, 1000, 3, new RxTimer.TimerObserver() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onTick(Long aLong) {
                view.showCountdownText(String.valueOf(aLong));
            }
            @Override
            public void onComplete() {
                view.hideCountdown();

                if (mode == 0) {
                    // The photo is started with the current online flag, read when the countdown
                    // ends rather than when it began.
                    view.startPhoto(timeLapseParams, BlackCardPresenter.this.connected, cameraReady);
                } else if (mode == 1) {
                    view.showCountdownTick();
                    if (timeLapseState != null) {
                        // The start time is shown for START or RUNNING, and the angles only for
                        // RUNNING when the state's mode is 1.
                        if (timeLapseState.getState() == TimeLapseState.State.TIMELAPSE_START || timeLapseState.getState() == TimeLapseState.State.TIMELAPSE_RUNNING) {
                            view.showTimeLapseStart(timeLapseState.getTime());
                        }
                        if (timeLapseState.getState() == TimeLapseState.State.TIMELAPSE_RUNNING) {
                            if (timeLapseState.getMode() == 1) {
                                view.updateAngles(timeLapseState.getCurrent(), timeLapseState.getTotal());
                            }
                        }
                    }
                }
            }
            @Override
            public void onError(Throwable e) {
            }
        });
        view.showCountdownStart();
    }

    @Override
    public void onWorkingModeSelected(WorkingMode workingMode) {
        int iconRes = CameraHelper.getWorkingModeIcon(workingMode);
        view.setIcon(iconRes);
    }

    /**
     * 设置摇杆移动
     */
    @Override
    public void moveGimbal(int angle, int leverage) {
        // The timestamp is updated before the connection check, so a move dropped for lack of
        // connection still starts a new throttle window.
        if ((System.currentTimeMillis() - lastMoveTime) < moveIntervalMs) {
            return;
        }
        lastMoveTime = System.currentTimeMillis();
        if (DeviceManager.isConnected()==false){
            return;
        }
        // getDistanceBase ignores its argument, so the defaults are always 300 and 4096 - 300 =
        // 3796, each 1748 from 2048.
        int panValue = getDistanceBase(leverage);
        int rollValue = getDistanceOffset(leverage);

        // Angle sectors give (first, third) values: 15–75 → (300, 3796), 75–105 → (300, 2048),
        // 105–165 → (300, 300), 165–195 → (2048, 300), 195–255 → (3796, 300), 255–285 → (3796,
        // 2048), 285–345 → (3796, 3796).
        if (angle > 15 && angle <= 75) {
            // diagonal: keep both default values
        } else if (angle > 75 && angle <= 105) {
            rollValue = 2048;
        } else if (angle > 105 && angle <= 165) {
            rollValue = panValue;
        } else if (angle > 165 && angle <= 195) {
            rollValue = panValue;
            panValue = 2048;
        } else if (angle > 195 && angle <= 255) {
            int temp = panValue;
            panValue = rollValue;
            rollValue = temp;
        } else if (angle > 255 && angle <= 285) {
            panValue = rollValue;
            rollValue = 2048;
        } else if (angle > 285 && angle <= 345) {
            panValue = rollValue;
        } else {
            // Angles at or below 15 or above 345, including values outside 0–360, land here and
            // give (2048, 3796).
            panValue = 2048;
        }
        // The computed first value is sent first, the middle argument is fixed at 2048, and the
        // computed roll value is sent last.
        sendGimbalAngles(panValue, 2048, rollValue);
    }

    @Override
    public void onProgressChanged(int progress) {
        if ((System.currentTimeMillis() - lastMoveTime) < moveIntervalMs) {
            return;
        }
        lastMoveTime = System.currentTimeMillis();
        if (DeviceManager.isConnected()==false){
            return;
        }
        int speedValue;
        // Above 50 the speed is 2048 + (progress - 50) * 40, for example 75 → 3048; otherwise it
        // is progress * 40, for example 25 → 1000.
        if (progress > 50) {
            speedValue = speedFromProgressHigh(progress);
        } else {
            speedValue = speedFromProgressLow(progress);
        }

        // Exactly 50 sends nothing, but the throttle window has already been taken.
        if (progress == 50){
            return;
        }

        if (DeviceManager.isConnected()==false){
            return;
        }
        sendSpeed(speedValue);
    }

    @Override
    public void onShutter() {
        // The checks run in order: a pending page reset first, then started time-lapse (mode 0),
        // pending photo (1), pending time-lapse (2), and otherwise idle.
        if (pendingReset) {
            view.resetShutter();
            pendingReset = false;
        } else if (timeLapseStarted || timeLapsePending || photoPending) {
            if (timeLapseStarted) {
                view.setShutterMode(0);
            } else if (photoPending) {
                view.setShutterMode(1);
            } else {
                view.setShutterMode(2);
            }
        } else {
            // 正常状態
            view.showIdle();
        }
    }

    @Override
    public void onStopRequested() {
        // Checks the same flags in the same order as onShutter; only a pending photo shows the
        // stop hint. The flags themselves are left unchanged here.
        if (timeLapseStarted) {
            stopTickSubscription(false);
            view.setMode(0);
        } else if (photoPending) {
            stopTickSubscription(true);
            view.setMode(1);
        } else if (timeLapsePending) {
            stopTickSubscription(false);
            view.setMode(2);
        } else {
            resetCamera();
        }
    }

    /**
     * Acts only on a live task: cancels it, hides the countdown and, when isReset is true, shows
     * the stop hint.
     */
    public final void stopTickSubscription(boolean isReset) {
        if (tickSubscription != null && !tickSubscription.isDisposed()) {
            RxTimer.cancel(tickSubscription);
            view.hideCountdown();
            if (isReset) {
                view.showStopHint();
            }
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Page 0 arms pendingReset and shows the recording indicator; any other page disarms it.
        if (position == 0) {
            pendingReset = true;
            view.showRecordingIndicator();
        } else {
            pendingReset = false;
        }
    }

    @Override
    public void resetDevice() {
        if (DeviceManager.isConnected()==false){
            return;
        }
        CameraHelper.sendRecordToCrane();
    }

    @Override
    public void onDisconnected() {
        // Marks the view offline only if the device manager also reports no connection.
        if (!isDeviceConnected()) {
            view.setOnline(false);
        }
    }


    // ----> private calls
    private void onDeviceStatus(boolean ble, int event, ErrorStatus status) {
        // The event value is mapped to a battery icon; the ble flag and error status are not used.
        int iconRes = CameraHelper.getDeviceBatteryIcon(event);
        view.showStatusIcon(iconRes, event);
    }

    private void onDeviceState(DeviceState state) {
        // Ready is applied before the working mode, and each setter updates the view only when its
        // value changes.
        setReadyState(state.isReady());
        updateWorkingMode(state.getWorkingMode());
    }

    public final void observeOnline() {
        // Starts from offline and disposes any earlier subscription, so at most one online
        // observer is held by this presenter.
        connected = false;
        if (onlineDisposable != null) {
            onlineDisposable.dispose();
            onlineDisposable = null;
        }
        if (DeviceManager.isConnected()==false){
            return;
        }
        // Each emission overwrites connected; an error forces it to false.
        DeviceManager.getInstance().getStabilizer().observeOnline().subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {
                onlineDisposable = d;
            }

            @Override
            public void onNext(@NonNull Boolean isOnline) {
               connected = isOnline;
            }

            @Override
            public void onError(Throwable e) {
               connected = false;
            }

            @Override
            public void onComplete() {
            }
        });
    }

    public final void unregisterStateListener() {
        DeviceManager.getInstance().setStateListener(null);
    }

    public final void checkWifiState() {
        if (DeviceManager.isConnected()==false){
            return;
        }
        if (!isBleToWifi()) {
            return;
        }

        DeviceManager.getInstance().getWifiSsid(new ResultCallback<String>() {
            @Override
            public void call(String ssid) {
                // A non-empty SSID marks Wi-Fi ready and, if the camera is connected, reloads the
                // camera functions.
                if (!TextUtils.isEmpty(ssid)) {
                    wifiReady = true;
                    view.showWifiConnected();
                    if (ConnectionState.isCameraConnected()) {
                        // 需要重新获取相机功能
                        loadFunctions();
                    }
                } else {
                    // An empty SSID reports a disconnect only on the change from ready, so
                    // repeated empty results do not repeat the message.
                    if (wifiReady) {
                        view.showWifiDisconnected();
                        wifiReady = false;
                    }
                }
            }

            @Override
            public void onFailure(Throwable e) {
            }
        });
    }

    public final void loadFunctions() {
        if (DeviceManager.isConnected()==false) return;
        // On success the functions are cached and shown; on failure the method calls itself again,
        // re-issuing the request while the connection check still passes.
        DeviceManager.getInstance().getFunctions(new ResultCallback<Functions>() {
            @Override
            public void call(Functions functions) {
                BlackCardPresenter.this.functions= functions;
                view.showFunctions(functions);
            }

            @Override
            public void onFailure(Throwable e) {
                loadFunctions();
            }
        });
    }

    public final void onTimeLapseStateA(TimeLapseState state) {
        // Handles type-5 events and drives the started time-lapse: the state is stored first,
        // COMPLETE and RUNNING act only while timeLapseStarted is set, and STOP, ERROR, disconnect
        // and low version end the run locally.
        timeLapseState = state;
        switch (state.getState()) {
            case TIMELAPSE_COMPLETE:
                if (timeLapseStarted) {
                    timeLapseStarted = false;
                    view.showTimeLapseComplete();
                    timeLapseState = null;
                }
                break;
            case TIMELAPSE_RUNNING:
                if (timeLapseStarted) {
                    view.showTimeLapseProgress(state.getCurrent(), state.getTotal());

                }
                break;
            case TIMELAPSE_STOP:
            case TIMELAPSE_ERROR:
                stopTimeLapseLocal();
                break;
            case DEVICE_DISCONNECT:
                ToastHelper.show(view.getNonNullContext(), R.string.disconnect_device);
                stopTimeLapseLocal();
                break;
            case DEVICE_VERSION_LOW:
                ToastHelper.show(view.getNonNullContext(), R.string.firware_hint_low_version);
                stopTimeLapseLocal();
                break;
            case TIMELAPSE_PREPARE_START:
                view.showPreparing();
                break;
            default:
        }
    }

    /**
     * Idempotent: it clears the flag, the view and the stored state only once per run.
     */
    public final void stopTimeLapseLocal() {
        if (timeLapseStarted) {
            timeLapseStarted = false;
            view.clearTimeLapse();
            timeLapseState = null;
        }
    }


    /**
     * Handles type-3 events and drives the pending time-lapse: RUNNING updates the angles only in
     * mode 1, and COMPLETE clears the flag only if it was set.
     */
    public final void onTimeLapseStateB(TimeLapseState state) {
        timeLapseState = state;
        switch (state.getState()) {
            case TIMELAPSE_RUNNING:
                if (state.getMode() == 1) {
                    view.updateAngles(state.getCurrent(), state.getTotal());
                }
                break;
            case TIMELAPSE_START:
                view.showTimeLapseStart(state.getTime());
                break;
            case TIMELAPSE_COMPLETE:
                if (timeLapsePending) {
                    timeLapsePending = false;
                    timeLapseState = null;
                    view.showTimeLapseStopped();
                }
                break;
            case TIMELAPSE_STOP:
            case TIMELAPSE_ERROR:
                finishTimeLapseWaiting();
                break;
            case DEVICE_DISCONNECT:
                ToastHelper.show(view.getNonNullContext(), R.string.disconnect_device);
                finishTimeLapseWaiting();
                break;
            case DEVICE_VERSION_LOW:
                ToastHelper.show(view.getNonNullContext(), R.string.firware_hint_low_version);
                finishTimeLapseWaiting();
                break;
            case TIMELAPSE_PREPARE_START:
                view.showPreparing();
                break;
            default:
        }
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        if (visible) {
            loadFunctions();
        }
    }

    /**
     * Idempotent like stopTimeLapseLocal, but for the pending flag, and it hides the progress
     * view.
     */
    public final void finishTimeLapseWaiting() {
        if (timeLapsePending) {
            timeLapsePending = false;
            timeLapseState = null;
            view.hideTimeLapseProgress();
        }
    }
    @Override
    public void onTimeLapseEvent(Object state) {
        // Non-TimeLapseState objects are ignored; types 5, 3 and 2 go to handlers A, B and C, and
        // any other type is only logged.
        if (state instanceof TimeLapseState) {
            TimeLapseState timeLapseState = (TimeLapseState) state;
            int type = timeLapseState.getType();
            Logger.debug("state = " + timeLapseState.getState());
            switch (type) {
                case 5:
                    onTimeLapseStateA(timeLapseState);
                    break;
                case 3:
                    onTimeLapseStateB(timeLapseState);
                    break;
                case 2:
                    onTimeLapseStateC(timeLapseState);
                    break;
            }
        }
    }

    /**
     * Handles type-2 events for the photo countdown; STOP or ERROR and COMPLETE clear photoPending
     * only if it was set, and the state is not stored.
     */
    public final void onTimeLapseStateC(TimeLapseState state) {
        switch (state.getState()) {
            case TIMELAPSE_RUNNING:
                view.showTimeLapseRunning(state.getCurrent(), state.getTotal());
                break;
            case TIMELAPSE_STOP:
            case TIMELAPSE_ERROR:
                if (photoPending) {
                    photoPending = false;
                    view.showStopHint();
                }
                break;
            case TIMELAPSE_COMPLETE:
                if (photoPending) {
                    photoPending = false;
                    view.showTimeLapseDone();
                }
                break;
            case TIMELAPSE_START:
                view.showTimeLapseStarting();
                break;
            case TIMELAPSE_PREPARE_START:
                view.showPreparing();
                break;
        }
    }


    public final void updateWorkingMode(WorkingMode mode) {
        // Null modes and repeats of the current mode are ignored, so the view is redrawn only on a
        // real change.
        if (mode != null && workingMode != mode) {
            setWorkingModeInternal(mode);
        }
    }

    private void setWorkingModeInternal(WorkingMode mode) {
        workingMode = mode;
        view.showWorkingMode(mode);
    }

    public final void setReadyState(boolean isReady) {
        // Shows ready only on the change from not-ready to ready; since readyState starts false,
        // the first ready report always shows it.
        if (isReady) {
            if (!readyState) {
                readyState = true;
                view.showReady();
            }
        } else {
            readyState = false;
        }
    }

    public final boolean isDeviceConnected() {
        return DeviceManager.isConnected();
    }

    public final boolean isBleToWifi() {
        // BLE_TO_WIFI decides both the BLE hint in start() and whether checkWifiState queries the
        // SSID.
        return DeviceManager.getInstance().getConnectionMethod() == ConnectionMethod.BLE_TO_WIFI;
    }


    public final void sendGimbalAngles(int panValue, int rollValue, int offset) {
        DeviceManager.getInstance().controlGimbal(panValue, rollValue, offset, null);
    }

    public final void sendSpeed(int speedValue) {
        DeviceManager.getInstance().setSpeed(speedValue, null);
    }

    public final int calcSpeedLevel(int progress) {
        // Computes progress / 16 + 1, minus 3 above 50: 40 gives 2 + 1 = 3, and 80 gives 5 + 1 - 3
        // = 3.
        int level = (progress / 16) + 3 - 2;
        return progress > 50 ? level - 3 : level;
    }

    public final int getDistanceBase(int distance) {
        return 300;
    }

    public final int getDistanceOffset(int count) {
        return 4096 - getDistanceBase(count);
    }

    public final int speedFromProgressHigh(int progress) {
        // Shifts the upper half of the range down by 50 and adds 2048: 100 gives 2048 + 2000 =
        // 4048.
        return 2048 + speedFromProgressLow(progress - 50);
    }

    public final int speedFromProgressLow(int progress) {
        return progress * 40;
    }

    @Override
    public void release() {
        // Cancels only the latest timer, stops the online observer and clears the event, state
        // and status listeners.
        if (tickSubscription != null) {
            // Setting the field to null after cancelling makes isTimeLapseActive return false
            // afterwards.
            RxTimer.cancel(tickSubscription);
            tickSubscription = null;
        }
        if (onlineDisposable != null) {
            onlineDisposable.dispose();
            onlineDisposable = null;
        }
        DeviceManager.getInstance().setEventListener(null);
        unregisterStateListener();
        DeviceManager.getInstance().setStatusListener(null);
    }
}
