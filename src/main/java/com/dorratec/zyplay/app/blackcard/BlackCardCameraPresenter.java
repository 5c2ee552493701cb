/*
 * Sits between the camera screen (View2) and the device singleton reached through
 * DeviceManager.DeviceHolder. Time-lapse events arrive in onTimelapseStateChanged and are routed
 * by type to three handlers, which update isRecording, the two countdown-pending flags and the
 * stored timeLapseState. Two countdown timers read those fields when they finish. User actions
 * check isCameraConnected before sending any device command, and the rotation and speed commands
 * share a 200 ms throttle. start registers the device listeners; release cancels the timer,
 * disposes the Wi-Fi subscription and clears the status and battery listeners.
 */
package com.dorratec.zyplay.app.blackcard;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.callback2.ValueCallback2;
import app.blackcard.listener.BlackCardModeChangeSubscriber;
import app.control.SettingsCache;
import app.muxer.Logger;
import com.dorratec.common.util.ToastUtil;
import app.storage.TimerHelper;

import camera.timelapse.TimeLapseParams;

import com.dorratec.device.DeviceManager;
import com.dorratec.device.Stabilizer;
import com.dorratec.protocol.constants.BoxWorkingMode;
import com.dorratec.protocol.constants.ConnectionMethod;
import com.dorratec.protocol.constants.WorkingMode;
import com.dorratec.protocol.core.entities.Functions;
import com.dorratec.protocol.message.bl.otherevent.DeviceType;
import com.dorratec.protocol.message.bl.wifi.device.WifiStatus;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.camera.CameraUtils;
import com.dorratec.zyplay.app.camera.menus.capture.timelapse.TimeLapseState;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Objects;

public class BlackCardCameraPresenter implements BlackCardContract.Presenter {
    /**
     * The panel codes are passed to view.showMode and view.showPanelState. They mean: main while
     * recording, start while a start countdown is pending, stop while a stop countdown is pending.
     */
    public static final int PANEL_MAIN = 0;
    public static final int PANEL_START = 1;
    public static final int PANEL_STOP = 2;

    public BlackCardContract.View2 view;
    /**
     * Set to true as soon as startTimelapse arms its countdown. It is cleared by a
     * TIMELAPSE_COMPLETE, stop, error or disconnect event handled in handleRecordingState.
     */
    public boolean isRecording;
    public Functions deviceFunctions;
    /**
     * Holds the latest state from type 3 and type 5 events. The countdown onComplete callbacks
     * read it so that, once the timer ends, they can show start time and remaining seconds and
     * frames.
     */
    public TimeLapseState timeLapseState;
    public boolean isCountdownStartPending;  // 是否等待倒计时结束后开始
    public boolean isCountdownStopPending;       // 是否等待倒计时结束后停止
    /**
     * Only one timer is tracked at a time. startCountdown and startTimelapse overwrite this field
     * without cancelling the previous timer.
     */
    public TimerHelper.TimerTask2 countdownTimer;
    /**
     * Mirrors the last value of the stabilizer's Wi-Fi observable. It is reset to false whenever
     * subscribeWifiState runs or the stream errors.
     */
    public boolean isReady;
    /**
     * Captured when command 18 arrives. retryBind does nothing while it is still null.
     */
    public Stabilizer stabilizer;
    public WorkingMode workingMode;

    /**
     * Shared by rotateToAngle and setSpeed, so a call to either within sendIntervalMs (200 ms) of
     * the last accepted call to either is dropped.
     */
    public long lastSendTime = 0;
    public long sendIntervalMs = 200;
    /**
     * Lets queryConnectedSsid show the disconnected state only once per drop. A non-empty SSID
     * sets it to false, and the first empty SSID after that shows disconnected and sets it back to
     * true.
     */
    public boolean isStateIdle = true;
    /**
     * Counts bind attempts since the last command 29. Any value above zero makes command 18 also
     * report the view as disconnected.
     */
    public int retryCount = 0;

    /**
     * Blocks a second bind while one is outstanding. Commands 29 and 18 clear it.
     */
    public boolean isRequestPending = false;
    /**
     * Set by selecting tab 0. While it is set, onCancelClicked closes the sub panel and does
     * nothing else.
     */
    public boolean isPanelOpen = false;
    /**
     * Lets setOperationActive call showLiveState only on the change from inactive to active, not
     * on every status update.
     */
    public boolean isOperationActive = false;
    /**
     * Stored from onSubscribe so that a later subscribeWifiState or release can dispose the
     * previous subscription.
     */
    private Disposable wifiStateDisposable;


    /**
     * The view must not be null; the presenter registers itself with the view straight away.
     */
    public BlackCardCameraPresenter(BlackCardContract.View2 view) {
        this.view = Objects.requireNonNull(view);
        this.view.setPresenter(this);
    }

    /**
     * Which branch runs depends on the state, checked in this order. While recording, the
     * countdown is cancelled silently and the main panel is shown. A pending start is cancelled
     * with the stopped UI. A pending stop is cancelled silently. With none of these, stopPreview
     * sends the record command. The pending flags themselves stay set here.
     */
    @Override
    public void onTimelapseToggle() {
        if (isRecording) {
            cancelCountdown(false);
            view.showMode(PANEL_MAIN);
        } else {
            if (isCountdownStartPending) {
                cancelCountdown(true);  // 等待倒计时开始时显示取消，用户主动取消
                view.showMode(PANEL_START);
            } else if (isCountdownStopPending) {
                cancelCountdown(false);
                view.showMode(PANEL_STOP);
            } else {
                stopPreview();
            }
        }
    }

    /**
     * Does nothing unless recording. It then clears recording, hides the countdown and drops the
     * stored state.
     */
    public final void stopRecordingState() {
        if (isRecording) {
            isRecording = false;
            view.hideCountdown();
            timeLapseState = null;
        }
    }

    /**
     * Any value that is not a TimeLapseState is ignored.
     */
    @Override
    public void onTimelapseStateChanged(Object value) {
        if (value instanceof TimeLapseState) {
            TimeLapseState state = (TimeLapseState) value;
            int type = state.getType();
            // Runs before the type switch, so a panorama flag is cleared by an end state of any
            // type. The end states are complete, stop, error and disconnect, as listed in
            // isCaptureEnd.
            if (isPanoramaStarted && isCaptureEnd(state.getState())) {
                isPanoramaStarted = false;
            }
            Logger.log("state = " + state.getState());
            // Type 2 goes to the start-pending handler, type 3 to the stop-pending handler and
            // type 5 to the recording handler. Any other type is only logged.
            switch (type) {
                case 2:
                    handleConnectingState(state);
                    break;
                case 3:
                    handleStopWaitState(state);
                    break;
                case 5:
                    handleRecordingState(state);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Used by the stop-wait handler on disconnect, stop or error. A completed stop goes through a
     * separate path that shows the ended UI instead.
     */
    public final void clearStopPending() {
        if (isCountdownStopPending) {
            timeLapseState = null;
            isCountdownStopPending = false;
            view.hideStopUi();
        }
    }


    /**
     * The recording UI is shown only on a BLE-to-Wi-Fi connection.
     */
    public final void updateRecordingUi() {
        if (isBleToWifi()) {
            view.showRecordingUi();
        }
    }

    @Override
    public void onPreviewRequested() {
        if (!isCameraConnected()) {
            return;
        }
        CameraUtils.sendShootCommand();
    }

    /**
     * Passing false clears the flag without any view call.
     */
    public final void setOperationActive(boolean active) {
        if (active) {
            if (!isOperationActive) {
                isOperationActive = true;
                view.showLiveState();
            }
        } else {
            isOperationActive = false;
        }
    }

    /**
     * Null modes and repeats of the current mode are ignored, so showWorkingMode runs only on a
     * real change.
     */
    public final void updateWorkingMode(WorkingMode workMode) {
        if (workMode != null && workingMode != workMode) {
            workingMode = workMode;
            view.showWorkingMode(workMode);
        }
    }

    @Override
    public void onTabSelected(int pos) {
        if (pos == 0) {
            isPanelOpen = true;
            view.showIndexPanel();
        } else {
            isPanelOpen = false;
        }
    }

    /**
     * Each resume pushes three-axis data, registers the crane callbacks and renews the Wi-Fi
     * subscription. That renewal sets isReady to false until the new stream emits.
     */
    @Override
    public void onPageResumed() {
        CameraUtils.pushThreeAxisData();
        CameraUtils.registerCraneCallbacks();
        subscribeWifiState();
    }

    /**
     * Type 0 marks a start as pending and type 1 a stop. Any other type still runs the timer and
     * the loading UI, but its completion only hides the loading.
     */
    @Override
    public void startCountdown(int type, TimeLapseParams params, boolean isAutoStartRecord) {
        // 0：倒计时结束后开始，1：倒计时结束后停止
        if (type == 0) {
            isCountdownStartPending = true;
        } else if (type == 1) {
            isCountdownStopPending = true;
        }
        // Each tick's value is shown as text. The loading UI is shown only after the timer is
        // created.
        countdownTimer = TimerHelper.startCountdown(0, 1000, 3, new TimerHelper.SafeTimerListener() {
            @Override
            public void onTick(Long time) {
                view.showCountdown(String.valueOf(time));
            }

            @Override
            public void onComplete() {
                view.hideLoading();
                // isReady is taken at completion time, not when the countdown began, and is passed
                // to the view as its isCancelable argument.
                if (type == 0) {
                    view.showCaptureStarted(params, isReady, isAutoStartRecord);
                } else if (type == 1) {
                    view.showCompleteState();
                    // For a stop countdown, the stored state decides what follows the complete
                    // state. START or RUNNING also shows the start time; RUNNING in phase 1 also
                    // shows the remaining seconds and frames.
                    if (timeLapseState != null) {
                        if (timeLapseState.getState() == TimeLapseState.State.TIMELAPSE_START
                                || timeLapseState.getState() == TimeLapseState.State.TIMELAPSE_RUNNING) {
                            view.showStartTime(timeLapseState.getStartTime());
                        }
                        if (timeLapseState.getState() == TimeLapseState.State.TIMELAPSE_RUNNING && timeLapseState.getPhase() == 1) {
                            view.showTimelapseCountdown(timeLapseState.getLeftoverSeconds(), timeLapseState.getLeftoverFrames());
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onSubscribe(Disposable disposable) {

            }
        });
        view.showLoading();
    }

    /**
     * Like the other command senders, it does nothing while no camera is connected; the null
     * passed to the device is its callback.
     */
    @Override
    public void switchRecording(boolean isRecording) {
        if (!isCameraConnected()) {
            return;
        }
        DeviceManager.DeviceHolder.get().setRecording(isRecording, null);
    }

    /**
     * An open sub panel takes priority and is the only thing closed. Otherwise the panel is chosen
     * in the order recording, pending start, pending stop, and with none of these the view goes
     * idle.
     */
    @Override
    public void onCancelClicked() {
        if (isPanelOpen) {
            view.hideSubPanel();
            isPanelOpen = false;
            return;
        }
        if (isRecording || isCountdownStopPending || isCountdownStartPending) {
            if (isRecording) {
                view.showPanelState(PANEL_MAIN);
            } else if (isCountdownStartPending) {
                view.showPanelState(PANEL_START);
            } else {
                view.showPanelState(PANEL_STOP);
            }
        } else {
            view.showIdle();
        }
    }

    @Override
    public boolean isRecording() {
        return isRecording;
    }

    @Override
    public boolean isDeviceBusy() {
        return DeviceManager.DeviceHolder.get().isBusy();
    }

    @Override
    public void stopPreview() {
        if (!isCameraConnected()) {
            return;
        }
        CameraUtils.sendRecordCommand();
    }

    /**
     * angle is read in degrees and speedValue as a level. Both level helpers return fixed values
     * for every level: 300 for the low position and 3796 for the high one.
     */
    @Override
    public void rotateToAngle(int angle, int speedValue) {
        if (System.currentTimeMillis() - lastSendTime < sendIntervalMs) {
            return;
        }
        // The timestamp is taken before the connection check, so a call made while disconnected
        // still blocks the next 200 ms.
        lastSendTime = System.currentTimeMillis();


        if (!isCameraConnected()) {
            return;
        }
        int low = levelToLowPosition(speedValue);
        int high = levelToHighPosition(speedValue);
        int mid = 2048;
        int targetLow = 300;
        int targetHigh = 3796;
        // The angle overrides low and/or high with the mid value 2048 or the limits 300 and 3796.
        // At 90 degrees: low 300, mid 2048, high 2048. At 180: low 2048, high 300. At 0: low 2048,
        // high 3796. Angles in (15, 75] match no branch and keep low 300, high 3796.
        if (angle > 75 && angle <= 105) {
            high = mid;
        } else if (angle > 105 && angle <= 165) {
            high = targetLow;
        } else if (angle > 165 && angle <= 195) {
            low = mid;
            high = targetLow;
        } else if (angle > 195 && angle <= 255) {
            low = targetHigh;
            high = targetLow;
        } else if (angle > 255 && angle <= 285) {
            low = targetHigh;
            high = mid;
        } else if (angle > 285 && angle <= 345) {
            low = targetHigh;
        } else if (angle <= 15 || angle > 345) {
            low = mid;
        }
        // The three values are sent as the device's move-to-position arguments in the order low,
        // mid, high.
        sendRotation(low, mid, high);
    }

    @Override
    public void onWifiStatusChanged(WifiStatus status) {
        Logger.log("wifiStatus = " + status);
        switch (status) {
            case CONNECTED: {
                view.showWifiConnected();
                Logger.log("WIFI CONNECTED");
                break;
            }
            case ERROR:
                Logger.log("WIFI ERROR");
                break;
            case CONNECTING:
                Logger.log("WIFI CONNECTING");
                break;
            case DISCONNECTED:
                view.showWifiDisconnected();
                Logger.log("WIFI DISCONNECTED");
                break;
        }
    }

    /**
     * The duration is mapped through the phone battery icon lookup and passed to showExposure with
     * its raw value; null is ignored.
     */
    @Override
    public void onDurationChanged(Integer duration) {
        if (duration != null) {
            int icon = CameraUtils.getCamPhoneBatteryIcon(duration);
            view.showExposure(icon, duration);
        }
    }

    /**
     * Recording is marked before the countdown runs. When the countdown finishes, the running
     * progress is shown only if a type 5 RUNNING state has already been stored.
     */
    @Override
    public void startTimelapse() {
        isRecording = true;
        countdownTimer = TimerHelper.startCountdown(0, 1000, 3, new TimerHelper.SafeTimerListener() {
            @Override
            public void onTick(Long time) {
                view.showCountdown(String.valueOf(time));
            }

            @Override
            public void onComplete() {
                view.hideLoading();
                view.showCountdownFinished();
                if (timeLapseState != null && timeLapseState.getState() == TimeLapseState.State.TIMELAPSE_RUNNING) {
                    view.showTimelapseRunning(timeLapseState.getLeftoverSeconds(), timeLapseState.getLeftoverFrames());
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onSubscribe(Disposable disposable) {

            }
        });
        view.showLoading();
    }

    @Override
    public boolean isDeviceConnected() {
        return isCameraConnected();
    }

    @Override
    public boolean isCountdownRunning() {
        // After release nulls the timer, this reports false.
        return countdownTimer != null && !countdownTimer.isCancelled();
    }

    /**
     * Below 50 the speed is progress times 40, so 30 gives 1200. Above 50 it is (progress minus
     * 50) times 40 plus 2048, so 60 gives 2448. Exactly 50 sends nothing but still consumes the
     * throttle slot.
     */
    @Override
    public void setSpeed(int progress) {

        if (System.currentTimeMillis() - lastSendTime < sendIntervalMs) {
            return;
        }
        lastSendTime = System.currentTimeMillis();

        int speed = progressToSpeed(progress);

        if (progress > 50) {
            speed = mapProgressToSpeed(progress);
        }
        if (progress == 50) {
            return;
        }
        if (!isCameraConnected()) {
            return;
        }

        sendSpeed(speed);
    }

    @Override
    public void resetTimelapse() {
        if (!isCameraConnected()) {
            return;
        }
        // This reaches the holder through INSTANCE rather than get(), unlike most calls here.
        DeviceManager.DeviceHolder.INSTANCE.reset(null);
    }

    @Override
    public boolean isCameraReady() {
        return DeviceManager.DeviceHolder.get().getCameraStatus().isReady();
    }

    @Override
    public boolean isOnline() {
        return DeviceManager.DeviceHolder.get().isOnline();
    }

    /**
     * Each call counts one attempt and blocks further binds until command 18 or 29 clears
     * isRequestPending.
     */
    @Override
    public void retryBind() {
        if (stabilizer == null || isRequestPending) {
            return;
        }
        retryCount++;
        isRequestPending = true;
        DeviceManager.DeviceHolder.get().bind(this.stabilizer);
    }

    /**
     * Every level, including those outside 1 to 10, returns 3796.
     */
    public final int levelToHighPosition(int level) {
        int targetHigh = 3796;
        switch (level) {
            case 1:
                return targetHigh;
            case 2:
                return targetHigh;
            case 3:
                return targetHigh;
            case 4:
                return targetHigh;
            case 5:
                return targetHigh;
            case 6:
                return targetHigh;
            case 7:
                return targetHigh;
            case 8:
                return targetHigh;
            case 9:
                return targetHigh;
            case 10:
            default:
                return targetHigh;
        }
    }

    /**
     * Every level, including those outside 1 to 10, returns 300.
     */
    public final int levelToLowPosition(int level) {
        switch (level) {
            case 1:
                return 300;
            case 2:
                return 300;
            case 3:
                return 300;
            case 4:
                return 300;
            case 5:
                return 300;
            case 6:
                return 300;
            case 7:
                return 300;
            case 8:
                return 300;
            case 9:
                return 300;
            case 10:
            default:
                return 300;
        }
    }

    /**
     * The listener ignores its params and icon arguments; the icon comes from the device battery
     * lookup applied to the value.
     */
    public final void registerCaptureListener() {
        DeviceManager.DeviceHolder.get().setBatteryListener((params, value, icon) -> {
            int iconRes = CameraUtils.getCamDeviceBatteryIcon(value);
            view.showExposureValue(iconRes, value);
        });
    }

    /**
     * Each status update is passed to both setOperationActive and updateWorkingMode.
     */
    public final void registerStateListener() {
        DeviceManager.DeviceHolder.get().setStatusListener(state -> {
            setOperationActive(state.isActive());
            updateWorkingMode(state.getWorkingMode());
        });
    }

    @Override
    public void onRefreshRequested(boolean showFunctions) {
        if (showFunctions) {
            loadFunctions();
        }
    }

    /**
     * Only an armed, uncancelled timer is touched. The pending flags and countdownTimer are left
     * as they are, so isCountdownRunning becomes false while the flags still report pending.
     */
    public final void cancelCountdown(boolean isShowStopUi) {
        if (countdownTimer != null && !countdownTimer.isCancelled()) {
            TimerHelper.cancelQuietly(countdownTimer);
            view.hideLoading();
            if (isShowStopUi) {
                // 取消的时候
                view.showStopped();
            }
        }
    }

    /**
     * For example, 25 gives 1000.
     */
    public final int progressToSpeed(int progress) {
        return 40 * progress;
    }

    @Override
    public void onWorkingModeChanged(WorkingMode mode) {
        int resource = CameraUtils.getModeSwitchIcon(mode);
        view.showWorkingModeIcon(resource);
    }

    /**
     * 50 maps to 2048 and each step above it adds 40; 75 gives 3048.
     */
    public final int mapProgressToSpeed(int progress) {
        return ((progress - 50) * 40 + 2048);
    }

    /**
     * A successful result is cached in deviceFunctions, which isMoveSupported reads, and shown by
     * the view.
     */
    public final void loadFunctions() {
        if (isCameraConnected()) {
            DeviceManager.DeviceHolder.get().getFunctions(new ValueCallback2<Functions>() {
                @Override
                public void call(Functions value) {
                    deviceFunctions = value;
                    view.showFunctions(deviceFunctions);
                }

                // The failure callback calls loadFunctions again, so retries go on for as long as
                // the camera stays connected and the request keeps failing.
                @Override
                public void onError2(Throwable t) {
                    // 重试获取功能信息
                    loadFunctions();
                }
            });
        }
    }

    /**
     * The index is progress divided by 16 plus 1, or minus 2 above 50. So 32 gives 3 and 64 gives
     * 2.
     */
    public final int progressToIndex(int progress) {
        int interval = progress / 16;
        int index = interval + 1;
        if (progress > 50) {
            index = interval - 2;
        }
        return index;
    }

    /**
     * The view is marked disconnected only if the device manager also reports no connection.
     */
    @Override
    public void onDisconnected() {
        if (!isCameraConnected()) {
            view.setConnectionState(false);
        }
    }

    /**
     * isReady is cleared first, so it stays false while no camera is connected. The old
     * subscription is disposed before a new one is made, so at most one stays active.
     */
    public final void subscribeWifiState() {
        isReady = false;
        if (wifiStateDisposable != null) {
            wifiStateDisposable.dispose();
            wifiStateDisposable = null;
        }
        if (isCameraConnected()) {
            DeviceManager.DeviceHolder.INSTANCE.getStabilizer().getWifiState().subscribe(new Observer<Boolean>() {
                @Override
                public void onSubscribe(Disposable d) {
                    wifiStateDisposable = d;
                }

                @Override
                public void onNext(@NonNull Boolean ready) {
                    isReady = ready;
                }

                @Override
                public void onError(Throwable e) {
                    isReady = false;
                }

                @Override
                public void onComplete() {

                }
            });
        }
    }

    /**
     * Runs only on a connected BLE-to-Wi-Fi link. Errors are ignored.
     */
    public final void queryConnectedSsid() {
        if (!isCameraConnected() || !isBleToWifi()) {
            return;
        }
        DeviceManager.DeviceHolder.get().getWifiSsid(new ValueCallback2<String>() {
            @Override
            public void call(String ssid) {
                if (!TextUtils.isEmpty(ssid)) {
                    view.showWifiConnected();
                    isStateIdle = false;
                    // Functions are loaded only when the cached setting reports a recognised
                    // brand.
                    if (SettingsCache.isBccBrandRecognized()) {
                        loadFunctions();
                    }
                } else {
                    if (!isStateIdle) {
                        view.showWifiDisconnected();
                        isStateIdle = true;
                    }
                }
            }

            @Override
            public void onError2(Throwable t) {

            }
        });
    }

    public final boolean isCameraConnected() {
        return DeviceManager.isConnected();
    }

    public final boolean isBleToWifi() {
        return DeviceManager.DeviceHolder.get().getConnectionMethod() == ConnectionMethod.BLE_TO_WIFI;
    }

    /**
     * It sends the same record command as stopPreview.
     */
    @Override
    public void resetPreview() {
        if (!isCameraConnected()) {
            return;
        }
        CameraUtils.sendRecordCommand();
    }

    @Override
    public void onValueChanged(Integer value) {
        if (value != null) {
            Logger.log("value = " + value);
            int icon = CameraUtils.getCamDeviceBatteryIcon(value);
            view.showExposureValue(icon, value);
        }
    }

    @Override
    public void switchStreaming(boolean isLive) {
        if (!isCameraConnected()) {
            return;
        }
        DeviceManager.DeviceHolder.get().setStreaming(isLive, null);
    }

    /**
     * Only the SALVE and HOST modes show the live state; other modes are ignored.
     */
    @Override
    public void onBoxWorkingModeChanged(BoxWorkingMode mode) {
        if (mode == BoxWorkingMode.SALVE || mode == BoxWorkingMode.HOST) {
            // 直播监听
            view.showLiveState();
        }
    }

    @Override
    public boolean isWifiReady() {
        return isReady;
    }

    public boolean isCameraAvailable() {
        return DeviceManager.DeviceHolder.get().isCameraAvailable();
    }

    /**
     * This clears the status and battery listeners but leaves the mode-change listener set by
     * subscribeDeviceStatus in place.
     */
    @Override
    public void release() {
        if (countdownTimer != null) {
            TimerHelper.cancelQuietly(countdownTimer);
            countdownTimer = null;
        }
        if (wifiStateDisposable != null) {
            wifiStateDisposable.dispose();
            wifiStateDisposable = null;
        }
        clearListeners();
        DeviceManager.DeviceHolder.get().setBatteryListener(null);
    }

    /**
     * Every state is stored first, so the countdown callbacks see it even when nothing is shown.
     */
    public final void handleRecordingState(TimeLapseState state) {
        timeLapseState = state;
        switch (state.getState()) {
            case TIMELAPSE_PREPARE_START:
                view.showTimelapsePrepare();
                break;
            case TIMELAPSE_RUNNING:
                // Progress and completion are reported only while recording, so type 5 events
                // after a stop change nothing on screen.
                if (isRecording) {
                    view.showTimelapseRunning(state.getLeftoverSeconds(), state.getLeftoverFrames());
                }
                break;
            case TIMELAPSE_COMPLETE:
                if (isRecording) {
                    isRecording = false;
                    view.showTimelapseComplete();
                    timeLapseState = null;
                }
                break;
            case DEVICE_DISCONNECT:
                ToastUtil.show(view.getNonNullContext(), R.string.disconnect_device);
                stopRecordingState();
                break;
            // After its toast, a low firmware version falls through to the stop and error
            // handling.
            case DEVICE_VERSION_LOW:
                ToastUtil.show(view.getNonNullContext(), R.string.firware_hint_low_version);
            case TIMELAPSE_STOP:
            case TIMELAPSE_ERROR:
                stopRecordingState();
                break;
            default:
                // nothing
                break;
        }
    }

    /**
     * The device type is set before the mode listener is registered, then the UI is refreshed,
     * then the status and battery listeners are attached.
     */
    @Override
    public void start() {
        subscribeCamera();
        subscribeDeviceStatus();
        updateRecordingUi();
        updateTimelapseUi();
        registerStateListener();
        registerCaptureListener();
    }

    @Override
    public boolean isStopping() {
        return isCountdownStopPending;
    }

    /**
     * Used for type 3 events while a stop countdown runs; the state is stored before the switch.
     */
    public final void handleStopWaitState(TimeLapseState state) {
        timeLapseState = state;
        switch (state.getState()) {
            case TIMELAPSE_PREPARE_START:
                view.showTimelapsePrepare();
                break;
            case TIMELAPSE_START:
                view.showStartTime(state.getStartTime());
                break;
            case TIMELAPSE_RUNNING:
                if (state.getPhase() == 1) {
                    view.showTimelapseCountdown(state.getLeftoverSeconds(), state.getLeftoverFrames());
                }
                break;
            case TIMELAPSE_COMPLETE:
                // Completion is acted on only if a stop is still pending. It clears that flag and
                // the stored state.
                if (isCountdownStopPending) {
                    timeLapseState = null;
                    isCountdownStopPending = false;
                    view.showTimelapseEnded();
                }
                break;
            case DEVICE_DISCONNECT:
                ToastUtil.show(view.getNonNullContext(), R.string.disconnect_device);
                clearStopPending();
                break;
            // After its toast, a low firmware version falls through to clearStopPending, like stop
            // and error.
            case DEVICE_VERSION_LOW:
                ToastUtil.show(view.getNonNullContext(), R.string.firware_hint_low_version);
            case TIMELAPSE_STOP:
            case TIMELAPSE_ERROR:
                clearStopPending();
                break;
            default:
                // nothing
                break;
        }
    }

    /**
     * Unlike the other two handlers, this one for type 2 events never stores the state.
     */
    public final void handleConnectingState(TimeLapseState state) {
        switch (state.getState()) {
            case TIMELAPSE_PREPARE_START:
                view.showTimelapsePrepare();
                break;
            case TIMELAPSE_START:
                view.showTimelapseStart();
                break;
            case TIMELAPSE_RUNNING:
                view.showTimelapseProgress(state.getLeftoverSeconds(), state.getLeftoverFrames());
                break;
            case TIMELAPSE_COMPLETE:
                // Complete hides the starting UI, while stop and error show stopped. Either way
                // the pending start is cleared only once.
                if (isCountdownStartPending) {
                    isCountdownStartPending = false;
                    view.hideStartingUi();
                }
                break;
            case TIMELAPSE_STOP:
            case TIMELAPSE_ERROR:
                if (isCountdownStartPending) {
                    isCountdownStartPending = false;
                    view.showStopped();
                }
                break;
            default:
                break;
        }
    }

    public final void clearListeners() {
        DeviceManager.DeviceHolder.get().setStatusListener(null);
    }

    @Override
    public void onCommandReceived(int command) {
        switch (command) {
            // Command 29 resets the bind bookkeeping and the view, sets the device type again and
            // queries the SSID.
            case 29:
                retryCount = 0;
                isRequestPending = false;
                view.resetView();
                subscribeCamera();
                queryConnectedSsid();
                break;
            // Command 18 captures the stabilizer for later binds. If any retry happened since the
            // last 29, it also marks the view disconnected.
            case 18:
                stabilizer = DeviceManager.DeviceHolder.get().getStabilizer();
                isRequestPending = false;
                view.showReadyState();
                if (retryCount > 0) {
                    view.setConnectionState(false);
                }
                break;
            default:
                // nothing
                break;
        }
    }

    public final void sendRotation(int power1, int power2, int power3) {
        DeviceManager.DeviceHolder.get().moveToPosition(power1, power2, power3, null);
    }

    /**
     * Tells the connected device to work as a camera; start and command 29 both call this.
     */
    public final void subscribeCamera() {
        if (!isCameraConnected()) {  // 判断设到已连接设备
            return;
        }
        DeviceManager.DeviceHolder.get().setDeviceType(DeviceType.CAMERA, null);
    }

    @Override
    public void setWorkingMode(WorkingMode mode) {
        DeviceManager.DeviceHolder.get().setWorkingMode(mode, null);
    }

    /**
     * The subscriber is given this presenter; nothing is registered while disconnected.
     */
    public final void subscribeDeviceStatus() {
        if (!isCameraConnected()) {
            return;
        }
        DeviceManager.DeviceHolder.get().setModeChangeListener(
                new BlackCardModeChangeSubscriber(this));
    }


    public final void sendSpeed(int speed) {
        DeviceManager.DeviceHolder.get().setSpeed(speed, null);
    }

    /**
     * The ready state needs both the device's camera to be available and the view to allow
     * starting; otherwise the default state is shown.
     */
    public final void updateTimelapseUi() {
        if (isCameraAvailable() && view.canStartTimelapse()) {
            view.showTimelapseReady();
            return;
        }
        view.showDefault();
    }

    // Members that the camera screen (BlackCardCameraFragment) calls, on this presenter's own state.

    public boolean isPanPressed;
    public boolean isTiltPressed;
    // Set when the screen starts a panorama; a finished, stopped or failed capture clears it.
    public boolean isPanoramaStarted;

    /**
     * These four states end a capture; onTimelapseStateChanged uses them to clear
     * isPanoramaStarted.
     */
    public static boolean isCaptureEnd(TimeLapseState.State state) {
        return state == TimeLapseState.State.TIMELAPSE_COMPLETE || state == TimeLapseState.State.TIMELAPSE_STOP
                || state == TimeLapseState.State.TIMELAPSE_ERROR || state == TimeLapseState.State.DEVICE_DISCONNECT;
    }

    /**
     * Pan and tilt follow the plain connection state.
     */
    @Override
    public boolean isPanTiltEnabled() {
        return isDeviceConnected();
    }

    @Override
    public void setPanPressed(boolean pressed) {
        isPanPressed = pressed;
    }

    @Override
    public void setTiltPressed(boolean pressed) {
        isTiltPressed = pressed;
    }

    @Override
    public boolean isPanoramaRunning() {
        return isPanoramaStarted;
    }

    /**
     * The move time-lapse arms its countdown with type 1, so it runs while that stop is pending.
     */
    @Override
    public boolean isMoveTimeLapseRunning() {
        return isCountdownStopPending;
    }

    @Override
    public boolean isParamAdjustable() {
        return isCameraReady();
    }

    @Override
    public boolean isMoveSupported() {
        // Reports false until loadFunctions has stored a result.
        return deviceFunctions != null && deviceFunctions.moveline.isSupported();
    }

    @Override
    public boolean isTimeLapseSupported() {
        return isCameraAvailable();
    }

    @Override
    public void startPanorama() {
        isPanoramaStarted = true;
    }

    @Override
    public void connectBluetooth() {
        // Nothing happens until command 18 has supplied a stabilizer, or while a bind is still
        // pending.
        retryBind();
    }

    /**
     * No white-balance command of this camera is known to the presenter; nothing is sent.
     */
    @Override
    public void onWhiteBalanceClick() {
    }

    /**
     * No saturation command of this camera is known to the presenter; nothing is sent.
     */
    @Override
    public void onSaturationClick() {
    }
}
