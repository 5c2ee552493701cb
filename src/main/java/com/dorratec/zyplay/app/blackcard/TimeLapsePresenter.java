/*
 * Drives a camera and gimbal capture screen for time-lapse shooting by relaying device events to
 * the view and UI actions to the DeviceManager.DeviceSession singleton. start() queries the
 * device, subscribes to working-mode updates and registers the session callbacks, and release()
 * cancels the countdown, clears those callbacks and disposes the ready-state subscription. Three
 * kinds of time-lapse are tracked by the flags timelapseActive, pendingPrimary and
 * secondaryActive. Each flag is set when a three-step countdown is launched and cleared when a
 * TimeLapseState routed through showMessage(Object) reports that run's completion, stop or error.
 * Joystick-style input from showProgress and showCountdown shares one 200 ms throttle and is
 * turned into attitude and speed values in the 0 to 4096 range.
 */
package com.dorratec.zyplay.app.blackcard;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.callback.ValueCallback2;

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
import com.dorratec.zyplay.app.camera.CameraUtils;
import com.dorratec.zyplay.app.camera.menus.capture.timelapse.TimeLapseState;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Objects;

import app.control.AppPreferences;
import rdis.RdisParams;
import app.blackcard.WorkingModeSubscriber;
import app.timelapse.TimelapseParams;
import app.core.Timers;
import app.common.Logger;
import app.media3.ToastUtils;

/**
 * 延时摄影
 */
public class TimeLapsePresenter implements BlackCardCameraContract.View2 {

    /**
     * The indices 0, 1 and 2 passed to onZoomChanged in resetPreview and to onBrightnessChanged in
     * showSettings follow this mapping: timelapseActive gives 0, pendingPrimary gives 1 and
     * secondaryActive gives 2.
     */
    public static final int STATE_TIMELAPSE = 0;
    public static final int STATE_PRIMARY = 1;
    public static final int STATE_SECONDARY = 2;

    /**
     * Holds the latest state from handleTimeLapseState or handleSecondaryTimeLapse, and is set to
     * null when those runs end. The countdown completion handlers read it to replay progress that
     * arrived during the countdown.
     */
    public TimeLapseState timeLapseState;
    /**
     * Receives every UI callback; the constructor registers this object back with it.
     */
    public BlackCardCameraContract.Presenter view;
    public Functions functions;
    /**
     * The running three-step countdown. canRecord reports true while it is set and not cancelled,
     * stopCountdown cancels it without clearing the reference, and release cancels it and sets it
     * to null.
     */
    public Timers.TimerTask2 countdownTimer;
    /**
     * Shared throttle for showProgress and showCountdown: a call arriving within commandIntervalMs
     * of the last accepted one is dropped before anything is sent.
     */
    public long lastCommandTime = 0;   // 命令发送时间
    public long commandIntervalMs = 200;   // 发送一次后不允许再次发送的时间间隔，毫秒
    /**
     * Starts true and becomes false once queryWifiName returns a non-empty name. An empty result
     * notifies the view only on the change back from false, so repeated empty results notify once.
     */
    public boolean wifiIdle = true;
    /**
     * Incremented by each connectCamera request and reset to 0 by command 29. Command 18 uses it
     * to call onMuteChanged(false) only after at least one attempt.
     */
    public int connectCount = 0;   // 重连的次数
    /**
     * Blocks further connectCamera requests until command 18 or 29 clears it.
     */
    public boolean connectRequested = false;
    /**
     * Set by setShotMode(0) and consumed by the next resetPreview, which then takes the
     * single-shot branch once.
     */
    public boolean singleShotMode = false;

    /**
     * Captured when command 18 arrives; connectCamera does nothing while it is null.
     */
    public Stabilizer stabilizer;

    /**
     * Subscription to the stabilizer ready stream. It is disposed before each re-subscribe so only
     * one stays live, and it is disposed again in release.
     */
    private Disposable readyStateDisposable;

    /**
     * Set by showCaptureAnimation before its countdown starts, so RUNNING events for camera type 5
     * are forwarded even during the countdown.
     */
    public boolean timelapseActive;
    /**
     * Set by showDeviceItem(1, ...) and cleared by the COMPLETE, STOP, ERROR, disconnect or
     * low-version handling for camera type 3.
     */
    public boolean secondaryActive;
    /**
     * Set by showDeviceItem(0, ...) and cleared by COMPLETE, STOP or ERROR for camera type 2.
     */
    public boolean pendingPrimary;
    /**
     * Mirrors the latest value of the stabilizer ready stream. It is false before the first value,
     * after an error, or while disconnected, and its value at countdown end is passed to
     * onDeviceConnected.
     */
    public boolean deviceReady;
    /**
     * Edge flag so that onSettingsClicked fires once per box connection rather than on every state
     * report.
     */
    public boolean trackingEnabled = false;

    /**
     * Last working mode reported to the view, compared in updateWorkingMode to suppress repeat
     * notifications.
     */
    public WorkingMode workingMode;

    /**
     * requireNonNull throws a NullPointerException on a null view before setPresenter can run.
     */
    public TimeLapsePresenter(BlackCardCameraContract.Presenter view) {
        this.view = Objects.requireNonNull(view);
        this.view.setPresenter(this);
    }

    public final void bindStateCallback() {
        // Routes session status reports to handleStatus; release clears this slot by passing null.
        DeviceManager.DeviceSession.getInstance().setStatusCallback(this::handleStatus);
    }

    public final void bindTimeLapseCallback() {
        // Routes full device-state reports to handleDeviceState; unbindTimeLapseCallback clears
        // the slot again.
        DeviceManager.DeviceSession.getInstance().setStateCallback(this::handleDeviceState);
    }

    public final void unbindTimeLapseCallback() {
        DeviceManager.DeviceSession.getInstance().setStateCallback(null);
    }

    /**
     * Only the status value is used, both to pick the icon and as the shown value; the connected
     * flag and the error are ignored.
     */
    private void handleStatus(boolean connected, int status, ErrorStatus error) {
        int resId = CameraUtils.getDeviceCamBatteryIcon(status);
        view.onModeIconSet(resId, status);
    }

    /**
     * Each device-state report updates the box-tracking edge flag first and then the working mode.
     */
    private void handleDeviceState(RdisParams deviceState) {
        updateTrackingState(deviceState.isBoxConnected());
        updateWorkingMode(deviceState.getWorkingMode());
    }

    /**
     * Fires onSettingsClicked only on a false-to-true change. For example, reports true, true,
     * false, true fire it twice, because a disconnect resets the flag.
     */
    public final void updateTrackingState(boolean connected) {
        if (connected) {
            if (!trackingEnabled) {
                trackingEnabled = true;
                view.onSettingsClicked();
            }
        } else {
            trackingEnabled = false;
        }
    }

    /**
     * Null modes and repeats of the current mode are ignored, so the view hears each change once.
     */
    public final void updateWorkingMode(WorkingMode workingMode) {
        if (workingMode != null && this.workingMode != workingMode) {
            this.workingMode = workingMode;
            view.onWorkingModeChanged(workingMode);
        }
    }

    /**
     * Handles camera type 5. The state is stored before the switch, so even cases the switch
     * ignores, such as TIMELAPSE_START, are still visible to the countdown completion handler.
     */
    public final void handleTimeLapseState(TimeLapseState state) {
        this.timeLapseState = state;
        TimeLapseState.State currentState = state.getState();
        switch (currentState) {
            case TIMELAPSE_PREPARE_START:
                view.onExposureTapped();
                break;
            case TIMELAPSE_RUNNING:
                if (timelapseActive) {
                    view.onRangeChanged(state.currentCount(), state.getTotalCount());
                }
                break;
            case TIMELAPSE_COMPLETE:
                // Clearing the flag before the callback means a later STOP or ERROR finds it
                // false, and endTimelapse then does nothing.
                if (timelapseActive) {
                    timelapseActive = false;
                    view.onCameraSwitched();
                    timeLapseState = null;
                }
                break;
            // This case has no break, so after the toast it runs the same endTimelapse as STOP and
            // ERROR.
            case DEVICE_DISCONNECT:
                ToastUtils.showStringResource(view.getNonNullContext(), R.string.disconnect_device);
            case TIMELAPSE_STOP:
            case TIMELAPSE_ERROR:
                endTimelapse();
                break;
            case DEVICE_VERSION_LOW:
                ToastUtils.showStringResource(view.getNonNullContext(), R.string.firware_hint_low_version);
                endTimelapse();
                break;
        }
    }

    /**
     * Acts only while timelapseActive is set, so repeated stop or error events produce a single
     * onSwitchMode call.
     */
    public final void endTimelapse() {
        if (timelapseActive) {
            timelapseActive = false;
            view.onSwitchMode();
            timeLapseState = null;
        }
    }

    /**
     * Handles camera type 3. Unlike the type 5 handler, progress is forwarded whether or not
     * secondaryActive is set, but only when currentCount2() equals 1.
     */
    public final void handleSecondaryTimeLapse(TimeLapseState state) {
        this.timeLapseState = state;
        TimeLapseState.State currentState = state.getState();
        switch (currentState) {
            case TIMELAPSE_PREPARE_START:
                view.onExposureTapped();
                break;
            case TIMELAPSE_START:
                view.onTimerTick(state.getTotalTime());
                break;
            case TIMELAPSE_RUNNING:
                if (state.currentCount2() == 1) {
                    view.onSizeChanged(state.currentCount(), state.getTotalCount());
                }
                break;
            case TIMELAPSE_COMPLETE:
                if (secondaryActive) {
                    timeLapseState = null;
                    secondaryActive = false;
                    view.onWifiRefresh();
                }
                break;
            // This case has no break, so after the toast it runs endSecondaryTimelapse just as
            // STOP and ERROR do.
            case DEVICE_DISCONNECT:
                ToastUtils.showStringResource(view.getNonNullContext(), R.string.disconnect_device);
            case TIMELAPSE_STOP:
            case TIMELAPSE_ERROR:
                endSecondaryTimelapse();
                break;
            case DEVICE_VERSION_LOW:
                ToastUtils.showStringResource(view.getNonNullContext(), R.string.firware_hint_low_version);
                endSecondaryTimelapse();
                break;
        }
    }

    /**
     * Acts only while secondaryActive is set, so a second stop or error event produces no further
     * onShutterPressed.
     */
    public final void endSecondaryTimelapse() {
        if (secondaryActive) {
            timeLapseState = null;
            secondaryActive = false;
            view.onShutterPressed();
        }
    }

    /**
     * Handles camera type 2. The state is not stored in timeLapseState, and disconnect or
     * low-version states fall outside the switch and are ignored.
     */
    public final void handlePrimaryTimeLapse(TimeLapseState state) {
        TimeLapseState.State currentState = state.getState();
        switch (currentState) {
            case TIMELAPSE_PREPARE_START:
                view.onExposureTapped();
                break;
            case TIMELAPSE_START:
                view.onFirmwareUpdate();
                break;
            case TIMELAPSE_RUNNING:
                view.onPreviewSizeChanged(state.currentCount(), state.getTotalCount());
                break;
            case TIMELAPSE_COMPLETE:
                if (pendingPrimary) {
                    pendingPrimary = false;
                    view.onPreviewStarted();
                }
                break;
            case TIMELAPSE_STOP:
            case TIMELAPSE_ERROR:
                // onRecordToggled is also the call stopCountdown(true) makes, so both ways of
                // ending a pending primary run reach the view through the same callback.
                if (pendingPrimary) {
                    pendingPrimary = false;
                    view.onRecordToggled();
                }
                break;
        }
    }

    @Override
    public void start() {
        // queryCameraInfo and subscribeDevice return early when no device is connected. In that
        // case only the view restoration and the two callback bindings take effect.
        queryCameraInfo();
        subscribeDevice();
        checkCameraConnection();
        restoreTimelapseView();
        bindTimeLapseCallback();
        bindStateCallback();
    }

    @Override
    public void release() {
        // The countdown is cancelled first so its completion handler cannot reach the view after
        // teardown.
        if (null != countdownTimer) {
            Timers.cancelTask(countdownTimer);
            countdownTimer = null;
        }
        unbindTimeLapseCallback();
        DeviceManager.DeviceSession.getInstance().setStatusCallback(null);
        if (readyStateDisposable != null) {
            readyStateDisposable.dispose();
            readyStateDisposable = null;
        }
    }

    public final void queryCameraInfo() {
        if (!isCameraConnected()) {
            return;
        }
        // The null callback means the reply is not read here.
        DeviceManager.DeviceSession.getInstance().queryDeviceInfo(DeviceType.CAMERA, null);
    }

    public final void checkCameraConnection() {
        if (isBleToWifi()) {
            view.onRotate();
        }
    }

    public final void restoreTimelapseView() {
        // The pending view task is restored only when the session also reports recording as
        // available; otherwise the view is told to stop recording.
        if (isRecordingAvailable() && view.hasPendingTask()) {
            view.onRefresh();
        } else {
            view.onStopRecording();
        }
    }

    @Override
    public void resetPreview() {
        // Single-shot mode takes priority and is consumed here. Otherwise the first active flag in
        // the order timelapse, primary, secondary decides the index. For example, with
        // pendingPrimary and secondaryActive both set, the index is 1.
        if (singleShotMode) {
            view.onCancel();
            singleShotMode = false;
        } else if (timelapseActive || secondaryActive || pendingPrimary) {
            if (timelapseActive) {
                view.onZoomChanged(0);
            } else if (pendingPrimary) {
                view.onZoomChanged(1);
            } else {
                view.onZoomChanged(2);
            }
        } else {
            view.onLoadData();
        }
    }

    @Override
    public void showWifiStatus(WifiStatus wifiStatus) {
        Logger.info("wifiStatus = " + wifiStatus);
        // Only CONNECTED and DISCONNECTED reach the view, through the same two callbacks that
        // checkWifiConnection uses.
        switch (wifiStatus) {
            case CONNECTED:
                view.onBackClicked();
                Logger.info("WIFI CONNECTED");
                break;
            case CONNECTING:
                Logger.info("WIFI CONNECTING");
                break;
            case DISCONNECTED:
                view.onLayoutReady();
                Logger.info("WIFI DISCONNECTED");
                break;
            case ERROR:
                Logger.info("WIFI ERROR");
                break;
            default:
                break;
        }
    }

    @Override
    public void showBatteryLevel(Integer value) {
        // A null level is ignored without updating the icon.
        if (null != value) {
            int resId = CameraUtils.getCamPhoneBatteryIcon(value);
            view.onIconWithTextSet(resId, value);
        }

    }

    @Override
    public void showTemperature(Integer temperature) {
        if (null != temperature) {
            Logger.info("value = " + temperature);
            // The temperature goes through the same icon lookup and view callback that
            // handleStatus uses for status.
            int resId = CameraUtils.getDeviceCamBatteryIcon(temperature);
            view.onModeIconSet(resId, temperature);
        }
    }

    @Override
    public void showWorkingMode(WorkingMode workingMode) {
        view.onIconChanged(CameraUtils.getHandleModeIcon(workingMode));
    }

    @Override
    public void showProgress(int angle, int distanceLevel) {
        // The timestamp is recorded before the connection check, so a call rejected for being
        // disconnected still opens a new 200 ms window.
        if (System.currentTimeMillis() - lastCommandTime < commandIntervalMs) {
            return;
        }
        lastCommandTime = System.currentTimeMillis();
        if (!isCameraConnected()) {
            return;
        }
        // getMinDistance always returns 300 and getMaxDistance returns 3796, so distanceLevel has
        // no effect.
        int pitchLevel = getMinDistance(distanceLevel);
        int yawLevel = getMaxDistance(distanceLevel);
        // 按角度区间选择俯仰/偏航，2048 为中位，横滚保持中位
        if (angle <= 15 || angle > 75) {
            if (angle <= 75 || angle > 105) {
                if (angle > 105 && angle <= 165) {
                    yawLevel = pitchLevel;
                } else if (angle > 165 && angle <= 195) {
                    yawLevel = pitchLevel;
                    pitchLevel = 2048;
                } else if (angle > 195 && angle <= 255) {
                    int tmp = pitchLevel;
                    pitchLevel = yawLevel;
                    yawLevel = tmp;
                } else if (angle > 255 && angle <= 285) {
                    pitchLevel = yawLevel;
                    yawLevel = 2048;
                } else if (angle > 285 && angle <= 345) {
                    pitchLevel = yawLevel;
                } else {
                    pitchLevel = 2048;
                }
            } else {
                yawLevel = 2048;
            }
        }
        // Roll is always held at the centre value 2048.
        sendAttitude(pitchLevel, 2048, yawLevel);
    }

    /**
     * 与距离等级无关，固定返回 300
     * @param distanceLevel 距离等级
     * @return 旋转角度 in [0-4096]
     */
    public final int getMinDistance(int distanceLevel) {
        return 300;
    }

    /**
     * @param distanceLevel 距离等级
     * @return 旋转角度 in [0-4096]
     */
    public final int getMaxDistance(int distanceLevel) {
        // The two results are symmetric about the centre 2048: 4096 minus 300 is 3796, and each
        // lies 1748 from 2048.
        return 4096 - getMinDistance(distanceLevel);
    }

    /**
     *
     * @param pitch [0-4096]
     * @param roll  [0-4096]
     * @param yaw   [0-4096]
     */
    public final void sendAttitude(int pitch, int roll, int yaw) {
        // The null callback means the device's reply is not read here.
        DeviceManager.DeviceSession.getInstance().setAttitude(pitch, roll, yaw, null);
    }

    @Override
    public void showDeviceItem(int type, TimelapseParams params, boolean expand) {
        // Type 0 marks a pending primary run and type 1 a secondary run. Any other type sets
        // neither flag but still runs the countdown.
        if (type == 0) {
            pendingPrimary = true;
        } else if (type == 1) {
            secondaryActive = true;
        }
        // Each tick value is shown as text, and onMenuClicked is called right after scheduling,
        // before any tick arrives.
        countdownTimer = Timers.countdown(0, 1000, 3, new Timers.ErrorListener() {
            @Override
            public void onTick(Long aLong) {
                view.onTextChanged(String.valueOf(aLong));
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
                // onRetryConnect is the same call stopCountdown makes on cancellation, so the view
                // receives it whichever way the countdown ends.
                view.onRetryConnect();
                if (type == 0) {
                    // deviceReady is read at completion time, so a ready signal arriving during
                    // the countdown is taken into account.
                    view.onDeviceConnected(params, deviceReady, expand);
                } else if (type == 1) {
                    view.onFlashToggled();
                    // Replays the latest secondary state received during the countdown, under the
                    // same conditions handleSecondaryTimeLapse uses: total time for START or
                    // RUNNING, and progress only for RUNNING with currentCount2() equal to 1.
                    if (timeLapseState != null) {
                        if (timeLapseState.getState() == TimeLapseState.State.TIMELAPSE_START
                                || timeLapseState.getState() == TimeLapseState.State.TIMELAPSE_RUNNING) {
                            view.onTimerTick(timeLapseState.getTotalTime());
                        }
                        if (timeLapseState.getState() == TimeLapseState.State.TIMELAPSE_RUNNING
                                && timeLapseState.currentCount2() == 1) {
                            view.onSizeChanged(timeLapseState.currentCount(), timeLapseState.getTotalCount());
                        }
                    }
                }
            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        });
        view.onMenuClicked();
    }

    @Override
    public void showCaptureAnimation() {
        // The flag is set before the countdown starts, so handleTimeLapseState already accepts
        // progress during the countdown, and completion replays the latest RUNNING count.
        timelapseActive = true;
        countdownTimer = Timers.countdown(0, 1000, 3, new Timers.ErrorListener() {
            @Override
            public void onTick(Long aLong) {
                view.onTextChanged(String.valueOf(aLong));
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
                view.onRetryConnect();
                view.onResumeCamera();
                if (timeLapseState != null && timeLapseState.getState() == TimeLapseState.State.TIMELAPSE_RUNNING) {
                    view.onRangeChanged(timeLapseState.currentCount(), timeLapseState.getTotalCount());
                }
            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        });
        view.onMenuClicked();
    }

    @Override
    public void showSettings() {
        // Uses the same priority order as resetPreview, but it only cancels a countdown that is
        // still live and leaves the active flags untouched. Only the primary case also asks the
        // view to toggle recording.
        if (timelapseActive) {
            stopCountdown(false);
            view.onBrightnessChanged(0);
        } else if (pendingPrimary) {
            stopCountdown(true);
            view.onBrightnessChanged(1);
        } else if (secondaryActive) {
            stopCountdown(false);
            view.onBrightnessChanged(2);
        } else {
            refreshView();
        }
    }

    @Override
    public void showCountdown(int progress) {
        if (System.currentTimeMillis() - lastCommandTime < commandIntervalMs) {
            return;
        }
        lastCommandTime = System.currentTimeMillis();
        if (!isCameraConnected()) {
            return;
        }
        // Values above 50 map to 2048 plus 40 times the excess, and values of 50 or below map to
        // 40 times the value. For example, 30 gives 1200, 80 gives 3248, 51 gives 2088 and 0 gives
        // 0.
        int level = progress > 50 ? toSpeedHigh(progress) : toSpeedLow(progress);
        // At exactly 50 the computed 2000 is not sent, so the neutral position sends no speed
        // command.
        if (progress != 50) {
            if (!isCameraConnected()) {
                return;
            }
            setSpeed(level);
        }
    }

    public final boolean isCameraConnected() {
        return DeviceManager.isDeviceConnected();
    }

    public final int toLevel(int speed) {
        // Integer division groups inputs in steps of 16, and inputs above 50 are shifted down by
        // 3. For example, 40 gives 3, and 64 gives 5 minus 3, which is 2.
        int level = speed / 16 + 1;
        return speed > 50 ? level - 3 : level;
    }

    public final int toSpeedLow(int speed) {
        return speed * 40;
    }

    public final int toSpeedHigh(int speed) {
        return 2048 + toSpeedLow(speed - 50);
    }

    public final void setSpeed(int speed) {
        DeviceManager.DeviceSession.getInstance().setSpeed(speed, null);
    }

    @Override
    public void close() {
        // Same reset as refreshView, done only while a device is connected.
        if (!isCameraConnected()) {
            return;
        }
        CameraUtils.resetSetting();
    }

    @Override
    public void showMessage(Object arg) {
        // Routes by camera type: 2 goes to the primary handler, 3 to the secondary handler and 5
        // to the main handler. Other types and arguments that are not a TimeLapseState are
        // ignored.
        if (arg instanceof TimeLapseState) {
            TimeLapseState state = (TimeLapseState) arg;
            int cameraType = state.cameraType();
            Logger.info("state = " + state.getState());
            switch (cameraType) {
                case 2:
                    handlePrimaryTimeLapse(state);
                    break;
                case 3:
                    handleSecondaryTimeLapse(state);
                    break;
                case 5:
                    handleTimeLapseState(state);
                    break;
            }
        }
    }

    @Override
    public void setRecording(boolean recording) {
        // Dropped while no device is connected, and the reply is not read.
        if (!isCameraConnected()) {
            return;
        }
        DeviceManager.DeviceSession.getInstance().setRecording(recording, null);
    }

    @Override
    public void setShooting(boolean begin) {
        // Dropped while no device is connected, and the reply is not read.
        if (!isCameraConnected()) {
            return;
        }
        DeviceManager.DeviceSession.getInstance().setShooting(begin, null);
    }

    public boolean isRecordingAvailable() {
        return DeviceManager.DeviceSession.getInstance().isRecordingAvailable();
    }

    public final void checkWifiConnection() {
        if (!isCameraConnected()) {
            return;
        }
        // The WiFi name is queried only for a connected device that uses the BLE-to-WiFi
        // connection method.
        if (!isBleToWifi()) {
            return;
        }
        DeviceManager.DeviceSession.getInstance().queryWifiName(new ValueCallback2<String>() {
            @Override
            public void call(String value) {
                // TextUtils.isEmpty treats null as empty, so a null name follows the same path as
                // an empty one.
                if (!TextUtils.isEmpty(value)) {
                    wifiIdle = false;
                    view.onBackClicked();
                    // The functions query runs only when the stored brand flag is set, and only on
                    // a non-empty name.
                    if (AppPreferences.isBccBrandRecognized()) {
                        queryFunctions();
                    }
                } else if (!wifiIdle) {
                    view.onLayoutReady();
                    wifiIdle = true;
                }
            }

            @Override
            public void onError(Throwable tr) {
            }
        });
    }

    public final boolean isBleToWifi() {
        return DeviceManager.DeviceSession.getInstance().getConnectionMethod() == ConnectionMethod.BLE_TO_WIFI;
    }

    public final void subscribeDevice() {
        if (!isCameraConnected()) {
            return;
        }
        // The subscriber is given this presenter so that working-mode reports can be passed back
        // to it.
        DeviceManager.DeviceSession.getInstance().subscribeWorkingMode(new WorkingModeSubscriber(this));
    }

    /**
     * Unlike updateWorkingMode, this notifies the view even for null or unchanged modes.
     */
    private void setWorkingMode2(WorkingMode workingMode) {
        this.workingMode = workingMode;
        view.onWorkingModeChanged(workingMode);
    }

    @Override
    public void setWorkingMode(WorkingMode workingMode) {
        // Only sends the request; the local workingMode field is left to change when the device
        // reports back through updateWorkingMode.
        DeviceManager.DeviceSession.getInstance().setWorkingMode(workingMode, null);
    }

    @Override
    public void refreshView() {
        if (!isCameraConnected()) {
            return;
        }
        CameraUtils.resetSetting();
    }

    @Override
    public void hideLoading() {
        CameraUtils.syncFollowTargets();
        CameraUtils.registerListeners();
        observeRecordingState();
    }

    public final void observeRecordingState() {
        // Reset before subscribing so that a stale true cannot survive a reconnect or the
        // disconnected early return.
        deviceReady = false;
        if (readyStateDisposable != null) {
            readyStateDisposable.dispose();
            readyStateDisposable = null;
        }
        if (!isCameraConnected()) {
            return;
        }
        DeviceManager.DeviceSession.getInstance().getStabilizer().observeReadyState().subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Storing the disposable here lets a later observeRecordingState or release cancel
                // this subscription.
                readyStateDisposable = d;
            }

            @Override
            public void onNext(@NonNull Boolean aBoolean) {
                deviceReady = aBoolean;
            }

            @Override
            public void onError(Throwable e) {
                deviceReady = false;
            }

            @Override
            public void onComplete() {}
        });
    }

    @Override
    public void showMessage(int command) {
        switch (command) {
            // Command 29 resets the reconnect bookkeeping, so a later command 18 does not call
            // onMuteChanged until a new connect attempt is made.
            case 29:
                connectCount = 0;
                connectRequested = false;
                view.onCaptureClicked();
                queryCameraInfo();
                checkWifiConnection();
                break;
            case 18:
                // Command 18 stores the stabilizer for connectCamera and clears the outstanding
                // request, allowing another attempt.
                stabilizer = DeviceManager.DeviceSession.getInstance().getStabilizer();
                connectRequested = false;
                view.onDestroyView2();
                if (connectCount > 0) {
                    view.onMuteChanged(false);
                }
                break;
        }
    }

    public final void queryFunctions() {
        if (!isCameraConnected()) {
            return;
        }
        // On error the same query is sent again. Each retry rechecks the connection, so retries
        // stop once the device is disconnected.
        DeviceManager.DeviceSession.getInstance().queryFunctions(new ValueCallback2<Functions>() {
            @Override
            public void call(Functions value) {
                functions = value;
                view.onFunctionsUpdated(functions);
            }

            @Override
            public void onError(Throwable tr) {
                queryFunctions();
            }
        });
    }

    @Override
    public void hideMenu() {
        if (!isCameraConnected()) {
            return;
        }
        CameraUtils.closeSetting();
    }

    @Override
    public void setShotMode(int index) {
        // Index 0 enables single-shot mode and notifies the view; any other index just turns it
        // off.
        if (index == 0) {
            singleShotMode = true;
            view.onSingleShotSelected();
        } else {
            singleShotMode = false;
        }
    }

    @Override
    public void capture() {
        if (!isCameraConnected()) {
            return;
        }
        DeviceManager.DeviceSession.getInstance().capture(null);
    }

    @Override
    public void connectCamera() {
        // Requires a stabilizer captured by command 18 and no outstanding request; each accepted
        // call counts as one attempt.
        if (stabilizer != null && !connectRequested) {
            ++connectCount;
            connectRequested = true;
            DeviceManager.DeviceSession.getInstance().connect(stabilizer);
        }
    }

    @Override
    public void setShutterEnabled(boolean singleShot) {
        // Only a true argument triggers a functions query; false does nothing.
        if (singleShot) {
            queryFunctions();
        }
    }

    @Override
    public boolean isMicEnabled() {
        return isCameraConnected();
    }

    @Override
    public boolean canRecord() {
        // True only while a countdown reference exists and has not been cancelled.
        boolean can = countdownTimer != null && !countdownTimer.isCancelled();
        return can;
    }

    @Override
    public boolean isDeviceReady() {
        return deviceReady;
    }

    @Override
    public boolean isConnected() {
        return DeviceManager.DeviceSession.getInstance().isConnected();
    }

    @Override
    public boolean isFlashOn() {
        // Reports whether the camera type 5 time-lapse is active.
        return timelapseActive;
    }

    @Override
    public boolean isCapturing() {
        return DeviceManager.DeviceSession.getInstance().isCapturing();
    }

    @Override
    public boolean isSupported() {
        return DeviceManager.DeviceSession.getInstance().getCapabilities().isSupported();
    }

    @Override
    public boolean isLocked() {
        // Reports whether the secondary time-lapse is active.
        return secondaryActive;
    }

    @Override
    public void showBoxWorkingMode(BoxWorkingMode boxWorkingMode) {
        // Both SALVE and HOST modes trigger the same callback that updateTrackingState fires on
        // box connection.
        if (boxWorkingMode == BoxWorkingMode.SALVE || boxWorkingMode == BoxWorkingMode.HOST) {
            view.onSettingsClicked();
        }
    }

    public final void stopCountdown(boolean showStop) {
        // Does nothing when no countdown exists or it is already cancelled. The reference is kept,
        // so canRecord afterwards depends on the timer's own cancelled state.
        if (countdownTimer != null && !countdownTimer.isCancelled()) {
            Timers.cancelTask(countdownTimer);
            view.onRetryConnect();
            if (showStop) {
                view.onRecordToggled();
            }
        }
    }

    @Override
    public void dismissDialog() {
        // When disconnected, this gives the same onMuteChanged(false) call that command 18 makes
        // after a connect attempt.
        if (!isCameraConnected()) {
            view.onMuteChanged(false);
        }
    }
}
