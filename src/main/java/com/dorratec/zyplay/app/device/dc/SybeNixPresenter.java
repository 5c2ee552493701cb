/*
 * Drives a camera screen tied to a connected stabilizer device. It turns user actions, stabilizer
 * callbacks, device messages and hardware-button commands into calls on the view, and saves user
 * choices in SettingsHolder. The CameraMode set by bindCameraView or changeCameraMode decides what
 * startRecording does. The flags panoramaRunning, burstShooting, waitingForConnection and
 * screenClosed decide which later commands are allowed. Button codes reach onCommand, are remapped
 * per device model by mapCommand, then go to one of two dispatch tables by connection type. start
 * must run first: it creates the media loader loadLastMedia needs and attaches the device
 * listeners.
 */
package com.dorratec.zyplay.app.device.dc;

import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Size;
import android.view.Surface;

import com.dorratec.android.CameraView;
import com.dorratec.common.util.FileUtil;
import com.dorratec.common.util.MediaScanUtil;
import com.dorratec.common.util.OrderedMultiMap;
import com.dorratec.common.util.UriUtil;
import com.dorratec.device.DeviceManager;
import com.dorratec.device.Stabilizer;
import com.dorratec.protocol.constants.Model;
import com.dorratec.protocol.message.bl.otherevent.DeviceType;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.camera.BitRateCalculator;
import com.dorratec.zyplay.app.camera.CameraHelper;
import com.dorratec.zyplay.app.data.db.entities.Media;
import com.dorratec.zyplay.app.device.dc.data.CameraMode;
import com.dorratec.zyplay.app.device.dc.dialog.DcSettingDialog;

import appcontext.AppContextHolder;

import config.CameraConfigs.CameraConfig;

import gallery.GalleryNotifier;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.callback2.StabilizerListener;

import app.camera.data.AppSettings;
import app.camera.data.AppSettings.SettingsHolder;

import app.stabilizer.connect.ServiceProviders;

import app.repository.MediaExporter;

import cam.settings.CameraSettings;

import camera.timelapse.TimeLapseParams;
import camera.timelapse.TimelapseStep;

import app.common.Logger;
import app.muxer.MediaTypes;
import app.muxer.UiUtils;

/**
 * 功能：相机拍摄presenter
 */

public class SybeNixPresenter implements SybeNixContract.Presenter {
    /**
     * Upper bound on photos in one burst; onCapture counts each saved image and ends the burst
     * once burstCount reaches this value.
     */
    public final static int MAX_BURST_COUNT = 20; //最大拍照20张，拍满后就自动停止
    public SybeNixContract.View2 view;
    public MediaExporter mediaLoader;
    //相机mode
    public CameraMode cameraMode = CameraMode.MODE_TAKE_VIDEO;
    //当前屏幕方向
    public int orientation = Surface.ROTATION_270;
    //可以延迟拍摄时间
    public int delaySeconds = 0;
    //周期拍摄间隔时间
    public double  mFrameRate;
    //持续时间
    public int mDurationTime;
    //关键点数量
    public int pointCount;
    //是否正在连拍
    public boolean burstShooting;
    /**
     * Photos saved since the current burst began; updateBurst resets it to zero whenever a burst
     * starts or stops.
     */
    public int burstCount = 0;
    /**
     * Type filter passed to the loader in loadLastMedia, so only these media types are considered
     * for the album thumbnail.
     */
    public final String[] mediaFilter = MediaTypes.getTypes();
    /**
     * Set by device state 1 and cleared by states 2, 4, 5 and 6; isPanoramicRunning honours it
     * only in MODE_PANORAMIC, while some command branches read it directly.
     */
    public boolean panoramaRunning;
    //息屏定时器
    public Disposable countdownTimer;
    /**
     * Disposed and cleared by cancelPendingTask, which release calls.
     */
    public Disposable pendingTask;
    /**
     * Set by startShooting; startCountdown and onMessage read it to decide whether to dim the
     * screen or restore brightness.
     */
    public boolean screenClosed;

    /**
     * Registers itself on the view at once, so the view can call back into this presenter as soon
     * as construction ends.
     */
    public SybeNixPresenter(SybeNixContract.View2 view) {
        this.view = view;
        this.view.setPresenter(this);
    }


    @Override
    public boolean isRecordingEnabled() {
        // True only in ROTATION_0 or ROTATION_180, the same two orientations onStartCapture
        // rejects.
        return orientation == Surface.ROTATION_0 ||
                orientation == Surface.ROTATION_180;
    }


    @Override
    public void startCountdown() {
        // All three conditions must hold; while countdownTimer is set, a second call does nothing,
        // so timers never stack.
        if (screenClosed && view.isTimeLapseRunning() && countdownTimer == null) {
            view.clearKeepScreenOn();
            // Emits once after five seconds and is moved to the main thread so the view is touched
            // there; only completion matters, so onNext and onError stay empty.
            Observable.timer(5, TimeUnit.SECONDS) // 5s后熄屏
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Long>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Keeping the Disposable lets onCancel stop the countdown before it
                            // fires.
                            countdownTimer = d;
                        }

                        @Override
                        public void onNext(Long tick) {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {
                            view.resetBrightness();
                            // Clearing the field re-arms startCountdown for its next call.
                            countdownTimer = null;
                        }
                    });
        }
    }

    @Override
    public boolean isConnected() {
        return DeviceManager.isConnected();
    }

    @Override
    public boolean isMicEnabled() {
        // Reports waitingForConnection, the flag that onStartCapture sets and onDisconnected
        // clears.
        return waitingForConnection;
    }

    @Override
    public void onOrientationChanged(int orientation) {
        // Repeated events with the same rotation are dropped, so the filter view is not hidden and
        // the root is not rotated again.
        if (this.orientation == orientation) {
            return;
        }
        this.orientation = orientation;
        view.hideFilterView();  //隐藏屏幕上ui
        rotateCameraView(this.orientation);
    }

    @Override
    public void onStartCapture() {
        // Checks run in order: an active recording, then a portrait orientation (0 or 180), then a
        // missing connection each stop the request; the last two also show a toast.
        if (view.isRecording()) {
            return;
        }
        if (orientation == Surface.ROTATION_0 || orientation == Surface.ROTATION_180) {
            view.showToast(R.string.track_orientation_error, orientation);
            return;
        }
        if (!isConnected()) {
            view.showToast(R.string.camera_hint_unconnected, orientation);
            return;
        }

        // Set before the tracking UI appears. While it stays true, startRecording ignores the
        // shutter in MODE_PANORAMIC and the disconnect callback shows a toast.
        waitingForConnection = true;
        view.showTrackingUi();  //显示弹框
    }

    @Override
    public void registerListeners() {
        // Both calls detach the listeners that start attached, so deviceCallback and stateCallback
        // stop receiving device events after this.
        DeviceManager.DeviceHolder.get().removeStabilizerListener(deviceCallback);
        DeviceManager.DeviceHolder.get().removeStateListener(stateCallback);
    }

    @Override
    public void onDelayChanged(int delay) {
        // Maps the checked radio id to seconds; an unknown id returns early, leaving the stored
        // setting and the icon unchanged.
        switch (delay) {
            case R.id.rb_delay_3:
                delaySeconds = 3;
                break;
            case R.id.rb_delay_5:
                delaySeconds = 5;
                break;
            case R.id.rb_delay_10:
                delaySeconds = 10;
                break;
            case R.id.rb_delay_close:
                delaySeconds = 0;
                break;
            default:
                return;
        }

        // Saves the delay, which start reads back; takePhoto2 uses delaySeconds to choose between
        // an immediate shot and a countdown.
        SettingsHolder.INSTANCE.setTakePictureDelay(delaySeconds);
        updateTimerIcon(delaySeconds);
    }


    @Override
    public void onShutterSpeedChanged(String text) {
        // Strips the seconds suffix. For example, 2s becomes 2, giving rate 2.0 and a stored
        // capture rate of 1/2.0 = 0.5; 1/2s becomes 1/2, giving rate 0.5 and capture rate 2.0.
        text = text.replace("s", "");
        double rate;
        // 1/2 is the only fraction handled; any other text goes to Double.valueOf, which throws
        // NumberFormatException on non-numeric input.
        if (text.equals("1/2")) {
            rate = 1 / 2f;
        } else {
            rate = Double.valueOf(text);
        }
        SettingsHolder.INSTANCE.setVideoCaptureRate(1 / rate);
        // The stripped text is also stored, and bindCameraView shows it with an s appended in
        // MODE_DELAY.
        SettingsHolder.INSTANCE.setVideoCaptureRateStr(text);
    }


    @Override
    public CameraMode getCameraMode() {
        return cameraMode;
    }

    @Override
    public void startShooting(TimeLapseParams params, int pointCount, boolean closeScreen) {
        if (!isConnected()) {
            view.showToast(R.string.camera_hint_unconnected, orientation);
            return;
        }
        // Controls are locked before the run starts; the second argument is true only in
        // MODE_DELAY.
        view.setControlsEnabled(false, cameraMode == CameraMode.MODE_DELAY);
        // Params hold milliseconds: an interval of 2000 gives mFrameRate 2.0 seconds, and a total
        // of 60000 gives mDurationTime 60. startVideo and stopRecording read these values later.
        mFrameRate = (double) params.getInterval() / 1000;
        mDurationTime = (int) (params.getTotalTime() / 1000);
        this.pointCount = pointCount;
        this.screenClosed = closeScreen;
        view.startTimeLapse(params);
    }


    @Override
    public void onBatteryChanged(Integer value) {
        if (value != null) {
            Logger.debug("battery = " + value);
            // Turns the level into a battery icon resource; a null value is skipped, just as in
            // connectDevice.
            int resId = CameraHelper.getButtonBatteryIcon(value);
            view.showOverlayIcon(resId);
        }
    }

    @Override
    public CameraSettings getCameraInfo() {
        // Builds a new snapshot from stored settings; video size and fps are kept per camera, so
        // the preview id picks which entry is read.
        CameraSettings snapshot = new CameraSettings(0);
        int cameraState = view.getPreviewId();
        snapshot.stabilize = AppSettings.SettingsHolder.INSTANCE.isStabilize();
        snapshot.flashMode = SettingsHolder.INSTANCE.getFlashMode();
        snapshot.awbMode = SettingsHolder.INSTANCE.getAwbMode();
        snapshot.exposure = SettingsHolder.INSTANCE.getExposure();
        snapshot.videoSize = SettingsHolder.INSTANCE.getVideoSize(cameraState);
        snapshot.iso = SettingsHolder.INSTANCE.getIso();
        snapshot.shutterSpeed = SettingsHolder.INSTANCE.getShutterSpeed();
        snapshot.fps = SettingsHolder.INSTANCE.getVideoFps(cameraState);
        snapshot.hdrMode = SettingsHolder.INSTANCE.isHdr();
        snapshot.focusMode = SettingsHolder.INSTANCE.getFocusMode();
        return snapshot;
    }

    /**
     * Set by onStartCapture and cleared by onDisconnected; it blocks panoramic start, triggers the
     * disconnect toast and is what isMicEnabled returns.
     */
    public boolean waitingForConnection = false;

    @Override
    public void onDisconnected() {
        // Ends the wait, so a panoramic start is allowed again, and resets the tracking UI.
        waitingForConnection = false;
        view.resetTrackingUi();
    }

    @Override
    public void showSettingsDialog() {
        DcSettingDialog dialog;
        boolean has_1280x720 = false;
        boolean has_1920x1080 = false;
        boolean has_3840x2160 = false;
        // Each flag becomes true only when a supported size matches both width and height exactly;
        // a null or empty list leaves all three false.
        List<CameraConfig> camerConfigs = view.getSupportedRecordSizes();
        if (camerConfigs != null && camerConfigs.size() > 0) {
            for (CameraConfig cameraConfig : camerConfigs) {
                if (cameraConfig.size.getHeight() == 720 && cameraConfig.size.getWidth() == 1280) {
                    has_1280x720 = true;
                }
                if (cameraConfig.size.getHeight() == 1080 && cameraConfig.size.getWidth() == 1920) {
                    has_1920x1080 = true;
                }
                if (cameraConfig.size.getHeight() == 2160 && cameraConfig.size.getWidth() == 3840) {
                    has_3840x2160 = true;
                }
            }
        }
        // The fourth size flag is always passed as false; the lambda receives the config picked in
        // the dialog.
        dialog = DcSettingDialog.newInstance(
                view.getPreviewId(), has_1280x720, has_1920x1080,
              false, has_3840x2160, config -> {
                    //慢动作模式固定使用1280x720
                    if (cameraMode == CameraMode.MODE_SLOW_MOTION) {
                        // The picked config is ignored in slow motion, and the return keeps it
                        // from overriding the fixed size.
                        view.setRecordSize(new CameraConfig(new Size(1280, 720), ""));
                        return;
                    }
                    view.setRecordSize(config);
                });
        view.showSettingDialog(dialog);
    }

    /**
     * 设备状态变化callback函数
     *
     * @param newState
     */
    @Override
    public void onDeviceStateChanged(int newState) {
        // States are handled by number. 1 locks controls and marks a panorama running; 2 ends it
        // and reloads the latest media; 4 ends it with a stop toast; 5 and 6 only clear the flag
        // and show a toast; 7 reloads media after a delay; other values are only logged.
        Logger.debug("state = " + newState);
        switch (newState) {
            case 1:
                panoramaRunning = true;
                view.showPanoramicList(); //移除多余view
                // The pressed shutter icon appears only in panoramic mode, while the list and the
                // controls change in any mode.
                if (cameraMode == CameraMode.MODE_PANORAMIC) {
                    view.setTimer(R.drawable.btn_panoramic_view_pressed);
                }
                view.setControlsEnabled(false, false); //隐藏引导面板
                break;
            case 2:
                panoramaRunning = false;  //停止拍摄
                view.hidePanoramicList(); //恢复显示view
                if (cameraMode == CameraMode.MODE_PANORAMIC) {
                    view.setTimer(R.drawable.btn_taking_pictures_normal);
                }
                loadLastMedia();
                view.setControlsEnabled(true, false);
                break;
            case 4:
                panoramaRunning = false;
                view.hidePanoramicList();
                // Unlike state 2, the shutter icon is reset whatever the mode, and no media reload
                // happens.
                view.setTimer(R.drawable.btn_taking_pictures_normal);
                view.setControlsEnabled(true, false);
                view.showToast(R.string.panoramic_stop, orientation);
                break;
            case 6:
                panoramaRunning = false;
                view.showToast(R.string.firware_hint_low_version, orientation);
                break;
            case 5:
                panoramaRunning = false;
                view.showToast(R.string.disconnect_device, orientation);
                break;
            case 7:
                // new Handler() binds to the calling thread's Looper, so this branch needs a
                // thread that has one; loadLastMedia runs 200 ms later rather than inside this
                // callback.
                new Handler().postDelayed(this::loadLastMedia, 200); //读取最后的文件

                break;
        }
    }

    @Override
    public void onPreviewStarted() {
        // Refreshes the whole view once the preview is running.
        view.updateUi();
    }  //取消prepare


    @Override
    public void toggleOption() {
        // HDR flips from its stored value. Switching it on forces flash mode 0 in storage, icon
        // and camera, mirroring onFlashChanged, which turns HDR off for any non-zero flash.
        boolean old = SettingsHolder.INSTANCE.isHdr();
        boolean on = !old;
        SettingsHolder.INSTANCE.setHdr(on);
        view.setHdrSelected(on);
        if (on) {
            SettingsHolder.INSTANCE.setFlashMode(0);
            updateFlashIcon(0);
            view.setFlashMode(0);
        }
    }


    @Override
    public void onMessage(Object object) {
        // Integer messages are device commands and TimelapseStep messages drive focus and zoom;
        // any other object is ignored.
        if (object instanceof Integer) {
            int command = (Integer) object;
            switch (command) {
                // Command 3 starts recording in the current mode and restores brightness when
                // screenClosed is set.
                case 3:
                    startVideo(cameraMode); //开始录像
                    if (screenClosed) {
                        view.resetBrightness();
                    }
                    break;
                case 4:
                    // Command 4 re-enables controls, stops capture and cancels the screen-off
                    // countdown; if screenClosed is set it also drops the keep-screen-on flag.
                    view.setControlsEnabled(true, false);
                    stopCapture(); //停止录像
                    onCancel();
                    if (screenClosed) {
                        view.clearKeepScreenOn();
                    }
                    break;
                case 10:
                    view.showToast(R.string.device_ble_hint_error, orientation);
                    // Command 10 shows an error toast and then reuses the command 4 path through a
                    // recursive call.
                    onMessage(4); //直接停止下
                    break;
            }
        } else if (object instanceof TimelapseStep) {
            TimelapseStep step = (TimelapseStep) object;
            // Types 1 and 2 set zoom or focus at once; types 3 and 4 animate focus or zoom from
            // the start value to the end value over the step's duration.
            switch (step.getType()) {
                case 2:
                    view.setFocus(step.getValue());
                    break;
                case 1:
                    view.setZoom(step.getValue());
                    break;
                case 3:
                    view.animateFocus(step.getStartValue(), step.getEndValue(),
                            step.getDuration());
                    break;
                case 4:
                    view.animateZoom(step.getStartValue(), step.getEndValue(),
                            step.getDuration());
                    break;
            }
        }
    }

    @Override
    public void onCaptureClicked() {
        view.showDeviceList();
    }

    /**
     * 切换前后摄像头
     */
    @Override
    public void switchResolution() {
        //得到镜头状态，和获取摄像头对应的分辨率
        boolean front = isFrontCamera();
        // Picks the opposite of the current preview: preview id 1 gives camera id 0, and any other
        // id gives 1. That camera's stored size and fps are then applied.
        int cameraId = front ? 0 : 1;
        CameraConfig config = SettingsHolder.INSTANCE.getVideoSize(cameraId);
        int fps = SettingsHolder.INSTANCE.getVideoFps(cameraId);
        // Attaches the stored fps to the config before the view receives it.
        config.withFps(fps);
        view.setRecordSizeAndFacing(config, cameraId);
        view.updateModes(cameraId); //调整预览
        // Mode views are rotated again to match the current orientation after the camera changes.
        rotateRecordingView();
    }

    @Override
    public void onCapture(byte[] data) {
        // Writes the JPEG on the io scheduler and delivers the Uri on the main thread. A failed
        // write becomes an IOException that onError only logs, so that shot neither updates the
        // thumbnail nor counts toward a burst.
        Observable.just(data)
                .flatMap(bs -> {
                    // Every capture gets a new file name with the PIC prefix and jpeg extension.
                    Uri dest = UriUtil.createUri(BitRateCalculator.createFileName("PIC", "jpeg"));
                    boolean success = FileUtil.writeBytes(AppContextHolder.getInstance().getContext(), data, dest);
                    if (success) {
                        GalleryNotifier.getInstance().notifyMediaAdded(AppContextHolder.getInstance().getContext(), dest);
                        return Observable.just(dest);
                    }
                    return Observable.error(new IOException("Save image failed"));
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Uri>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override

                    public void onNext(Uri uri) {
                        // During a burst each saved photo counts; with MAX_BURST_COUNT 20, the
                        // twentieth save calls updateBurst(false), which resets the count and
                        // stops the picture stream.
                        if (burstShooting) {
                            if (++burstCount >= MAX_BURST_COUNT) {
                                Logger.debug("\u8fbe\u5230\u8fde\u62cd\u4e0a\u9650");
                                updateBurst(false);
                            }
                        }
                        String path = FileUtil.getPath(uri);
                        // Scans the file so media queries can find it, then shows it as the album
                        // thumbnail.
                        MediaScanUtil.scanFile(AppContextHolder.getInstance().getContext(), path);
                        view.showAlbumUri(uri); //显示最新图片
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.error("Save image failed");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void resumePreview() {
    }

    @Override
    public void onVideoSaved(String path) {
        // The UI is reset in every case; with a non-empty path, the file at that Uri is then
        // deleted, whereas onMediaSaved scans its path.
        resetShootingUi();
        if (TextUtils.isEmpty(path)) {
            return;
        }
        FileUtil.delete(Uri.parse(path));
    }

    @Override
    public void onAlbumClicked() {
        view.openMedia();
    }

    @Override
    public void stopRecording() {
        // Time-lapse modes get the pressed time-lapse icon and all other modes the pressed video
        // icon; resetShootingUi picks the normal icons by the same rule.
        int saved = cameraMode == CameraMode.MODE_DELAY || cameraMode == CameraMode.MODE_MOVING_DELAY
                ? R.drawable.btn_time_lapse_photography_pressed : R.drawable.btn_video_pressed;
        view.setTimer(saved);
        view.setControlsEnabled(false, cameraMode == CameraMode.MODE_DELAY);
        if (cameraMode == CameraMode.MODE_MOVING_DELAY) {
            Logger.debug("mDurationTime = " + mDurationTime);
            // Only MODE_MOVING_DELAY draws nodes, using pointCount from startShooting and
            // mDurationTime converted back to milliseconds (60 becomes 60000).
            view.addRecordingNode(pointCount, mDurationTime * 1000);
        } else {
            view.clearRecordingNodes();
        }
    }


    @Override
    public void onFlashChanged(int checkId) {
        int modeId;
        // Radio ids map to modes 0 to 3, which updateFlashIcon maps back to icons; an unknown id
        // returns with nothing changed.
        switch (checkId) {
            case R.id.rb_flash_open:
                modeId = 1;
                break;
            case R.id.rb_flash_bright:
                modeId = 3;
                break;
            case R.id.rb_flash_auto:
                modeId = 2;
                break;

            case R.id.rb_flash_close:
                modeId = 0;
                break;
            default:
                return;
        }
        SettingsHolder.INSTANCE.setFlashMode(modeId); //设置后存储起来
        updateFlashIcon(modeId);
        view.setFlashMode(modeId);
        //此时改变閃光燈時，hdr不能存在
        if (modeId != 0) {
            SettingsHolder.INSTANCE.setHdr(false);
            view.setHdrSelected(false);
        }
    }


    @Override
    public void startRecording() {
        // Rapid repeated taps are dropped before any mode logic runs.
        if (UiUtils.isRapidClick()) {
            return;
        }
        if (cameraMode == null) {
            return;
        }
        switch (cameraMode) { //根据不同的拍摄模式执行不同的逻辑
            case MODE_TAKE_PHOTO:
                takePhoto2();
                break;
            case MODE_TAKE_VIDEO:
            case MODE_DELAY:
            case MODE_SLOW_MOTION:
                // These three modes toggle: a recording in progress is stopped, otherwise a new
                // one starts with mode-specific settings.
                if (view.isRecording()) {
                    stopCapture();
                } else {
                    startVideo(cameraMode);
                }
                break;
            case MODE_PANORAMIC:
                // Panoramic start is refused while waitingForConnection is true.
                if (waitingForConnection) {
                    return;
                }
                view.startPanoramic();
                break;
            case MODE_MOVING_DELAY:
                // Moving time-lapse stops if either a recording or a time-lapse run is active;
                // otherwise it only opens the time-lapse dialog.
                if (view.isRecording() || view.isTimeLapseRunning()) {
                    stopCapture();
                } else {
                    view.showTimeLapseDialog();
                }
                break;
        }
    }

    @Override
    public void release() {
        // Disposes the pending task and the screen-off countdown; the listeners are detached
        // separately by registerListeners.
        cancelPendingTask();
        onCancel();
    }

    @Override
    public void loadLastMedia() {
        // mediaLoader is created only in start, so a call before that does nothing.
        if (mediaLoader == null) {
            return;
        }
        // Cancels any earlier export before starting a new request.
        mediaLoader.cancelExport();
        mediaLoader.requestCameraPermission(new MediaExporter.PermissionCallback() {
                                                @Override
                                                public void onPermissionGranted() {

                                                }

                                                @Override
                                                public void onMediaLoaded(OrderedMultiMap<String, Media> map) {
                                                    // Flattens all groups in the map's order and shows
                                                    // the first item; an empty result leaves the
                                                    // thumbnail as it was.
                                                    List<Media> list = new ArrayList<>();
                                                    for (List<Media> values : map.getAllValues()) {
                                                        list.addAll(values);
                                                    }
                                                    if (list.size() > 0) {
                                                        Media media = list.get(0);
                                                        view.showAlbumUri(media.uri);
                                                    }
                                                }
                                            },
                mediaFilter);
    }

    @Override
    public void start() {
        // The loader must exist before loadLastMedia can work; the listeners added here are
        // removed by registerListeners.
        mediaLoader = ServiceProviders.provideAccountService(AppContextHolder.getInstance().getContext());
        DeviceManager.DeviceHolder.get().addStabilizerListener(deviceCallback);
        DeviceManager.DeviceHolder.INSTANCE.addStateListener(stateCallback);
        // Restores HDR, flash and delay from stored settings so the icons match what the camera
        // will use.
        boolean hdr = SettingsHolder.INSTANCE.isHdr();
        view.setHdr(hdr);
        int flash = SettingsHolder.INSTANCE.getFlashMode();
        updateFlashIcon(flash);
        delaySeconds = SettingsHolder.INSTANCE.getTakePictureDelay();
        updateTimerIcon(delaySeconds);

    }

    /**
     * Maps each rotation to a pair of angles for the root view: 0 gives (0, -90), 90 gives (90,
     * 180), 180 gives (0, 90) and 270 gives (90, 0); any other value leaves it untouched.
     */
    private void rotateCameraView(int orientation) {
        switch (orientation) {
            case Surface.ROTATION_0:
                view.rotateRoot(0, -90);
                break;
            case Surface.ROTATION_90:
                view.rotateRoot(90, 180);
                break;
            case Surface.ROTATION_180:
                view.rotateRoot(0, 90);
                break;
            case Surface.ROTATION_270:
                view.rotateRoot(90, 0);
                break;
        }
    }

    /**
     * Uses the same angle table as rotateCameraView, but applies it to the mode view and reads the
     * orientation field.
     */
    public final void rotateRecordingView() {
        switch (orientation) {
            case Surface.ROTATION_0:
                view.rotateModeView(0, -90);
                break;
            case Surface.ROTATION_90:
                view.rotateModeView(90, 180);
                break;
            case Surface.ROTATION_180:
                view.rotateModeView(0, 90);
                break;
            case Surface.ROTATION_270:
                view.rotateModeView(90, 0);
                break;
        }
    }

    /**
     * Mode 0 and any unknown value fall to the off icon and the close button.
     */
    public final void updateFlashIcon(int flashMode) {
        int iconRes;
        int checkedId;
        switch (flashMode) {
            case 1:
                iconRes = R.drawable.btn_flash_normal;
                checkedId = R.id.rb_flash_open;
                break;
            case 2:
                iconRes = R.drawable.btn_flash_auto_normal;
                checkedId = R.id.rb_flash_auto;
                break;
            case 3:
                iconRes = R.drawable.btn_flash_normally_on_normal;
                checkedId = R.id.rb_flash_bright;
                break;
            default:
                iconRes = R.drawable.btn_flash_off_normal;
                checkedId = R.id.rb_flash_close;
                break;
        }
        view.setFlashIcon(iconRes, checkedId);
    }

    /**
     * Only 3, 5 and 10 have their own icon; 0 and any other value show the plain countdown icon
     * with the close button checked.
     */
    public final void updateTimerIcon(int timerMode) {
        int iconRes;
        int checkedId;
        switch (timerMode) {
            case 3:
                iconRes = R.drawable.btn_countdown_3s_normal;
                checkedId = R.id.rb_delay_3;
                break;
            case 5:
                iconRes = R.drawable.btn_countdown_5s_normal;
                checkedId = R.id.rb_delay_5;
                break;
            case 10:
                iconRes = R.drawable.btn_countdown_10s_normal;
                checkedId = R.id.rb_delay_10;
                break;
            default:
                iconRes = R.drawable.btn_countdown_normal;
                checkedId = R.id.rb_delay_close;
                break;
        }
        view.setFilterIcon(iconRes, checkedId);
    }

    /**
     * Acts only while a countdown is pending: it drops keep-screen-on, disposes the timer so
     * onComplete never runs, and clears the field for startCountdown.
     */
    public final void onCancel() {
        if (countdownTimer != null) {
            view.clearKeepScreenOn();
            countdownTimer.dispose();
            countdownTimer = null;
        }
    }

    /**
     * Connect and state-change events both call connectDevice, while disconnect and error events
     * only mark the view disconnected.
     */
    public final StabilizerListener deviceCallback = new StabilizerListener() {

        @Override
        public void onConnected(Stabilizer stabilizer) {
            connectDevice();
        }

        @Override
        public void onDisconnected(Stabilizer stabilizer) {
            view.setDeviceConnected(false);
            // The toast and UI reset happen only while a tracking session is waiting;
            // waitingForConnection itself is not cleared here.
            if (waitingForConnection) {
                view.showToast(R.string.camera_hint_unconnected, orientation);
                view.resetTrackingUi();
            }
        }

        @Override
        public void onStabilizerError(Throwable e, Stabilizer stabilizer) {
            view.setDeviceConnected(false);
        }

        @Override
        public void onStateChanged(Stabilizer stabilizer) {
            connectDevice();
        }
    };

    /**
     * 开始连接关联设备
     */
    public final void connectDevice() {
        // Marks the view connected and sends the device the PHONE type, then asks for the battery
        // level asynchronously; a null reading is skipped.
        view.setDeviceConnected(true);
        DeviceManager.DeviceHolder.get().sendDeviceType(DeviceType.PHONE, null);
        //获取设备电量
        DeviceManager.DeviceHolder.get().getBattery(value -> {
            if (value != null) {
                Logger.debug("value = " + value);
                int resId = CameraHelper.getButtonBatteryIcon(value);
                view.showOverlayIcon(resId);
            }
        });
    }

    /**
     * Returns true only when there was a task to dispose, so callers can tell whether anything was
     * cancelled.
     */
    public final boolean cancelPendingTask() {
        if (pendingTask != null) {
            pendingTask.dispose();
            pendingTask = null;
            return true;
        }
        return false;
    }

    /**
     * Any stabilizer state change just refreshes the whole view.
     */
    public final Stabilizer.StateCallback stateCallback = new Stabilizer.StateCallback(0) {
        @Override
        public void onChanged() {

            view.updateUi();
        }
    };

    @Override
    public void onMediaSaved(String path) {
        // The UI is reset first; an empty path skips the scan and the thumbnail update.
        resetShootingUi();
        if (TextUtils.isEmpty(path)) {
            return;
        }
        MediaScanUtil.scanFile(AppContextHolder.getInstance().getContext(), path);
        view.showAlbumPath(path);
    }

    public final void stopCapture() {
        // A time-lapse run takes priority: stopping the preview ends it and skips the recording
        // branch. Otherwise an active recording is handed to the view with the stored flash mode.
        if (view.isTimeLapseRunning()) {
            view.stopPreview();
            return;
        }
        if (view.isRecording()) {
            int flashMode = SettingsHolder.INSTANCE.getFlashMode();
            view.startRecord(flashMode);
        }
    }

    public final void resetShootingUi() {
        int normal = cameraMode == CameraMode.MODE_DELAY || cameraMode == CameraMode.MODE_MOVING_DELAY
                ? R.drawable.btn_time_lapse_photography_normal : R.drawable.btn_video_normal;
        view.setTimer(normal);
        // The second flag is true only in MODE_DELAY, the same flag used when the controls were
        // locked.
        view.setControlsEnabled(true, cameraMode == CameraMode.MODE_DELAY);
        view.stopRecordingView();
    }

    @Override
    public void bindCameraView(CameraView cameraView, CameraMode cameraMode) {
        // Clears mode-specific UI and the delay label before the new mode is applied, so only
        // MODE_DELAY shows the label again.
        view.resetCameraMode();
        view.showDelayView(false, null);
        this.cameraMode = cameraMode;
        // The time-lapse icon is the default and stays for MODE_DELAY and MODE_MOVING_DELAY; each
        // mode case also stores a specialty mode number on the camera view.
        int res2startDrawable = R.drawable.btn_time_lapse_photography_normal;
        switch (cameraMode) { //根据获取的模式，设置UI和对应模式
            case MODE_TAKE_VIDEO:
                res2startDrawable = R.drawable.btn_video_normal;
                cameraView.getSpecialtyMode().set(Integer.valueOf(2));
                break;
            case MODE_DELAY:
                String captureRate = SettingsHolder.INSTANCE.getVideoCaptureRateStr();
                view.showDelayView(true, captureRate + "s");
                cameraView.getSpecialtyMode().set(Integer.valueOf(6));
                break;
            case MODE_SLOW_MOTION:
                res2startDrawable = R.drawable.btn_video_normal;
                cameraView.getSpecialtyMode().set(Integer.valueOf(5));
                break;
            case MODE_TAKE_PHOTO:
                res2startDrawable = R.drawable.take_btn_selector;
                cameraView.getSpecialtyMode().set(Integer.valueOf(1));
                break;
            case MODE_PANORAMIC:
                res2startDrawable = R.drawable.btn_taking_pictures_normal;
                cameraView.getSpecialtyMode().set(Integer.valueOf(3));
                break;
            case MODE_MOVING_DELAY:
                // Entering moving time-lapse applies its bit rate and opens the parameter dialog
                // at once.
                view.applyRecordBitRate();
                view.showTimeLapseDialog();
                cameraView.getSpecialtyMode().set(Integer.valueOf(7));
                break;
            default:
                res2startDrawable = R.drawable.btn_video_normal;
                break;
        }
        view.setTimer(res2startDrawable);
    }

    public final void switchMode() {
        // Switching is blocked while a panorama or a recording is running.
        if (isPanoramicRunning() || view.isRecording()) {
            return;
        }
        view.updateUi();
    }

    public final void changeCameraMode(CameraMode cameraMode) {
        // A change during recording is ignored, so stopCapture and resetShootingUi keep seeing the
        // mode the recording started in.
        if (view.isRecording()) {
            return;
        }
        this.cameraMode = cameraMode;
        view.selectMode(cameraMode);
    }

    public final void takePhoto2() {
        // Zero delay shoots at once; 3, 5 or 10 seconds start the view's countdown instead.
        if (delaySeconds == 0) {
            view.takePicture();
            return;
        }
        view.startCountDown();
    }

    public final void startVideo(CameraMode cameraMode) {
        // Prepares the recorder, applies the mode's settings, then refreshes the UI; modes without
        // a case return before updateUi runs.
        view.prepareRecording();
        switch (cameraMode) {
            case MODE_DELAY:
                view.applyMovingTimeLapseSettings();
                break;
            case MODE_MOVING_DELAY:
                //间隔为1/30秒时使用设置中的帧率录制
                if (mFrameRate == 0.03333333507180214) {
                    view.setCaptureRate(SettingsHolder.INSTANCE.getVideoFps(view.getPreviewId()));
                    break;
                }
                // Other intervals become frames per second: mFrameRate 2.0 gives 1.0 / 2.0 = 0.5.
                view.applyTimeLapseSettings(1.0 / mFrameRate);
                break;
            case MODE_SLOW_MOTION:
                view.applySlowMotionSettings();
                break;
            case MODE_TAKE_VIDEO:
                view.applyVideoSettings();
                break;
            default:
                return;
        }
        view.updateUi();
    }

    /**
     * 根据设备型号转换命令
     */
    public final Integer mapCommand(Model deviceModel, int model, int command) {
        // Remapping applies only to connection type 0, which onCommand passes in as model; every
        // other type keeps the raw command.
        if (model != 0) {
            return command;
        }
        switch (deviceModel) {
            case CRANE_M2:
                // Only these two models have tables; any other model keeps the command.
                return mapCraneCommand(command);
            case SMOOTHQ2:
                return mapSmoothQ2Command(command);
        }
        return command;
    }

    /**
     * 34 becomes -1, which neither dispatch table handles, and 35 becomes 34, which
     * dispatchCommand treats as a camera switch.
     */
    public final Integer mapSmoothQ2Command(int command) {
        switch (command) {
            case 34:
                command = -1;
                break;
            case 35:
                command = 34;
                break;
        }
        return command;
    }

    /**
     * 12 becomes 35 (switch mode) and 13 becomes 12 (shutter); 31 and 32 start continuous zoom out
     * or in right here and return -1, so dispatch ignores them.
     */
    public final Integer mapCraneCommand(int command) {
        switch (command) {
            case 12:
                command = 35;
                break;
            case 13:
                command = 12;
                break;
            case 31:
               view.setZoomOut(true);
                command = -1;
                break;
            case 32:
                view.setZoomIn(true);
                command = -1;
                break;
        }
        return command;
    }

    @Override
    public void onCommand(Integer command) {
        // Model and connection type are read on every call, and the same connection type picks
        // both the remapping and the dispatch table.
        Model deviceModel = DeviceManager.DeviceHolder.get().getDeviceInfo().model;
        command = mapCommand(deviceModel, DeviceManager.getConnectionType(),
                command);
        // Type 4 uses the other table and type 0 the main one; any other type drops the command.
        switch (DeviceManager.getConnectionType()) {
            case 4:
                dispatchOtherCommand(command);
                break;
            case 0:
                dispatchCommand(command);
                break;
        }
    }

    /**
     * 处理按键组0的命令
     *
     * @param command
     */
    public final void dispatchCommand(Integer command) {
        // Zoom and camera buttons check panorama and timed-mode state first; 25 and 22 end a
        // continuous zoom and are never blocked.
        switch (command) {
            case 12:
                startRecording();
                break;
            case 15:
            case 21:
            case 28:
                // Step zoom is refused during a panorama or a time-lapse recording.
                if (isPanoramicRunning() || isTimedMode()) {
                    return;
                }
                view.zoomInStep();
                break;
            case 14:
            case 27:
                if (isPanoramicRunning() || isTimedMode()) {
                    return;
                }
                view.zoomOutStep();
                break;
            case 25:
                view.setZoomOut(false);
                break;
            case 22:
                view.setZoomIn(false);
                break;
            // Button 23 starts continuous zoom in during a non-timed recording and switches mode
            // when idle.
            case 23:
                if (isPanoramicRunning()) {
                    return;
                }
                if (isRecordingActive()) {
                    if (isTimedMode()) {
                        break;
                    }
                    view.setZoomIn(true);
                } else {
                    switchMode();
                }
                break;
            // Camera switch is allowed only when neither a panorama nor a recording is active.
            case 20:
            case 34:
                if (isPanoramicRunning() || isRecordingActive()) {
                    return;
                }
                switchResolution();
                break;
            case 24:
                // Reads panoramaRunning directly, so a running panorama blocks this branch in any
                // mode, unlike isPanoramicRunning.
                if (panoramaRunning || isTimedMode()) {
                    return;
                }
                view.zoomOutStep();
                break;
            case 26:
                // Button 26 zooms out continuously during a non-timed recording and switches
                // camera when idle.
                if (panoramaRunning) {
                    return;
                }
                if (isRecordingActive()) {
                    if (isTimedMode()) {
                        break;
                    }
                    view.setZoomOut(true);
                } else {
                    switchResolution();
                }
                break;
            case 35:
                switchMode();
                break;
        }

    }

    /**
     * 处理按键组4的命令
     *
     * @param command
     */
    public final void dispatchOtherCommand(Integer command) {
        // Unlike the main table, 34 switches camera with no state check, and 38 and 39 start and
        // stop a burst.
        switch (command) {
            case 15:
            case 28:
                // Checks panoramaRunning directly, while the zoom-out case below uses
                // isPanoramicRunning.
                if (panoramaRunning || isTimedMode()) {
                    return;
                }
                view.zoomInStep();
                break;
            case 14:
            case 27:
                if (isPanoramicRunning() || isTimedMode()) {
                    return;
                }
                view.zoomOutStep();
                break;
            case 25:
                view.setZoomOut(false);
                break;
            case 22:
                view.setZoomIn(false);
                break;
            case 34:
                switchResolution();
                break;
            case 35:
                switchMode();
                break;


            case 21:
                // 21 and 24 start continuous zoom in or out unless a timed recording or a panorama
                // is running.
                if (!isTimedMode() && !isPanoramicRunning()) {
                    view.setZoomIn(true);
                }
                break;
            case 24:
                if (!isPanoramicRunning() && !isTimedMode()) {
                    view.setZoomOut(true);
                }
                break;
            case 12:
            // Both 12 and 13 act as the shutter in this table.
            case 13:
                startRecording();
                break;
            case 38:
                updateBurst(true);
                break;
            case 39:
                updateBurst(false);
                break;
        }

    }

    /**
     * 连拍提示
     *
     */
    private void updateBurst(boolean burst) {
        // A start is ignored while recording. A stop always resets the counter and the flag, so
        // stopPicture is called even with no burst running.
        if (burst) {
            if (!view.isRecording()) {
                burstCount = 0;
                burstShooting = true;
                view.requestPictureData();
            }
        } else {
            burstCount = 0;
            burstShooting = false;
            view.stopPicture();
        }
    }

    /**
     * True only while a recording runs in MODE_DELAY or MODE_MOVING_DELAY; the command tables use
     * it to block zoom during such a recording.
     */
    public final boolean isTimedMode() {
        if (isRecordingActive()) {
            if (cameraMode == CameraMode.MODE_DELAY || cameraMode == CameraMode.MODE_MOVING_DELAY) {
                return true;
            }
        }
        return false;
    }

    public final boolean isFrontCamera() {
        // Preview id 1 counts as the front camera; switchResolution relies on this to pick the
        // other id.
        return view.getPreviewId() == 1;
    }

    public final boolean isRecordingActive() {
        return view.isRecording();
    }

    public final boolean isPanoramicRunning() {
        // Both checks are needed, because device state 1 can set the flag in any mode.
        return cameraMode == CameraMode.MODE_PANORAMIC && panoramaRunning;
    }
}
