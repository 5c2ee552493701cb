/*
 * Drives a camera screen that works with a handheld stabilizer: it turns device key presses,
 * connection events, settings choices and captured image bytes into calls on the `View2` it was
 * built with. `start()` creates the media loader and adds the device and event listeners, which
 * `stopTimelapse()` removes again. Key presses enter through `setIsoValue`, are remapped per model
 * by `mapCommand`, then go by key group to `handleCameraCommand` or `handleShutterCommand`. Those
 * handlers check `cameraMode`, `panoramicShooting` and the view's preview state before acting.
 * Flash, timer, HDR and interval choices are written to the `CameraSettings2` singleton and the
 * matching icons are refreshed. Saved photos are counted against `BURST_LIMIT` while burst mode is
 * on.
 */
package com.dorratec.zyplay.app.device.dc;

import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Size;

import app.muxer.Logger;
import utils.MediaColumns;
import utils.RecordGuard;

import com.dorratec.android.CameraView;
import com.dorratec.common.util.FileUtils;
import com.dorratec.common.util.FileUtils2;
import com.dorratec.common.util.MediaGroup;
import com.dorratec.common.util.MediaScanner;
import com.dorratec.device.DeviceManager;
import com.dorratec.device.Stabilizer;
import com.dorratec.protocol.constants.Model;
import com.dorratec.protocol.message.bl.otherevent.DeviceType;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.camera.CameraHelper;
import com.dorratec.zyplay.app.camera.CameraHelper2;
import com.dorratec.zyplay.app.data.db.entities.Media;
import com.dorratec.zyplay.app.device.dc.data.CameraMode;
import com.dorratec.zyplay.app.device.dc.dialog.DcSettingDialog;

import cam.settings.CameraSettings;
import app.camera.store.CameraSettings2;

import mediastore.MediaNotifier;

import listener.DeviceListener;

import media.DataResource;

import preset.CameraPreset;

import info.CameraInfo;

import appcontext.AppContext;

import gimbal.JoystickEvent;
import camera.timelapse.TimeLapseParams;

import repository.MediaRepository;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class CameraPresenter implements SybeNixContract.Presenter {

    /**
     * Set once in the constructor; every visible effect of this presenter goes through it.
     */
    private SybeNixContract.View2 view;
    /**
     * Set true only by `resetUi` after its preview, orientation and connection checks pass, and
     * cleared by `startPreview`. `isRecordable` reports it, and panoramic `reconnect` is blocked
     * while it is true.
     */
    private boolean connecting;
    /**
     * Changed by `selectMode` (refused while previewing) and by `attachView` (unconditional).
     */
    private CameraMode cameraMode = CameraMode.MODE_TAKE_VIDEO;
    /**
     * Orientation code 0 to 3, which picks the rotation pair in `rotateView` and
     * `rotateCaptureView`. Codes 0 and 2 make `isFormatting` true and make `resetUi` refuse to
     * start.
     */
    private int orientation = 3;
    /**
     * One of 0, 3, 5 or 10 from the timer presets, and reloaded from `CameraSettings2` in `start`.
     */
    private int delaySeconds = 0;
    /**
     * Non-null only while the 5 second timer from `takePhoto` is pending. That null check keeps a
     * second timer from starting, and `cancelCountdown2` disposes it early.
     */
    private Disposable countdownDisposable;
    /**
     * Interval in seconds from `applyConfig`, e.g. 2000 ms becomes 2.0. `applyMode` then shows an
     * EV of 1/2.0 = 0.5; while it is still 0.0 the division yields Infinity rather than throwing.
     */
    private double intervalSeconds;
    /**
     * Whole seconds, truncated: 90500 ms becomes 90, and `cancelCountdown` multiplies back to
     * 90000 ms, so the fraction is lost.
     */
    private int durationSeconds;
    private int pointCount;

    /**
     * Only released through `disposeRecording`, which `release` calls.
     */
    private Disposable recordDisposable;
    /**
     * Set by `applyConfig`. When true, `takePhoto` may start its timer, and `setConfig` states 3
     * and 4 make extra view calls.
     */
    private boolean closeScreen;
    /**
     * Raised and cleared by the device states in `setFrameRate`; several key handlers refuse to
     * act while it is raised.
     */
    private boolean panoramicShooting;
    private boolean burstMode;
    /**
     * Photos saved since burst mode was last switched; `sendCommand` stops burst mode when this
     * reaches `BURST_LIMIT`.
     */
    private int burstCount = 0;

    /**
     * Null until `start()` runs; `takeBurst` does nothing while it is null.
     */
    private DataResource mediaLoader;


    /**
     * en:max 20 Photo burst
     * 最多连拍20张
     */
    public static final int BURST_LIMIT = 20;

    /**
     * Hands itself to the view at once, so the view can call back into this presenter from then
     * on.
     */
    public CameraPresenter(SybeNixContract.View2 view) {
        this.view = view;
        view.setPresenter(this);
    }

    /**
     * Only key group 0 on the SMOOTHQ2 or CRANE_M2 models is remapped; every other group or model
     * returns the event unchanged. Example: CRANE_M2, group 0, event 12 becomes 35, which
     * `handleCameraCommand` sends to `shoot()`. A result of -1 matches no case in either handler,
     * so it is ignored.
     */
    private Integer mapCommand(Model model, int group, int event) {
        switch (group) {
            case 0:
                switch (model) {
                    case SMOOTHQ2:
                        return mapSmoothCommand(event);
                    case CRANE_M2:
                        return mapCraneCommand(event);
                    default:
                        break;
                }
                break;
        }
        return event;
    }

    // -1 marks a key that is already handled here
    private Integer mapSmoothCommand(int event) {
        // On SMOOTHQ2, event 34 is dropped and event 35 arrives as 34, so it takes the 34 path in
        // `handleCameraCommand` instead of `shoot()`.
        int value = event;
        switch (event) {
            case 34:
                value = -1;
                break;
            case 35:
                value = 34;
                break;
            default:
                break;
        }
        return value;
    }

    /**
     * 12 becomes 35 and 13 becomes 12. Events 31 and 32 act on the view right here during mapping
     * and then return -1, so the handler that follows does nothing more with them.
     */
    private Integer mapCraneCommand(int event) {
        int value = event;
        switch (event) {
            case 12:
                value = 35;
                break;
            case 13:
                value = 12;
                break;

            case 31:
                value = -1;
                view.setRecordingEnabled(true);
                break;

            case 32:
                value = -1;
                view.setHdrEnabled(true);
                break;

            default:
                break;
        }
        return value;
    }

    /**
     * `onConnected` and `onReady` both run `registerDevice`, so the grid and battery callback are
     * set up whichever event arrives. Disconnect and connection failure hide the grid.
     */
    private final DeviceListener deviceListener = new DeviceListener() {
        @Override
        public void onConnected(Stabilizer stabilizer) {
            registerDevice();
        }

        @Override
        public void onDisconnected(Stabilizer stabilizer) {
            view.setGridVisible(false);
            // The unconnected hint and `hideLoading` are shown only if `resetUi` had started a
            // session that `startPreview` has not yet ended.
            if (connecting) {
                view.setResolution(R.string.camera_hint_unconnected, orientation);
                view.hideLoading();
            }
        }

        @Override
        public void onConnectFailed(Throwable t, Stabilizer stabilizer) {
            view.setGridVisible(false);
        }

        @Override
        public void onReady(Stabilizer stabilizer) {
            registerDevice();
        }
    };
    /**
     * Any stabilizer event brings the seekbar back into view.
     */
    private final Stabilizer.EventAdapter stabilizerListener =
            new Stabilizer.EventAdapter() {
                @Override
                public void onEvent() {
                    view.showSeekbar();
                }
            };


    /**
     * Gives way while a panorama is shooting or while the view is previewing; otherwise it only
     * calls `showDisconnected`.
     */
    private void shoot() {
        if (isPanoramicActive()) return;

        if (isRecording()) {
            return;
        }
        view.showDisconnected();
    }

    /**
     * A mode change is ignored while the view is previewing, so `cameraMode` keeps its value for
     * the capture in progress.
     */
    private void selectMode(CameraMode cameraMode) {
        if (isRecording()) {
            return;
        }
        this.cameraMode = cameraMode;
        view.showCameraMode(cameraMode);
    }

    @Override
    public void takePhoto() {
        // Acts only when screen-off was chosen in `applyConfig` and the view is recording. After 5
        // seconds it calls `showBatteryLow` on the main thread. A call while a timer is already
        // pending does nothing.
        if (closeScreen && view.isRecording()) {
            if (countdownDisposable == null) {
                view.showRecordingStarted();
                Observable.timer(5, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<Long>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                // The disposable is stored at subscription, before the timer
                                // fires, so the null guard takes effect at once and
                                // `cancelCountdown2` can stop it.
                                countdownDisposable = d;
                            }

                            @Override
                            public void onNext(Long aLong) {

                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onComplete() {
                                view.showBatteryLow();
                                // Clearing the field lets the next `takePhoto` start a new timer.
                                countdownDisposable = null;
                            }
                        });
            }
        }
    }

    /**
     * Called from `reconnect` in photo mode: no delay calls `hideGrid`, any delay calls
     * `onCameraReady`.
     */
    private void takeDelayedPhoto() {
        if (delaySeconds == 0) {
            view.hideGrid();
        } else {
            view.onCameraReady();
        }
    }

    @Override
    public void changeMode(int deviceOrientation) {
        // A repeated orientation is skipped. The new value is stored before rotating, because
        // `rotateCaptureView` and `resetUi` read the stored field later.
        if (orientation == deviceOrientation) {
            return;
        }
        orientation = deviceOrientation;
        view.hideTopBar();
        rotateView(orientation);
    }

    /**
     * `showLoading` comes first for every mode. Modes without a case return before `onPhotoTaken`,
     * so in photo and panoramic mode only `showLoading` runs.
     */
    private void applyMode(CameraMode cameraMode) {
        view.showLoading();
        switch (cameraMode) {
            case MODE_TAKE_VIDEO:
                view.showConnecting();
                break;
            case MODE_DELAY:
                view.showStopped();
                break;
            case MODE_MOVING_DELAY:
                // an interval of 1/30 s shows the stored exposure time instead of an EV value
                if (intervalSeconds == 0.03333333507180214) {
                    // The exposure lookup takes `view.getBatteryLevel()` as its argument, the same
                    // value `getStatus` passes.
                    view.setShutterSpeed(CameraSettings2.Holder.getInstance().getExposureTime(view.getBatteryLevel()));
                } else {
                    // Example: an interval of 0.5 s gives `setEv(2.0)`.
                    view.setEv(1/intervalSeconds);
                }
                break;
            case MODE_SLOW_MOTION:
                view.showHint();
                break;
            default:
                return;
        }
        view.onPhotoTaken();
    }

    @Override
    public boolean isRecordable() {
        return connecting;
    }

    @Override
    public void onPresetSelected(int viewId) {
        // An unknown view id returns before anything is stored, so the saved delay and the icon
        // stay as they were.
        switch (viewId) {
            case R.id.rb_delay_close:
                delaySeconds = 0;
                break;
            case R.id.rb_delay_3:
                delaySeconds = 3;
                break;
            case R.id.rb_delay_5:
                delaySeconds = 5;
                break;
            case R.id.rb_delay_10:
                delaySeconds = 10;
                break;
            default:
                return;
        }
        // Storing it in settings is what lets `start()` restore the same delay later.
        CameraSettings2.Holder.getInstance().setTimerDelay(delaySeconds);
        updateTimerIcon(delaySeconds);
    }

    @Override
    public void startPreview() {
        connecting = false;
        view.hideLoading();
    }

    @Override
    public void renameDevice(String obj) {
        obj = obj.replace("s", "");
        double shutterTime;
        if (obj.equals("1/2")) {
            shutterTime = 1 / 2.0D;
        } else {
            shutterTime = Double.valueOf(obj).doubleValue();
        }
        CameraSettings2.Holder.getInstance().setIntervalRate(1 / shutterTime);
        CameraSettings2.Holder.getInstance().setIntervalText(obj);
    }

    private void setBurst(boolean enabled) {
        // Enabling is refused while previewing, but disabling always works. Both paths reset the
        // count to 0.
        if (enabled) {
            if (!isRecording()) {
                this.burstCount = 0;
                this.burstMode = true;
                view.hideProgress();
            }
        } else {
            this.burstCount = 0;
            this.burstMode = false;
            view.showShutterFlash();
        }
    }

    private void onResolutionSelected(CameraPreset.CameraSetting setting) {
        // slow motion always uses 1280x720
        if (cameraMode == CameraMode.MODE_SLOW_MOTION) {
            // The chosen setting is discarded and a new 1280x720 setting with an empty label is
            // sent instead.
            view.setVideoSetting(new CameraPreset.CameraSetting(new Size(1280, 720), ""));
        } else {
            view.setVideoSetting(setting);
        }
    }

    /**
     * Registered as the battery callback in `registerDevice`; a null reading is skipped.
     */
    private void onBatteryValue(Integer value) {
        if (value != null) {
            Logger.d("value = " + value);
            int icon = CameraHelper.getButtonBatteryIcon(value);
            view.setModeIcon(icon);
        }
    }

    @Override
    public void setAperture(Integer value) {
        // Same null check and icon mapping as `onBatteryValue`.
        if (value == null) {
            return;
        }
        Logger.d("battery = " + value);
        int icon = CameraHelper.getButtonBatteryIcon(value);
        view.setModeIcon(icon);
    }

    @Override
    public CameraInfo getStatus() {
        // Builds a fresh snapshot from the two settings singletons. The level is read from the
        // view once, so `cameraSetting` and `exposureTime` are looked up with the same value.
        CameraInfo cameraInfo = new CameraInfo();
        int battery = view.getBatteryLevel();
        cameraInfo.videoQuality = CameraSettings.CameraSettingsHolder.getInstance().getVideoQuality();
        cameraInfo.flashMode = CameraSettings2.Holder.getInstance().getFlashMode();
        cameraInfo.gridMode = CameraSettings2.Holder.getInstance().getGridMode();
        cameraInfo.whiteBalance = CameraSettings2.Holder.getInstance().getWhiteBalance();
        cameraInfo.cameraSetting = CameraSettings2.Holder.getInstance().getCameraSetting(battery);
        cameraInfo.iso = CameraSettings2.Holder.getInstance().getIso();
        cameraInfo.ev = CameraSettings2.Holder.getInstance().getEv();
        cameraInfo.exposureTime = CameraSettings2.Holder.getInstance().getExposureTime(battery);
        cameraInfo.hdrEnabled = CameraSettings2.Holder.getInstance().isHdrEnabled();
        cameraInfo.shutterMode = CameraSettings2.Holder.getInstance().getShutterMode();
        return cameraInfo;
    }

    @Override
    public void setFrameRate(int value) {
        // Case 2 calls `takeBurst`, which reloads media and shows the newest thumbnail. Case 7
        // schedules that call after 200 ms.
        Logger.d("state = " + value);
        switch (value) {
            // State 1 sets panoramicShooting and states 2, 4, 5 and 6 clear it. State 7 and
            // unknown values leave it unchanged.
            case 1:
                panoramicShooting = true;
                view.hideHint();
                if (cameraMode == CameraMode.MODE_PANORAMIC) {
                    view.setSlotIcon(R.drawable.btn_panoramic_view_pressed);
                }
                view.setToggleStates(false, false);
                break;
            case 2:
                panoramicShooting = false;
                view.showPowerOff();
                if (cameraMode == CameraMode.MODE_PANORAMIC) {
                    view.setSlotIcon(R.drawable.btn_taking_pictures_normal);
                }
                takeBurst();
                view.setToggleStates(true, false);
                break;
            case 4:
                panoramicShooting = false;
                view.showPowerOff();
                view.setSlotIcon(R.drawable.btn_taking_pictures_normal);
                view.setToggleStates(true, false);
                view.setResolution(R.string.panoramic_stop, orientation);
                break;
            case 5:
                panoramicShooting = false;
                view.setResolution(R.string.disconnect_device, orientation);
                break;
            case 6:
                panoramicShooting = false;

                view.setResolution(R.string.firware_hint_low_version, orientation);
                break;
            case 7:
                // `new Handler()` binds to the calling thread's Looper, so this state must arrive
                // on a thread that has one.
                new Handler().postDelayed(() -> takeBurst(),200);
                break;
            default:
                break;
        }
    }

    @Override
    public void stopRecording() {
        // Only tells the view to show its countdown; no capture state changes here.
        view.showCountdown();
    }

    @Override
    public void startRecording() {
        // Checks the view's sizes for exact 1280x720, 1920x1080 and 3840x2160 matches; other sizes
        // set no flag, and a null or empty list leaves all three false. The dialog's choice comes
        // back through `onResolutionSelected`.
        List<CameraPreset.CameraSetting> items = view.getItems();
        boolean is720 = false, is1080 = false, is4K = false;
        if (items != null && items.size() > 0) {
            for (CameraPreset.CameraSetting cameraSetting : items) {
                if (cameraSetting.size.getHeight() == 720 && cameraSetting.size.getWidth() == 1280) {
                    is720 = true;
                }
                if (cameraSetting.size.getHeight() == 1080 && cameraSetting.size.getWidth() == 1920) {
                    is1080 = true;
                }
                if (cameraSetting.size.getHeight() == 2160 && cameraSetting.size.getWidth() == 3840) {
                    is4K = true;
                }
            }
        }

        DcSettingDialog dialog = DcSettingDialog.newInstance(view.getBatteryLevel(), is720, is1080, false, is4K, this::onResolutionSelected);
        view.showSettingDialog(dialog);
    }

    @Override
    public void pausePreview() {
        // Flips the stored HDR flag and mirrors it to the white-balance lock.
        boolean hdr = !CameraSettings2.Holder.getInstance().isHdrEnabled();
        CameraSettings2.Holder.getInstance().setHdrEnabled(hdr);
        view.setWhiteBalanceLock(hdr);
        // 打开HDR的情况下，flash只能为off
        if (hdr) {
            // Setting flash to mode 0 keeps HDR and flash exclusive, the mirror of `setTimer`,
            // which turns HDR off for any nonzero flash mode.
            CameraSettings2.Holder.getInstance().setFlashMode(0);
            updateFlashIcon(0);
            view.setIso(0);
        }
    }

    @Override
    public void stopPreview() {
        // The argument is 0 when the level is 1 and 1 for any other level. The stored exposure
        // time overwrites the one in the fetched setting before the view shows it, and the capture
        // view is then rotated for the stored orientation.
        int battery = !isFrontCamera() ? 1 : 0;
        CameraPreset.CameraSetting cameraSetting = CameraSettings2.Holder.getInstance().getCameraSetting(battery);
        cameraSetting.setExposureTime(CameraSettings2.Holder.getInstance().getExposureTime(battery));
        view.setItemSelected(cameraSetting, battery);
        view.setTimerSeconds(battery);
        rotateCaptureView();
    }

    @Override
    public void sendCommand(final byte[] data) {
        // Both arguments to `saveImageToGallery` are the same array. The file is written on the io
        // scheduler and the result handled on the main thread; a failed save only logs and does
        // not count toward the burst.
        Observable.just(data)
                .flatMap(bytes -> saveImageToGallery(data, bytes))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Uri>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Uri uri) {
                        // Example: the 20th save in burst mode makes the count 20, so
                        // `setBurst(false)` ends the burst and resets the count to 0.
                        if (burstMode) {
                            burstCount++;
                            if (burstCount >= BURST_LIMIT) {
                                Logger.d("达到连拍上限");
                                setBurst(false);
                            }
                        }
                        // This scan runs in addition to the `MediaNotifier` call already made in
                        // `saveImageToGallery`.
                        String localPath = FileUtils2.getPath(uri);
                        // 发送通知图库更新
                        MediaScanner.scanFile(AppContext.getInstance().getContext(), localPath);
                        view.showThumbnail(uri);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.e("Save image failed");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void setConfig(Object object) {
        // Branches on runtime type: Integer states 3, 4 and 10, and joystick types 1 to 4. Any
        // other object or value is ignored.
        if (object instanceof Integer) {
            int value = (Integer) object;
            switch (value) {
                case 3:
                    applyMode(cameraMode);
                    if (closeScreen) {
                        view.showBatteryLow();
                    }
                    break;
                case 4:
                    view.setToggleStates(true, false);
                    toggleRecording();
                    // Any pending timer is disposed after the toggle. With screen-off on,
                    // `showRecordingStarted` is called here as well.
                    cancelCountdown2();
                    if (closeScreen) {
                        view.showRecordingStarted();
                    }
                    break;
                case 10:
                    view.setResolution(R.string.device_ble_hint_error, orientation);
                    // The literal is autoboxed to Integer, so the recursive call takes the state 4
                    // branch.
                    setConfig(4);
                    break;
                default:
                    break;
            }
        }
        else if (object instanceof JoystickEvent) {
            JoystickEvent cd = (JoystickEvent) object;
            // Types 1 and 2 pass a single value; types 3 and 4 pass pan, tilt and roll.
            int event = cd.getType();
            switch (event) {
                case 1:
                    view.setZoom(cd.getValue());
                    break;
                case 2:
                    view.showZoomLevel(cd.getValue());
                    break;
                case 3:
                    view.showPanProgress(cd.getPan(), cd.getTilt(), cd.getRoll());
                    break;
                case 4:
                    view.animateFocus(cd.getPan(), cd.getTilt(), cd.getRoll());
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * The name comes from `CameraHelper2` with a "PIC" prefix and a "jpeg" extension. A failed
     * write returns an error Observable with IOException, and any exception thrown here reaches
     * the same `onError` in `sendCommand` through `flatMap`.
     */
    public static ObservableSource<Uri> saveImageToGallery(byte[] data, byte[] originData) throws Exception {
        Uri uri = FileUtils.createUri(CameraHelper2.createFileName("PIC", "jpeg"));
        if (FileUtils2.writeBytes(AppContext.getInstance().getContext(), data, uri)) {
            // 发送通知图库更新
            MediaNotifier.getInstance().notifyMedia(AppContext.getInstance().getContext(), uri);
            return Observable.just(uri);
        }
        return Observable.error(new IOException("Save image failed"));
    }

    @Override
    public void resumePreview() {
        view.hideMenu();
    }

    @Override
    public void setName(String path) {
        // The UI is reset before the empty check, so it is reset even for a null or empty path;
        // `TextUtils.isEmpty` treats null as empty.
        resetUi2();
        if (TextUtils.isEmpty(path)) {
            return;
        }

        FileUtils2.scanUri(Uri.parse(path));
    }

    @Override
    public void startTimelapse() {
    }

    @Override
    public void stopTimelapse() {
        DeviceManager.getInstance().removeDeviceListener(deviceListener);
        DeviceManager.DeviceManagerHolder.getInstance().removeEventListener(stabilizerListener);
    }

    @Override
    public CameraMode getCameraMode() {
        return cameraMode;
    }

    @Override
    public void setIsoValue(Integer i) {
        // Entry point for device key presses. The model and key group are read first, and the
        // event is unboxed for `mapCommand`, so a null `i` throws here. Group 4 events reach
        // `handleShutterCommand` unchanged, and groups other than 0 and 4 are dropped.
        Integer input = mapCommand(DeviceManager.getInstance().getCurrentDevice().model, DeviceManager.getKeyGroup(), i);
        int group = DeviceManager.getKeyGroup();
        switch (group) {
            case 0:
                handleCameraCommand(input);
                break;
            case 4:
                handleShutterCommand(input);
                break;
            default:
                break;
        }
    }

    private boolean isDelayOrMovingMode() {
        // True only while previewing in one of the two time-lapse modes; the key handlers use it
        // to refuse mode switches and shots.
        return view.isPreviewing() && (cameraMode == CameraMode.MODE_DELAY || cameraMode == CameraMode.MODE_MOVING_DELAY);
    }

    @Override
    public boolean isConnected() {
        return DeviceManager.isConnected();
    }


    @Override
    public void disconnect() {
        view.hideSettingDialog();
    }

    private boolean isFrontCamera() {
        // Reads `getBatteryLevel()` as the camera-facing flag; `stopPreview` turns it into its 0/1
        // argument.
        return view.getBatteryLevel() == 1;
    }

    @Override
    public void applyConfig(TimeLapseParams params, int pointCount, boolean closeScreen) {
        // The toggles are set before the connection check, so they change even when the call then
        // stops at the unconnected hint.
        view.setToggleStates(false, cameraMode == CameraMode.MODE_DELAY);
        if (!isConnected()) {
            view.setResolution(R.string.camera_hint_unconnected, orientation);
            return;
        }
        // Milliseconds become seconds, e.g. interval 500 ms gives 0.5 and duration 60000 ms gives
        // 60.
        this.intervalSeconds = params.getInterval() / 1000D;
        this.durationSeconds = (int) (params.getDuration() / 1000);
        this.pointCount = pointCount;
        this.closeScreen = closeScreen;
        view.showSensorInfo(params);
    }

    @Override
    public void cancelCountdown() {
        // The pressed icon follows the mode, with video as the fallback. Moving delay shows point
        // count and duration in ms; the other modes dismiss the menu.
        int resId;
        switch (cameraMode) {
            case MODE_TAKE_VIDEO:
            case MODE_SLOW_MOTION:
                resId = R.drawable.btn_video_pressed;
                break;
            case MODE_MOVING_DELAY:
            case MODE_DELAY:
                resId = R.drawable.btn_time_lapse_photography_pressed;
                break;
            default:
                resId = R.drawable.btn_video_pressed;
                break;
        }
        view.setSlotIcon(resId);
        view.setToggleStates(false, cameraMode == CameraMode.MODE_DELAY);
        if (cameraMode == CameraMode.MODE_MOVING_DELAY) {
            Logger.d("mDurationTime = " + durationSeconds);
            view.setFrameSize(pointCount, durationSeconds*1000);
        } else {
            view.dismissMenu();
        }
    }

    @Override
    public void takeBurst() {
        // Needs `start()` first. The loader is reset before each load.
        if (mediaLoader == null) return;
        mediaLoader.reset();
        mediaLoader.load(new DataResource.LocalMediaCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onLoaded(MediaGroup<String, Media> data) {
                // All groups are flattened into one list and the first entry becomes the
                // thumbnail; an empty result changes nothing.
                ArrayList<Media> copy = new ArrayList<>();
                for (List<Media> mediaList : data.values()) {
                    copy.addAll(mediaList);
                }
                if (copy.size() > 0) {
                    Media media = copy.get(0);
                    view.showThumbnail(media.uri);
                }
            }
        }, mediaColumns);
    }

    private void registerDevice() {
        // Runs on every connect and ready event. It shows the grid, sets the device type to phone
        // and registers `onBatteryValue` for battery readings.
        view.setGridVisible(true);
        DeviceManager.getInstance().setDeviceType(DeviceType.PHONE, null);
        DeviceManager.DeviceManagerHolder.getInstance().registerCallback(this::onBatteryValue);
    }

    /**
     * Instance field initializers run before the constructor body, so this is filled before
     * `takeBurst` can use it, even though it is declared later.
     */
    private final String[] mediaColumns = MediaColumns.projection();

    @Override
    public void setTimer(int value) {
        int mode;
        switch (value) {
            case R.id.rb_flash_open:
                mode = 1;
                break;
            case R.id.rb_flash_auto:
                mode = 2;
                break;
            case R.id.rb_flash_close:
                mode = 0;
                break;
            case R.id.rb_flash_bright:
                mode = 3;
                break;
            default:
                return;
        }
        CameraSettings2.Holder.getInstance().setFlashMode(mode);
        updateFlashIcon(mode);
        // The view also gets the raw mode number through `setIso`.
        view.setIso(mode);
        // 闪光灯开启，则关闭HDR
        if (mode != 0) {
            CameraSettings2.Holder.getInstance().setHdrEnabled(false);
            view.setWhiteBalanceLock(false);
        }
    }

    @Override
    public boolean isFormatting() {
        // True for orientations 0 and 2, the same two that `resetUi` rejects.
        return orientation == 0 || orientation == 2;
    }

    @Override
    public void reconnect() {
        // Rapid repeat taps are dropped first, as is a null mode.
        if (RecordGuard.isFastClick()) {
            return;
        }
        if (cameraMode == null) {
            return;
        }
        switch (cameraMode) {
            case MODE_TAKE_VIDEO:
            case MODE_SLOW_MOTION:
            case MODE_DELAY:
                if (isRecording()) {
                    toggleRecording();
                    return;
                }
                applyMode(cameraMode);
                break;
            case MODE_MOVING_DELAY:
                // Moving delay toggles when either the preview or the view's recording flag is
                // set; otherwise it hides the bottom bar.
                if (isRecording() || view.isRecording()) {
                    toggleRecording();
                } else {
                    view.hideBottomBar();
                }
                break;
            case MODE_TAKE_PHOTO:
                takeDelayedPhoto();
                break;
            case MODE_PANORAMIC:
                // A panorama menu is not opened while a `resetUi` session is still connecting.
                if (connecting) {
                    return;
                }
                view.showMenu();
                break;
            default:
                break;
        }
    }

    private boolean isRecording() {
        // Reports the view's preview state, which differs from `view.isRecording()` used in
        // `takePhoto`, `toggleRecording` and `reconnect`.
        return view.isPreviewing();
    }

    // key events of key group 4
    private void handleShutterCommand(Integer value) {
        int event = value;
        switch (event) {
            case 14:
            case 27:
                // Previous mode is blocked during an active panorama and during time-lapse
                // preview.
                if (isPanoramicActive()) return;
                if (isDelayOrMovingMode()) return;
                view.selectPreviousMode();
                break;
            case 15:
            case 28:
                // Unlike 14/27, this checks `panoramicShooting` in any mode, not only in panoramic
                // mode.
                if (panoramicShooting) return;
                if (isDelayOrMovingMode()) return;
                view.selectNextMode();
                break;
            case 38:
                // 开启连拍
                setBurst(true);
                break;

            case 39:
                // 停止连拍
                setBurst(false);
                break;

            case 25:
                // Disabling is never gated, while enabling under 24 is.
                view.setRecordingEnabled(false);
                break;
            case 24:
                if (isPanoramicActive()) return;
                if (isDelayOrMovingMode()) return;
                view.setRecordingEnabled(true);
                break;
            case 22:
                view.setHdrEnabled(false);
                break;
            case 21:
                if (isDelayOrMovingMode()) return;
                if (isPanoramicActive()) return;
                view.setHdrEnabled(true);
                break;
            case 35:
                // After SMOOTHQ2/CRANE_M2 remapping, 35 and 34 here come only from models that
                // `mapCommand` leaves unchanged for group 4.
                shoot();
                break;
            case 34:
                stopPreview();
                break;
            case 12:
            case 13:
                reconnect();
                break;
            default:
                break;
        }
    }

    // key events of key group 0
    private void handleCameraCommand(Integer value) {
        // A null value cannot arrive here, because `mapCommand` always returns a boxed int.
        int event = value;
        switch (event) {
            case 14:
            case 27:
                if (isPanoramicActive()) return;
                if (isDelayOrMovingMode()) return;

                view.selectPreviousMode();
                break;
            case 15:
            case 28:
                if (isPanoramicActive()) return;
                if (isDelayOrMovingMode()) return;
                view.selectNextMode();
                break;
            case 20:
                if (isPanoramicActive()) return;
                // Key 20 and key 34 both call `stopPreview` only when no panorama is active and
                // the view is not previewing.
                if (isRecording()) return;
                stopPreview();
                break;
            case 24:
                if (panoramicShooting) return;
                if (isDelayOrMovingMode()) return;
                view.selectPreviousMode();
                break;
            case 25:
                view.setRecordingEnabled(false);
                break;
            case 26:
                if (panoramicShooting) return;
                // Key 26 calls `stopPreview` when idle; while previewing it enables recording
                // unless a time-lapse mode is active.
                if (isRecording()) {
                    if (!isDelayOrMovingMode()) {
                        view.setRecordingEnabled(true);
                    }
                } else {
                    stopPreview();
                }
                break;
            case 23:
                if (isPanoramicActive()) return;
                // Key 23 shoots when idle; while previewing it turns HDR on outside the time-lapse
                // modes.
                if (!isRecording()) {
                    shoot();
                } else if (!isDelayOrMovingMode()){
                    view.setHdrEnabled(true);
                }
                break;
            case 22:
                view.setHdrEnabled(false);
                break;
            case 21:
                if (isPanoramicActive()) return;
                if (isDelayOrMovingMode()) return;
                view.selectNextMode();
                break;
            case 35:
                shoot();
                break;
            case 34:
                if (isPanoramicActive()) return;
                if (isRecording()) return;
                stopPreview();
                break;
            case 12:
                reconnect();
                break;
            default:
                break;
        }
    }

    private boolean isPanoramicActive() {
        // Raised `panoramicShooting` counts only in panoramic mode; other modes ignore the flag
        // here.
        return cameraMode == CameraMode.MODE_PANORAMIC && panoramicShooting;
    }

    @Override
    public void release() {
        // Stops a recording subscription and any pending countdown; the boolean from
        // `disposeRecording` is not needed here.
        disposeRecording();
        cancelCountdown2();
    }

    private void resetUi2() {
        int resId;
        // Puts back the normal slot icon and toggles per mode; only plain delay passes true as the
        // second toggle value. `onPreviewReady` follows in every case.
        switch (cameraMode) {
            case MODE_TAKE_VIDEO:
            case MODE_SLOW_MOTION:
                resId = R.drawable.btn_video_normal;
                view.setSlotIcon(resId);
                view.setToggleStates(true, false);
                break;
            case MODE_DELAY:
                resId = R.drawable.btn_time_lapse_photography_normal;
                view.setSlotIcon(resId);
                view.setToggleStates(true, true);
                break;
            case MODE_MOVING_DELAY:
                resId = R.drawable.btn_time_lapse_photography_normal;
                view.setSlotIcon(resId);
                view.setToggleStates(true, false);
                break;
            default:
                resId = R.drawable.btn_video_normal;
                view.setSlotIcon(resId);
                view.setToggleStates(true, false);
                break;
        }
        view.onPreviewReady();
    }

    private void cancelCountdown2() {
        if (countdownDisposable != null) {
            // The view is notified before disposal. Disposing also stops `takePhoto`'s
            // `onComplete` from running.
            view.showRecordingStarted();
            countdownDisposable.dispose();
            countdownDisposable = null;
        }
    }

    private boolean disposeRecording() {
        // Returns whether a subscription was actually disposed; the field is cleared so a second
        // call returns false.
        if (recordDisposable != null) {
            recordDisposable.dispose();
            recordDisposable = null;
            return true;
        }
        return false;
    }

    @Override
    public void attachView(CameraView mCameraView, CameraMode cameraMode) {
        // Sets `cameraMode` without the preview check that `selectMode` applies. Each mode writes
        // its own specialty-mode number on the camera view and chooses a slot icon; a mode without
        // a case keeps the normal video icon and leaves the specialty mode alone.
        view.showNoCard();
        view.showMessage(false, null);
        this.cameraMode = cameraMode;
        int resId = R.drawable.btn_video_normal;
        switch (cameraMode) {
            case MODE_TAKE_PHOTO:
                mCameraView.getSpecialtyMode().set(1);
                resId = R.drawable.take_btn_selector;
                break;
            case MODE_TAKE_VIDEO:
                mCameraView.getSpecialtyMode().set(2);
                resId = R.drawable.btn_video_normal;
                break;
            case MODE_SLOW_MOTION:
                mCameraView.getSpecialtyMode().set(5);
                resId = R.drawable.btn_video_normal;
                break;
            case MODE_DELAY:
                resId = R.drawable.btn_time_lapse_photography_normal;
                // The stored text has its "s" stripped by `renameDevice`, so it is added back here
                // for display.
                String time =  CameraSettings2.Holder.getInstance().getIntervalText();
                view.showMessage(true, time + "s");
                mCameraView.getSpecialtyMode().set(6);
                break;
            case MODE_MOVING_DELAY:
                view.prepareMovingDelay();
                view.hideBottomBar();
                mCameraView.getSpecialtyMode().set(7);
                resId = R.drawable.btn_time_lapse_photography_normal;
                break;
            case MODE_PANORAMIC:
                mCameraView.getSpecialtyMode().set(3);
                resId = R.drawable.btn_taking_pictures_normal;
                break;
            default:
                break;
        }
        view.setSlotIcon(resId);
    }

    private void toggleRecording() {
        // The view's recording flag wins; otherwise, when only previewing, the stored flash mode
        // is passed to `setSharpness`. With neither flag set, nothing happens.
        if (view.isRecording()) {
            view.showStorageFull();
        } else if (isRecording()) {
            int manual =  CameraSettings2.Holder.getInstance().getFlashMode();
            view.setSharpness(manual);
        }
    }

    private void updateFlashIcon(int value) {
        // Modes 0 to 3 each have their icon and radio id; any other value shows the flash-off
        // choice, the same as mode 0.
        int resId;
        int viewId;
        switch (value) {
            case 2:
                resId = R.drawable.btn_flash_auto_normal;
                viewId = R.id.rb_flash_auto;
                break;
            case 1:
                resId = R.drawable.btn_flash_normal;
                viewId = R.id.rb_flash_open;
                break;
            case 0:
                resId = R.drawable.btn_flash_off_normal;
                viewId = R.id.rb_flash_close;
                break;
            case 3:
                resId = R.drawable.btn_flash_normally_on_normal;
                viewId = R.id.rb_flash_bright;
                break;
            default:
                resId = R.drawable.btn_flash_off_normal;
                viewId = R.id.rb_flash_close;
                break;
        }
        view.setIcon(resId, viewId);
    }

    private void updateTimerIcon(int value) {
        // Delays 3, 5 and 10 have their own icons; 0 or any other value shows the timer-off
        // choice.
        int resId;
        int viewId;
        switch (value) {
            case 3:
                resId = R.drawable.btn_countdown_3s_normal;
                viewId = R.id.rb_delay_3;
                break;
            case 5:
                resId = R.drawable.btn_countdown_5s_normal;
                viewId = R.id.rb_delay_5;
                break;
            case 10:
                resId = R.drawable.btn_countdown_10s_normal;
                viewId = R.id.rb_delay_10;
                break;
            case 0:
                resId = R.drawable.btn_countdown_normal;
                viewId = R.id.rb_delay_close;
                break;
            default:
                resId = R.drawable.btn_countdown_normal;
                viewId = R.id.rb_delay_close;
                break;
        }
        view.setStatusIcon(resId, viewId);
    }

    private void rotateView(int value) {
        // Each orientation code has a fixed pair of values for `setSize`; codes outside 0 to 3
        // leave the view unchanged.
        switch (value) {
            case 0:
                view.setSize(0, -90);
                break;
            case 1:
                view.setSize(90, 180);
                break;
            case 2:
                view.setSize(0, 90);
                break;
            case 3:
                view.setSize(90, 0);
                break;
            default:
                break;
        }
    }

    private void rotateCaptureView() {
        // Same pairs as `rotateView`, but read from the stored orientation and sent to `setZoom2`.
        switch (orientation) {
            case 0:
                view.setZoom2(0, -90);
                break;
            case 1:
                view.setZoom2(90, 180);
                break;
            case 2:
                view.setZoom2(0, 90);
                break;
            case 3:
                view.setZoom2(90, 0);
                break;
            default:
                break;
        }
    }

    @Override
    public void start() {
        // Must run before `takeBurst`, which needs this loader, and before `stopTimelapse`, which
        // removes the listeners added here.
        mediaLoader = MediaRepository.create(AppContext.getInstance().getContext());

        DeviceManager.getInstance().addDeviceListener(deviceListener);
        DeviceManager.DeviceManagerHolder.getInstance().addEventListener(stabilizerListener);

        boolean isHdr =  CameraSettings2.Holder.getInstance().isHdrEnabled();

        // Restores the HDR lock, flash icon and timer delay from settings so the UI matches the
        // stored choices.
        view.setLockEnabled(isHdr);

        updateFlashIcon(CameraSettings2.Holder.getInstance().getFlashMode());

        delaySeconds =  CameraSettings2.Holder.getInstance().getTimerDelay();
        updateTimerIcon(delaySeconds);
    }

    @Override
    public void resetUi() {
        // The checks run in order: previewing, then orientation, then connection. Only when all
        // pass is `connecting` raised and the gallery shown; for example, orientation 2 stops at
        // the orientation error hint.
        if (isRecording()) {
            return;
        }
        if (orientation == 0 || orientation == 2) {
            view.setResolution(R.string.track_orientation_error, orientation);
            return;
        }

        if (!isConnected()) {
            view.setResolution(R.string.camera_hint_unconnected, orientation);
            return;
        }
        connecting = true;

        view.showGallery();
    }

    @Override
    public void setFileName(String path) {
        // Like `setName`, the UI is reset even for an empty path. Here the raw path string is
        // scanned and then shown as the device name.
        resetUi2();
        if (TextUtils.isEmpty(path)) {
            return;
        }

        // 刷新系统图库
        MediaScanner.scanFile(AppContext.getInstance().getContext(), path);

        view.setDeviceName(path);
    }
}
