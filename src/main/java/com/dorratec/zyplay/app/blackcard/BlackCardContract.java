/*
 * Defines the two sides of the black-card camera screen. The Presenter takes user actions and
 * device events and answers state queries. View2 is what the presenter drives: panels, countdown,
 * time-lapse progress, Wi-Fi and battery indicators. BlackCardCameraPresenter implements
 * Presenter, and the view it receives in its constructor implements View2.
 */
package com.dorratec.zyplay.app.blackcard;

import androidx.annotation.DrawableRes;

import camera.timelapse.TimeLapseParams;

import com.dorratec.protocol.constants.BoxWorkingMode;
import com.dorratec.protocol.constants.WorkingMode;
import com.dorratec.protocol.core.entities.Functions;
import com.dorratec.protocol.message.bl.wifi.device.WifiStatus;

import ui.ContextProvider;
import ui.MvpView;
import ui.Playable;

public interface BlackCardContract {

    /**
     * The presenter also inherits Playable, which provides the start and release calls that
     * BlackCardCameraPresenter overrides.
     */
    interface Presenter extends Playable {

        boolean isRecording();

        boolean isDeviceBusy();

        void onCancelClicked();

        boolean isDeviceConnected();

        void onTabSelected(int position);

        boolean isStopping();

        boolean isWifiReady();

        /**
         * Type 0 arms a countdown that ends in a start and type 1 one that ends in a stop. params
         * and isAutoStartRecord are passed on to showCaptureStarted for type 0.
         */
        void startCountdown(int type, TimeLapseParams params, boolean isAutoStartRecord);

        void onPreviewRequested();

        void switchStreaming(boolean b);

        void startTimelapse();

        void stopPreview();

        void onTimelapseToggle();

        boolean isCountdownRunning();

        void resetPreview();

        void switchRecording(boolean b);

        void resetTimelapse();

        void setSpeed(int speed);

        /**
         * The implementation reads direction as an angle in degrees and speed as a level, and
         * drops calls within 200 ms of the previous motion command.
         */
        void rotateToAngle(int direction, int speed);

        void onDisconnected();

        void retryBind();

        void onRefreshRequested(boolean needRefresh);

        void setWorkingMode(WorkingMode mode);

        void onPageResumed();

        boolean isCameraReady();

        boolean isOnline();

        /**
         * value is typed Object; the implementation ignores anything that is not a TimeLapseState.
         */
        void onTimelapseStateChanged(Object value);

        void onWifiStatusChanged(WifiStatus status);

        void onDurationChanged(Integer duration);

        void onWorkingModeChanged(WorkingMode mode);

        void onValueChanged(Integer value);

        void onBoxWorkingModeChanged(BoxWorkingMode mode);

        /**
         * The implementation acts only on commands 29 and 18.
         */
        void onCommandReceived(int command);

        // Members the camera screen (BlackCardCameraFragment) calls beyond the ones above.
        boolean isPanTiltEnabled();

        void setPanPressed(boolean pressed);

        void setTiltPressed(boolean pressed);

        boolean isPanoramaRunning();

        boolean isMoveTimeLapseRunning();

        boolean isParamAdjustable();

        boolean isMoveSupported();

        boolean isTimeLapseSupported();

        void startPanorama();

        void connectBluetooth();

        void onWhiteBalanceClick();

        void onSaturationClick();
    }

    /**
     * The presenter's getNonNullContext calls, used for toasts, come from one of the extended
     * interfaces.
     */
    interface View2 extends MvpView<Presenter>,
            ContextProvider {
        void setConnectionState(boolean b);

        /**
         * type takes the presenter's PANEL_MAIN, PANEL_START or PANEL_STOP codes, as does
         * showMode.
         */
        void showPanelState(int type);

        void showDefault();

        void hideLoading();

        void hideStartingUi();

        void showIdle();

        void showLoading();

        void showCountdown(String value);

        void hideCountdown();

        void hideStopUi();

        boolean canStartTimelapse();

        void showTimelapseReady();

        void showTimelapsePrepare();

        void showTimelapseStart();

        void showStartTime(long startTime);

        void showTimelapseCountdown(int leftoverSeconds, int leftoverFrames);

        void showTimelapseProgress(int leftoverSeconds, int leftoverFrames);

        /**
         * The presenter passes its current Wi-Fi readiness flag as isCancelable.
         */
        void showCaptureStarted(TimeLapseParams params, boolean isCancelable, boolean isAutoStartRecord);

        void showStopped();

        void showLiveState();

        void showTimelapseRunning(int leftoverSeconds, int leftoverFrames);

        void showRecordingUi();

        void showCountdownFinished();

        /**
         * The presenter fills batteryLevel with the duration value and an icon from the phone
         * battery lookup.
         */
        void showExposure(@DrawableRes int iconResId, int batteryLevel);

        void showCompleteState();

        /**
         * The presenter fills this from the device battery listener and onValueChanged, with an
         * icon from the device battery lookup.
         */
        void showExposureValue(@DrawableRes int iconRes, int batteryLevel);

        void showFunctions(Functions functions);

        void showCameraSettings(TimeLapseParams params);

        void showWifiDisconnected();

        void showTimelapseComplete();

        void showReadyState();

        void showMode(int type);

        void showWorkingMode(WorkingMode workingMode);

        void showWifiConnected();

        void showWorkingModeIcon(@DrawableRes int iconRes);

        void showTimelapseEnded();

        void showProgress(int progress);

        void showIndexPanel();

        void resetView();

        void hideSubPanel();

        // Members the camera screen implements beyond the ones above.
        void startPanoramaCapture(TimeLapseParams params);

        void showBluetoothConnected();

        void showBluetoothDisconnected();

        void showJumpToCraneDialog();

        void showCameraModeButton();

        void hideCameraModeButton();

        void showError(int resId);

        void showExitDialog(int type);

        void endShooting(int type);

        void showWifiButton();

        void closePage();
    }

}
