/*
 * Declares the MVP contract for the device camera screen: one Presenter and two view interfaces it
 * can drive. View extends MvpView<Presenter> and offers show/hide and setter calls for the
 * shutter, zoom, focus, recording, time-lapse, device list and settings dialog. View2 stands apart
 * and declares its own setPresenter. Presenter extends Playable and receives device events (state,
 * battery, messages, saved media, captured bytes, disconnection) as well as user actions, and
 * exposes state such as the camera mode and connection.
 */
package com.dorratec.zyplay.app.device.dc;

import android.graphics.RectF;
import android.net.Uri;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.dorratec.android.CameraView;
import com.dorratec.zyplay.app.device.dc.data.CameraMode;
import com.dorratec.zyplay.app.device.dc.dialog.DcSettingDialog;

import cam.settings.CameraSettings;

import config.CameraConfigs;

import java.util.List;

import camera.timelapse.TimeLapseParams;
import ui.MvpView;
import ui.Playable;

public interface SybeNixContract {

    /**
     * Four members return a value (isRecording, isPreviewing, getCameraState, getDeviceList) and
     * let the presenter read view state; every other member is a void command.
     */
    public interface View extends MvpView<Presenter> {

        void setCameraMode(final CameraMode mode);

        void stopRecordTimer();

        void setShutterEnabled(final boolean enable);

        void showCountdown();

        void setExposeVisible(final boolean expose);

        void showConnecting();

        void showSettingsButton();

        void updateLayout();

        void showPreviewError();

        /**
         * The hint is a drawable resource id rather than text, with its color passed separately;
         * showHint takes the same pair without the drawable annotation.
         */
        void showStatusTip(@DrawableRes final int hint, final int color);

        void showRecording();

        void hideZoomBar();

        void setRecordImage(@DrawableRes final int res);

        void showModeName(final String mode);

        void showModeMenu();

        void refreshThumbnail();

        void setModeIcon(final int res);

        void setZoomEnabled(final boolean enable);

        void setZoomValue(final float value);

        void hideRecording();

        void setTimerIcon(final int res);

        void hideFocusIndicator();

        void showHint(final int hint, final int color);

        /**
         * Pairs a drawable resource with an int minutes value for the delay control.
         */
        void setDelayIcon(@DrawableRes final int res, final int min);

        void setZoomRange(final int max, final int interval);

        void hideCountdown();

        void showLoading();

        void hideAllPanels();

        /**
         * Focus and zoom animations take a target value, a pixel value and a duration in
         * milliseconds as a long; animateRotation instead takes an int delay.
         */
        void animateFocus(final float value, final float px, final long duration);

        void showFocusIndicator();

        void animateZoom(final float value, final float px, final long duration);

        void animateRotation(final int orientation, final int delay);

        /**
         * addDevice appends a camera configuration, while updateDeviceAt replaces one at a
         * position.
         */
        void addDevice(final CameraConfigs.CameraConfig config);

        void playShutterAnimation();

        void hideConnecting();

        void setGridVisible(final boolean enable);

        void showExposureValue(final double value);

        void showIsoValue(final double value);

        void setMicEnabled(final boolean enable);

        void showTimeLapseView();

        void hideSettingsButton();

        boolean isRecording();

        void showSettingDialog(final DcSettingDialog dialog);

        void showLowBattery();

        void hideLoading();

        void hideTimeLapseView();

        void setShutterImage(@DrawableRes final int image);

        boolean isPreviewing();

        void unlockControls();

        void showZoomBar();

        void setFlashIcon(final int off, final int res);

        void openMedia(final Uri uri);

        int getCameraState();

        /**
         * The thumbnail image is passed as a String, together with an enable flag.
         */
        void showThumbnail(final boolean enable, final String image);

        void lockControls();

        void showStorageFull();

        /**
         * Takes two independent flags, so enabling capture and marking it as running are set
         * separately.
         */
        void setCaptureState(final boolean enable, final boolean capturing);

        void startRecordTimer();

        void showPermissionDenied();

        void showSaveSuccess();

        void showSaveFailed();

        List<CameraConfigs.CameraConfig> getDeviceList();

        void updateDeviceAt(final CameraConfigs.CameraConfig config, final int position);

        void setZoomProgress(final float value);

        void showDisconnected();

        void setFlashMode(final int off);

        void showTimeLapseParams(final TimeLapseParams params);

        void setFocusArea(final RectF rect);

        void hideModeMenu();

        void resetZoom();

        void closePage();
    }

    /**
     * The view as SybeNixFragment implements it and SybeNixPresenter drives it (both name View2).
     */
    public interface View2 {

        /**
         * View2 does not extend MvpView, so it declares setPresenter itself and requires a
         * non-null presenter.
         */
        void setPresenter(@NonNull Presenter presenter);

        void showSettingDialog(DcSettingDialog dialog);

        void setFocus(float delta);

        boolean isRecording();

        void hideFilterView();

        void showAlbumUri(Uri uri);

        void setControlsEnabled(boolean enable, boolean filter);

        void requestRecord();

        void prepareRecording();

        void cancelTracking();

        void resetCameraMode();

        void stopRecordingView();

        /**
         * Both rotate calls receive the previous rotation as well as the new one.
         */
        void rotateRoot(int previousRot, int rot);

        void setDeviceConnected(boolean available);

        void showDeviceList();

        void applyVideoSettings();

        void clearKeepScreenOn();

        void rotateModeView(int previousRot, int rot);

        void addRecordingNode(int seconds, int unk);

        void selectMode(CameraMode mode);

        void resetBrightness();

        void setHdrSelected(boolean hdr);

        void setHdr(boolean isHDR);

        List<CameraConfigs.CameraConfig> getSupportedRecordSizes();

        void toggleFlashMenu();

        void zoomOutStep();

        void zoomInStep();

        boolean isTimeLapseRunning();

        void setZoom(float progress);

        /**
         * The toast is given a rotation along with its string resource id.
         */
        void showToast(int resId, int rotation);

        void animateZoom(float factor, float from, long duration);

        void animateFocus(float factor, float from, long duration);

        void resetTrackingUi();

        void showTrackingUi();

        void updateTrackRect(RectF selection);

        void setFlashMode(int mode);

        void setFlashIcon(int icon, int rId);

        void setFilterIcon(int icon, int rId);

        void startCountDown();

        void takePicture();

        void stopPicture();

        void requestPictureData();

        void setCaptureRate(double rate);

        void showAlbumPath(String icon);

        /**
         * The shutter interval arrives as display text, not as a number.
         */
        void showDelayView(boolean isvisible, String shutterInterval);

        void startRecord(int cached);

        void startPreview();

        void stopPreview();

        /**
         * Time-lapse settings take a frame rate as a double, the same type setCaptureRate uses.
         */
        void applyTimeLapseSettings(double fps);

        void toggleFilterMenu();

        void showPanoramicList();

        void stopPanoramic();

        void hidePanoramicList();

        void startPanoramic();

        void startTimeLapse(TimeLapseParams params);

        void showTimeLapseDialog();

        void setRecordSize(CameraConfigs.CameraConfig config);

        void stopTimeLapse();

        void dismissTimeLapseDialog();

        void applyMovingTimeLapseSettings();

        void applyRecordBitRate();

        void applySlowMotionSettings();

        void setRecordSizeAndFacing(CameraConfigs.CameraConfig config, int id);

        void setZoomIn(boolean single);

        void setZoomOut(boolean single);

        int getPreviewId();

        void setTimer(int value);

        void showOverlayIcon(int icon);

        void updateUi();

        void setGridIcon(int type);

        void showAccessoryDialog();

        void updateModes(int facing);

        void clearRecordingNodes();

        void updateOrientation();

        void openMedia();
    }

    /**
     * Extends Playable, which supplies the start and release methods that ProductChoosePresenter
     * overrides.
     */
    public interface Presenter extends Playable {

        CameraSettings getCameraInfo();

        void onDeviceStateChanged(final int state);

        /**
         * The battery level is a boxed Integer rather than an int.
         */
        void onBatteryChanged(final Integer value);

        void onMessage(final Object data);

        void onVideoSaved(final String path);

        void onMediaSaved(final String path);

        /**
         * Receives the captured image as raw bytes.
         */
        void onCapture(final byte[] data);

        void onDisconnected();

        void onPreviewStarted();

        void showSettingsDialog();

        void onDelayChanged(final int position);

        void onOrientationChanged(final int orientation);

        void onFlashChanged(final int state);

        void toggleOption();

        void onCaptureClicked();

        void onCommand(final Integer state);

        void onShutterSpeedChanged(final String value);

        /**
         * The delay is given in milliseconds, together with the time-lapse parameters and a
         * portrait flag.
         */
        void startShooting(final TimeLapseParams params, final int delayMillis, boolean isPortrait);

        boolean isRecordingEnabled();

        boolean isMicEnabled();

        boolean isConnected();

        void onStartCapture();

        void startCountdown();

        CameraMode getCameraMode();

        void switchResolution();

        void onCancel();

        void startRecording();

        void stopRecording();

        void resumePreview();

        void registerListeners();

        void loadLastMedia();

        /**
         * Binds a CameraView together with the mode it should start in.
         */
        void bindCameraView(final CameraView view , CameraMode cameraMode);

        void connectDevice();

        void onAlbumClicked();
    }
}
