/*
 * Defines the pair of interfaces through which a camera screen's presenter and view talk to each
 * other. Presenter receives user actions (shutter, flash, mode, delay, tracking), device callbacks
 * (platform status, remote commands, battery, messages) and save results, and reports mode,
 * settings and connection state. View2 lists the screen operations a presenter can drive, from
 * zoom, focus animation and recording control to dialogs and icon updates. Neither interface holds
 * state or fixes a call order; they are tied together because View2 extends BaseView parameterized
 * with this Presenter.
 */
package com.dorratec.zyplay.app.device.dc;

import android.graphics.RectF;
import android.net.Uri;

import androidx.annotation.DrawableRes;

import ptz.CameraState;

import com.dorratec.android.CameraView;
import com.dorratec.zyplay.app.device.dc.data.CameraMode;
import com.dorratec.zyplay.app.device.dc.dialog.DcSettingDialog;

import java.util.List;

import app.logging.BaseView;
import app.logging.ManagedComponent;

import cam.settings.CameraSettings;

import app.timelapse.TimelapseParams;

public interface CameraContract {
    /**
     * Extends ManagedComponent, so an implementation carries that contract alongside these camera
     * callbacks.
     */
    interface Presenter extends ManagedComponent {

        /** 获取当前状态 */
        CameraMode getCameraMode();

        void onShutterSpeedSelected(String shutterSpeed);

        /**
         * 存储图片
         *
         * @param data 数据
         */
        void saveImage(byte[] data);

        void showControls();

        void hideControls();

        void onShutterPressed();

        void updateShutterButton();

        void onFlashOptionSelected(int flash);

        void toggleFlashOverride();

        void showSettingsDialog();

        /**
         * Takes the CameraView as well as the target mode, so the presenter can act on that view
         * directly while switching.
         */
        void onModeSelected(CameraView view, CameraMode mode);

        void onOrientationChanged(int last);

        void refreshPreview();

        void onVideoSaved(String path);

        void onImageSaved(String path);

        void onCameraClosed();

        void loadLatestThumbnail();

        void switchCamera();

        void onDelayOptionSelected(int time);

        void startDelayedShot();

        /**
         * Bundles a TimelapseParams with a progress value and a speedMode flag; no range for
         * progress is fixed here.
         */
        void startMovingDelay(TimelapseParams shootParams, int progress, boolean speedMode);

        boolean isPortraitOrientation();

        boolean isTracking();

        void toggleTracking();

        void onDeviceStateChanged(int platformStatus);

        /**
         * cmdId is a boxed Integer, so null is a legal argument and unboxing it would throw
         * NullPointerException.
         */
        void onRemoteCommand(Integer cmdId);

        /**
         * Boxed like cmdId, so battery must be checked for null before numeric use.
         */
        void onBatteryChanged(Integer battery);

        /**
         * data is an untyped Object; implementations must check its runtime type before casting or
         * risk ClassCastException.
         */
        void onDeviceMessage(Object data);

        void unregisterListeners();

        CameraSettings getSettings();

        boolean isConnected();
    }

    /**
     * Parameterizing BaseView with this Presenter binds every View2 to the Presenter above.
     */
    interface View2 extends BaseView<Presenter> {

        void setZoomGestureActive(boolean toEnable);

        void showMessage(int messageId, int duration);

        void showOverlayImage(@DrawableRes int id);

        void onAlbumUriReady(Uri uri);

        void hideSystemUi();

        void setTrackRect(RectF rect);

        void onRecordStopped(int code);

        void onRecordStart();

        void onAlbumPathReady(String path);

        void onRecordRateChanged(double timeLapseInterval);

        void resetCaptureRate();

        void onSlowMotionRate(double slowRate);

        void releaseCameraPreview();

        List<CameraState.MediaSize> getRecordSizes();

        void clearPanoramic();

        int getPreviewId();

        void applyTimeLapseParams(TimelapseParams timeLapseParams);

        void setSlowMotionParams();

        void onCameraFacingChanged(int facing);

        /**
         * is43 is a separate flag, so callers supply both values on every call.
         */
        void setControlsEnabled(boolean enabled, boolean is43);

        void showTimeLapseDialog();

        void dismissTimeLapseDialog();

        void showAccessoryDialog();

        void showBleDevices();

        void onTrackingReset();

        void setZoom(float rate);

        void setZoomGesture(boolean enabled);

        void restoreCaptureSettings();

        void restoreRecordSettings();

        void showHint(int stringRes, int gravity);

        void animateAutoFocus(float x, float y, long duration);

        void setPhotoControlSingle();

        void startPhotoBurst();

        boolean isTimeLapseActive();

        boolean isRecording();

        void stopTimeLapse();

        void zoomOut();

        void zoomIn();

        void animateZoom(float start, float end, long duration);

        void onPreviewDone();

        void resetModeView();

        void showTrackingUi();

        void resetTrackingUi();

        void setPhotoBurstControl();

        void setExtraIcon(@DrawableRes int id);

        void setFpsSize(CameraState.MediaSize size);

        /**
         * Takes an int index alongside the MediaSize, both supplied by the caller.
         */
        void setRecordSize(CameraState.MediaSize size, int index);

        void setModeSelection(CameraMode mode);

        void toggleSettingsPanel();

        void setModeIcon(int moduleIconRes, int offsetRes);

        void setFlashOption(@DrawableRes int flashIconRes, int flashValue);

        void setShutterIcon(@DrawableRes int iconRes, int state);

        void startPanoramicRecording();

        void setAfValue(float af);

        void onOrientationChanged();

        void toggleFlashGroup();

        void setStatusBarHidden();

        void setNodeDuration(int wantDelay, int defDelay);

        void initData();

        void showSettingDialog(DcSettingDialog dialog);

        void stopPanoramicRecording();

        void setHdrSelected(boolean enabled);

        void onPanoramicStart();

        void onHdrChanged(boolean hdrEnabled);

        void stopPreview();

        void onTrackingStarted();

        void stopTracking();

        void setFlashMode(int flashMode);

        void onPanoramicEnd();

        void onConnectionChanged(boolean showSuccess);

        void onShutterIntervalChanged(boolean showExtraName, String name);
    }
}
