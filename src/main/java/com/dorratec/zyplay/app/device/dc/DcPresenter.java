/*
 * Presenter for the DC camera screen. It turns shutter taps, remote key codes from a connected
 * stabilizer and device events into calls on CameraContract.View2. It keeps the capture mode,
 * orientation, photo timer, burst count and time-lapse parameters that those calls depend on.
 * Flash, HDR, timer and capture-rate settings are read from and written to Q2CameraPreferences,
 * usually with the matching UI refreshed right after the write. start() creates the media
 * repository and registers the device listeners, which unregisterListeners() removes again;
 * release() disposes the pending image save and the screen-off timer. Recording state is not
 * stored here but is always asked of the view.
 */
package com.dorratec.zyplay.app.device.dc;

import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Size;

import app.callback.StabilizerListener;

import app.camera.CameraPreferences;
import app.camera.Q2CameraPreferences;
import app.camera.repository.MediaLocalDataResource;

import com.dorratec.zyplay.app.camera.CameraHelper;

import appcontext.AppContextHolder;

import com.dorratec.android.CameraView;
import com.dorratec.common.util.AppDirs;
import com.dorratec.common.util.MediaScanUtils;
import com.dorratec.common.util.MultiValueMap;
import com.dorratec.common.util.FileUtils2;
import com.dorratec.device.Stabilizer;
import com.dorratec.device.DeviceManager;
import com.dorratec.protocol.constants.Model;
import com.dorratec.protocol.message.bl.otherevent.DeviceType;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.camera.CameraUtils;
import com.dorratec.zyplay.app.camera.BitRateCalculator;
import com.dorratec.zyplay.app.data.db.entities.Media;
import com.dorratec.zyplay.app.device.dc.data.CameraMode;
import com.dorratec.zyplay.app.device.dc.dialog.DcSettingDialog;

import ptz.CameraState;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import camera.options.CameraOptions;

import app.timelapse.TimelapseParams;
import app.timelapse.KeyFrameParams;

import app.common.Logger;
import app.media3.StoragePaths;
import app.media3.ViewUtils;

import app.device2.RepositoryFactory;

/**
 * DC相机Presenter
 * <p>
 */
public class DcPresenter implements CameraContract.Presenter {

    /**
     * Upper bound for burst mode: onNext in saveImage counts each saved picture and turns burst
     * mode off once burstCount reaches this value, so the 20th successful save ends the burst.
     */
    public static final int MAX_BURST_SHOTS = 20;

    /**
     * Created in start(); until then loadLatestThumbnail returns without querying.
     */
    public MediaLocalDataResource mediaRepository;
    public CameraContract.View2 view;

    /**
     * Current capture mode, which chooses the branch in onShutterPressed, startCapture,
     * resetShutterUi and onRecordingStarted. setCameraMode refuses changes while recording, but
     * onModeSelected overwrites it without that check.
     */
    public CameraMode cameraMode = CameraMode.MODE_TAKE_VIDEO;

    /**
     * Set by device state 1 and cleared by states 2, 4, 5 and 6 in onDeviceStateChanged; together
     * with MODE_PANORAMIC it blocks mode and camera switching through isPanoramicBusy.
     */
    public boolean panoramicActive;
    /**
     * Set by startMovingDelay; when true, device command 3 turns the screen off after starting
     * capture, command 4 turns it back on, and startDelayedShot wakes it briefly.
     */
    public boolean closeScreenWhenDone;
    /**
     * Orientation code 0 to 3, starting at 3; codes 0 and 2 count as portrait. It is passed to
     * showHint and selects the rotation angles in rotateView and rotateIndicator.
     */
    public int orientation = 3;
    /**
     * Seconds between moving time-lapse frames, from a TimelapseParams interval in milliseconds;
     * for example 500 ms gives 0.5, which startCapture turns into a capture rate of 2.
     */
    public double intervalSeconds;
    /**
     * Total moving time-lapse length in whole seconds, truncated from milliseconds (2500 ms
     * becomes 2); onRecordingStarted multiplies it back by 1000.
     */
    public int durationSeconds;
    /**
     * Point count from startMovingDelay, passed on to startMovingDelayRecording.
     */
    public int pointCount;
    /**
     * Subscription of the five-second timer in startDelayedShot. While it is non-null the screen
     * has been turned on and will be switched off again, and a second timer is not started.
     */
    public Disposable timerDisposable;
    /**
     * Photo timer in seconds: 0, 3, 5 or 10 from the radio buttons, or the saved value restored in
     * start(); 0 takes the picture at once.
     */
    public int delaySeconds = 0;
    /**
     * Subscription of the latest saveImage pipeline, disposed by cancelPendingSave. Each new save
     * overwrites it, so only the most recent save can be cancelled.
     */
    public Disposable saveDisposable;

    /**
     * While true, each successful saveImage increments burstCount.
     */
    public boolean burstMode;
    /**
     * Pictures saved in the current burst; reset to 0 whenever burst mode is switched in either
     * direction.
     */
    public int burstCount = 0;

    /**
     * Filter passed to queryMedia when loadLatestThumbnail looks up a thumbnail.
     */
    public final String[] mediaFilter = StoragePaths.getCameraPaths();

    /**
     * True while subject tracking runs. toggleTracking flips it, a stabilizer disconnect clears
     * it, and while set the panoramic shutter is ignored.
     */
    public boolean trackingOn = false;

    @Override
    public boolean isTracking() {
        return trackingOn;
    }

    /**
     * Registered in start() with the device session. Connected and ready events both run
     * startDeviceConnection. A disconnect marks the view disconnected and, if tracking was on,
     * clears it, shows the not-connected hint and stops tracking; an error only marks the view
     * disconnected.
     */
    public StabilizerListener deviceListener = new StabilizerListener() {
        @Override
        public void onStabilizerConnected(Stabilizer Stabilizer) {
            startDeviceConnection();
        }

        @Override
        public void onStabilizerDisconnected(Stabilizer Stabilizer) {
            view.setDeviceConnected(false);
            if (trackingOn) {
                trackingOn = false;
                view.showHint(R.string.camera_hint_unconnected, orientation);
                view.stopTracking();
            }
        }

        @Override
        public void onStabilizerError(Throwable error, Stabilizer Stabilizer) {
            view.setDeviceConnected(false);
        }

        @Override
        public void onStabilizerReady(Stabilizer Stabilizer) {
            startDeviceConnection();
        }
    };

    /**
     * Forwards stabilizer mode changes to the view; registered and removed together with
     * deviceListener.
     */
    public Stabilizer.ModeListenerAdapter stabilizerListener = new Stabilizer.ModeListenerAdapter() {
        @Override
        public void onModeChanged() {
            view.onDeviceModeChanged();
        }
    };

    /**
     * Registers itself with the view right away; the device listeners and the media repository are
     * only set up later, in start().
     */
    public DcPresenter(CameraContract.View2 view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public boolean isConnected() {
        return DeviceManager.isDeviceConnected();
    }

    /**
     * Marks the view connected, tells the device that the peer is a phone, then asks for the
     * battery level, which showLevel displays when the answer arrives.
     */
    public final void startDeviceConnection() {
        view.setDeviceConnected(true);
        DeviceManager.DeviceSession.getInstance().sendDeviceType(DeviceType.PHONE, null);
        DeviceManager.DeviceSession.getInstance().queryBatteryLevel(this::showLevel);
    }

    /**
     * Handles two kinds of device message, an Integer command or KeyFrameParams. Integer 3 starts
     * capture in the current mode, 4 stops it and cancels the screen timer, and 10 shows an error
     * hint; other integers are ignored. For KeyFrameParams, types 1 and 2 apply a single value,
     * types 3 and 4 animate from start to end value over the given duration, and other types are
     * ignored.
     */
    @Override
    public void onDeviceMessage(Object value) {
        if (value instanceof Integer) {
            int command = (Integer) value;
            switch (command) {
                case 3:
                    startCapture(cameraMode);
                    if (closeScreenWhenDone) {
                        view.turnScreenOff();
                    }
                    break;

                case 4:
                    // Controls are re-enabled first; restartCapture then stops either the moving
                    // time-lapse or an ordinary recording, and the screen is turned back on if the
                    // run had switched it off.
                    view.setControlsEnabled(true, false);
                    restartCapture();
                    cancelCountdown();
                    if (closeScreenWhenDone) {
                        view.turnScreenOn();
                    }
                    break;

                case 10:
                    view.showHint(R.string.device_ble_hint_error, orientation);
                    break;
            }
        } else if (value instanceof KeyFrameParams) {
            KeyFrameParams params = (KeyFrameParams) value;
            switch (params.getType()) {
                case 1:
                    view.applyTilt(params.getValue());
                    break;
                case 2:
                    view.applyPan(params.getValue());
                    break;
                case 3:
                    view.animateAzimuth(params.getStartValue(), params.getEndValue(), params.getDuration());
                    break;
                case 4:
                    view.animateDollyZoom(params.getStartValue(), params.getEndValue(), params.getDuration());
                    break;
            }
        }
    }

    /**
     * Ignored while recording, so the mode cannot change under a running capture.
     */
    public final void setCameraMode(CameraMode mode) {
        if (isRecording()) {
            return;
        }
        this.cameraMode = mode;
        view.showCameraMode(mode);
    }

    /**
     * With no timer the view takes the picture now; otherwise the view runs its countdown first.
     */
    public final void takePhoto() {
        //设置定时拍照
        if (delaySeconds == 0) {
            view.takePicture();
        } else {
            view.takePictureWithCountdown();
        }
    }

    /**
     * Skips repeated notifications for the same code. On a change it stores the code, updates the
     * view and rotates the on-screen widgets to match.
     */
    @Override
    public void onOrientationChanged(int orientation) {
        if (this.orientation == orientation) {
            return;
        }
        this.orientation = orientation;
        view.updateOrientation();
        rotateView(orientation);
    }

    /**
     * Needs a connected device, otherwise it only shows the hint. It disables controls, converts
     * interval and total time from milliseconds, and stores them with the point count and screen
     * flag for startCapture and onRecordingStarted. It then hands the parameters to the view.
     */
    @Override
    public void startMovingDelay(TimelapseParams params, int pointCount,
                                 boolean closeScreen) {
        if (!isConnected()) {
            view.showHint(R.string.camera_hint_unconnected, orientation);
            return;
        }
        // The second argument is true only in MODE_DELAY.
        view.setControlsEnabled(false, cameraMode == CameraMode.MODE_DELAY);

        this.intervalSeconds = (double) params.getInterval() / 1000;
        this.durationSeconds = (int) (params.getTotalTime() / 1000);
        this.pointCount = pointCount;
        closeScreenWhenDone = closeScreen;
        view.applyTimelapseParams(params);
    }

    /**
     * Acts only during a running moving time-lapse with the screen-off option. Each call wakes the
     * screen for five seconds and then switches it off again on the main thread. While a timer is
     * pending, further calls are ignored rather than restarting it, so the off time is counted
     * from the first call.
     */
    @Override
    public void startDelayedShot() {
        if (closeScreenWhenDone && view.isMovingDelayRunning()) {
            if (timerDisposable == null) {
                view.turnScreenOn();
                Observable.timer(5, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<Long>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                timerDisposable = d;
                            }

                            @Override
                            public void onNext(Long value) {

                            }

                            @Override
                            public void onComplete() {
                                view.turnScreenOff();
                                timerDisposable = null;
                            }

                            @Override
                            public void onError(Throwable e) {

                            }
                        });
            }
        }
    }

    /**
     * Prepares recording, applies the setup for the mode and then starts recording. Any mode
     * without a case here, such as photo or panoramic, returns before startRecording is reached.
     */
    public final void startCapture(CameraMode cameraMode) {
        // 设置录制信息
        view.prepareRecording();
        switch (cameraMode) {
            case MODE_DELAY:
                //添加间隔时间
                view.setupTimeLapse();
                break;
            case MODE_MOVING_DELAY:
                // An interval of one thirtieth of a second uses the camera's configured video
                // frame rate instead of a computed rate.
                if (intervalSeconds == 1f / 30) {
                    int fps = Q2CameraPreferences.InstanceHolder.getInstance().getVideoFps(view.getCameraId());
                    view.setCaptureFps(fps);
                } else {
                    // The rate is the inverse of the interval: 2 seconds between frames gives 0.5.
                    double seconds = 1 / intervalSeconds;
                    view.setCaptureRate(seconds);
                }
                break;
            case MODE_SLOW_MOTION:
                view.setupSlowMotion();
                break;
            case MODE_TAKE_VIDEO:
                view.setupVideo();
                break;
            default:
                return;
        }
        view.startRecording();
    }

    /**
     * Maps a timer radio button to seconds, saves the value and refreshes the timer button; an
     * unknown id returns without saving anything.
     */
    @Override
    public void onDelayOptionSelected(int id) {
        switch (id) {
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
        Q2CameraPreferences.InstanceHolder.getInstance().setTakePictureDelay(delaySeconds);
        updateDelayUi(delaySeconds);
    }

    /**
     * Parses a label such as "2s" by removing the s. The text "1/2" is special-cased because
     * Double.valueOf cannot parse a fraction. The stored capture rate is the inverse, so "1/2s"
     * gives 2 and "5s" gives 0.2. The stripped text is also kept for the mode label in
     * onModeSelected.
     */
    @Override
    public void onShutterSpeedSelected(String value) {
        double seconds;
        String rate = value.replace("s", "");
        if (rate.equals("1/2")) {
            seconds = (double) 1 / 2;
        } else {
            seconds = Double.valueOf(rate);
        }
        double fps = (double) 1 / seconds;
        Q2CameraPreferences.InstanceHolder.getInstance().setVideoCaptureRate(fps);
        Q2CameraPreferences.InstanceHolder.getInstance().setVideoCaptureRateStr(rate);
    }

    /**
     * Codes 0 and 2 count as portrait; every other code, including the default 3, does not.
     */
    @Override
    public boolean isPortraitOrientation() {
        return orientation == 0 || orientation == 2;
    }

    /**
     * Enabling is refused while recording. Both directions reset the counter, so every burst
     * starts from zero.
     */
    public final void setBurstMode(boolean enabled) {
        if (enabled) {
            if (isRecording()) {
                return;
            }
            burstCount = 0;
            burstMode = true;
            view.startBurst();
        } else {
            burstCount = 0;
            burstMode = false;
            view.stopBurst();
        }
    }

    /**
     * Builds a fresh CameraOptions snapshot from preferences. Video size and frame rate are read
     * for the current camera id, while the picture size comes from CameraPreferences rather than
     * Q2CameraPreferences.
     */
    @Override
    public CameraOptions getSettings() {
        CameraOptions option = new CameraOptions();
        int cameraId = view.getCameraId();

        option.picSize = CameraPreferences.InstanceHolder.getInstance().getPicSize();
        option.flashMode = Q2CameraPreferences.InstanceHolder.getInstance().getFlashMode();
        option.awbMode = Q2CameraPreferences.InstanceHolder.getInstance().getAwbMode();
        option.gridType = Q2CameraPreferences.InstanceHolder.getInstance().getGridType();
        option.videoSize = Q2CameraPreferences.InstanceHolder.getInstance().getVideoSizeConfig(cameraId);
        option.videoBitrate = Q2CameraPreferences.InstanceHolder.getInstance().getVideoBitrate();
        option.videoMode = Q2CameraPreferences.InstanceHolder.getInstance().getVideoMode();
        option.videoFps = Q2CameraPreferences.InstanceHolder.getInstance().getVideoFps(cameraId);
        option.hdr = Q2CameraPreferences.InstanceHolder.getInstance().isHdr();
        option.stabilize = Q2CameraPreferences.InstanceHolder.getInstance().isStabilize();

        return option;
    }

    /**
     * Device state codes: 1 starts the panoramic run and locks controls, 2 ends it and reloads the
     * thumbnail, 4 ends it with a stop hint, 5 and 6 clear the flag and show a hint, and 7 reloads
     * the thumbnail after 200 ms. Other codes are only logged.
     */
    @Override
    public void onDeviceStateChanged(int state) {
        Logger.debug("state = " + state);
        switch (state) {
            case 1:
                panoramicActive = true;
                view.onPanoramicStarted();
                // The shutter icon changes only when panoramic is the selected mode, unlike state
                // 4, which always resets it.
                if (cameraMode == CameraMode.MODE_PANORAMIC)
                    view.setShutterIcon(R.drawable.btn_panoramic_view_pressed);
                view.setControlsEnabled(false, false);
                break;
            case 2:
                panoramicActive = false;
                view.onPanoramicStopped();
                if (cameraMode == CameraMode.MODE_PANORAMIC)
                    view.setShutterIcon(R.drawable.btn_taking_pictures_normal);
                loadLatestThumbnail();
                view.setControlsEnabled(true, false);
                break;
            case 4:
                panoramicActive = false;
                view.onPanoramicStopped();
                view.setShutterIcon(R.drawable.btn_taking_pictures_normal);
                view.setControlsEnabled(true, false);
                view.showHint(R.string.panoramic_stop, orientation);
                break;
            case 5: {
                panoramicActive = false;
                view.showHint(R.string.disconnect_device, orientation);
                break;
            }
            case 6: {
                panoramicActive = false;
                view.showHint(R.string.firware_hint_low_version, orientation);
                break;
            }

            case 7:
                // The Handler is created without an explicit Looper and so binds to the calling
                // thread's Looper; this call needs a thread that has one.
                new Handler().postDelayed(this::loadLatestThumbnail, 200);
                break;
        }
    }

    /**
     * Picks the other camera id, where 1 is treated as front and 0 as back. It loads that camera's
     * saved video size and frame rate, reopens the camera with them, and then re-rotates the
     * indicators for the current orientation.
     */
    @Override
    public void switchCamera() {
        int oppositeCameraId = isFrontCamera() ? 0 : 1;
        CameraState.MediaSize size = Q2CameraPreferences.InstanceHolder.getInstance().getVideoSizeConfig(oppositeCameraId);
        size.setFps(Q2CameraPreferences.InstanceHolder.getInstance().getVideoFps(oppositeCameraId));
        view.openCamera(size, oppositeCameraId);
        view.onCameraSwitched(oppositeCameraId);
        rotateIndicator();
    }

    public final boolean isFrontCamera() {
        return view.getCameraId() == 1;
    }

    /**
     * Maps an orientation code to a pair of rotation angles for the view's widgets; codes outside
     * 0 to 3 leave them unchanged. rotateIndicator uses the same table for the indicators.
     */
    public final void rotateView(int orientation) {
        switch (orientation) {
            case 0:
                view.rotateViews(0, -90);
                break;
            case 1:
                view.rotateViews(90, 180);
                break;
            case 2:
                view.rotateViews(0, 90);
                break;
            case 3:
                view.rotateViews(90, 0);
                break;
        }
    }

    public final void rotateIndicator() {
        switch (orientation) {
            case 0:
                view.rotateIndicators(0, -90);
                break;
            case 1:
                view.rotateIndicators(90, 180);
                break;
            case 2:
                view.rotateIndicators(0, 90);
                break;
            case 3:
                view.rotateIndicators(90, 0);
                break;
        }
    }

    /**
     * Scans the supported video sizes for exactly 1280x720, 1920x1080 and 3840x2160 and passes the
     * results to the dialog. Other sizes are ignored, and a null or empty list leaves all flags
     * false. The chosen size comes back through applyMediaSize.
     */
    @Override
    public void showSettingsDialog() {
        List<CameraState.MediaSize> options = view.getSupportedVideoSizes();
        boolean with720P = false, with1080P = false, with4K = false;
        if (options != null && options.size() > 0) {
            for (CameraState.MediaSize size : options) {
                if (size.size.getHeight() == 720 && size.size.getWidth() == 1280) {
                    with720P = true;
                }
                if (size.size.getHeight() == 1080 && size.size.getWidth() == 1920) {
                    with1080P = true;
                }
                if (size.size.getHeight() == 2160 && size.size.getWidth() == 3840) {
                    with4K = true;
                }
            }
        }

        DcSettingDialog settingDialog = DcSettingDialog.newInstance(view.getCameraId(), with720P, with1080P, false, with4K, this::applyMediaSize);
        view.showDialog(settingDialog);
    }

    /**
     * Writes the JPEG bytes to a new picture Uri on the io scheduler and registers it with
     * CameraHelper. Then, on the main thread, it updates burst counting, starts a media scan and
     * shows the thumbnail. A failed write becomes an IOException, which is only logged.
     */
    @Override
    public void saveImage(byte[] data) {
        Observable.just(data)
                .flatMap(imageData -> {
                    Uri uri = AppDirs.getPictureUri(BitRateCalculator.createFileName("PIC", "jpeg"));

                    boolean success = FileUtils2.writeBytes(AppContextHolder.getInstance().getContext(), imageData, uri);
                    if (success) {
                        CameraHelper.getInstance().insertImage(AppContextHolder.getInstance().getContext(), uri);
                        return Observable.just(uri);
                    } else {
                        return Observable.error(new IOException("Save image failed"));
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Uri>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        saveDisposable = d;
                    }

                    @Override
                    public void onNext(Uri uri) {
                        // Counting happens only after a successful save, so failed saves do not
                        // use up the burst limit.
                        if (burstMode) {
                            burstCount++;
                            if (burstCount >= MAX_BURST_SHOTS) {
                                Logger.debug("达到连拍上限");
                                setBurstMode(false);
                            }
                        }
                        String filename = FileUtils2.getPath(uri);
                        MediaScanUtils.scan(AppContextHolder.getInstance().getContext(), filename);
                        view.showThumbnail(uri);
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

    /**
     * Marks the repository stale, queries it with the camera path filter, flattens the grouped
     * result into one list and shows the thumbnail of its first item. An empty result leaves the
     * current thumbnail in place.
     */
    @Override
    public void loadLatestThumbnail() {
        if (mediaRepository == null) {
            return;
        }
        // 加载最新的媒体文件
        mediaRepository.markStale();
        mediaRepository.queryMedia(new MediaLocalDataResource.QueryCallback() {
            @Override
            public void onLoaded(MultiValueMap<String, Media> result) {
                ArrayList<Media> mediaData = new ArrayList<>();
                for (List<Media> dailyMedia : result.values()) {
                    mediaData.addAll(dailyMedia);
                }
                if (mediaData.size() > 0) {
                    Media media = mediaData.get(0);
                    view.showThumbnail(media.uri);
                }
            }

            @Override
            public void onEmpty() {
            }
        }, mediaFilter);
    }

    /**
     * Maps a flash radio button to mode 0 to 3, then saves it, updates the button and applies it
     * to the camera; an unknown id changes nothing. Any mode other than 0 also switches HDR off,
     * the reverse of toggleFlashOverride.
     */
    @Override
    public void onFlashOptionSelected(int id) {
        int flashMode;
        switch (id) {
            case R.id.rb_flash_close:
                flashMode = 0;
                break;
            case R.id.rb_flash_open:
                flashMode = 1;
                break;
            case R.id.rb_flash_auto:
                flashMode = 2;
                break;
            case R.id.rb_flash_bright:
                flashMode = 3;
                break;
            default:
                return;
        }
        Q2CameraPreferences.InstanceHolder.getInstance().setFlashMode(flashMode);
        updateFlashUi(flashMode);
        view.applyFlashMode(flashMode);
        // 手动选择闪光后，关闭HDR
        if (flashMode != 0) {
            Q2CameraPreferences.InstanceHolder.getInstance().setHdr(false);
            view.setHdrEnabled(false);
        }
    }

    /**
     * Resets the shutter and controls even when the path is empty; only a non-empty path is
     * scanned and reported to the view.
     */
    @Override
    public void onImageSaved(String filePath) {
        resetShutterUi();
        if (TextUtils.isEmpty(filePath)) return;
        MediaScanUtils.scan(AppContextHolder.getInstance().getContext(), filePath);
        view.onPhotoSaved(filePath);
    }

    @Override
    public void unregisterListeners2() {
        view.refreshSettings();
    }

    @Override
    public CameraMode getCameraMode() {
        return cameraMode;
    }

    @Override
    public void reloadCamera() {
        view.reopenCamera();
    }

    /**
     * Callback from the settings dialog. In slow motion the chosen size is replaced by 1280x720
     * with an empty label.
     */
    private void applyMediaSize(CameraState.MediaSize mediaSize) {
        if (cameraMode == CameraMode.MODE_SLOW_MOTION) {
            //慢动作固定使用 1280 x 720
            view.setVideoSize(new CameraState.MediaSize(new Size(1280, 720), ""));
        } else {
            view.setVideoSize(mediaSize);
        }
    }

    /**
     * Flips the stored HDR flag and applies it. Turning HDR on also forces flash mode 0, while
     * turning it off leaves flash alone.
     */
    @Override
    public void toggleFlashOverride() {
        boolean nextHdr = !Q2CameraPreferences.InstanceHolder.getInstance().isHdr();
        Q2CameraPreferences.InstanceHolder.getInstance().setHdr(nextHdr);
        view.setHdrEnabled(nextHdr);
        if (nextHdr) {
            //HDR 开 -> 闪光模式关
            Q2CameraPreferences.InstanceHolder.getInstance().setFlashMode(0);
            updateFlashUi(0);
            view.applyFlashMode(0);
        }
    }

    @Override
    public void onCameraClosed() {

    }

    /**
     * Run this before thumbnails or device events are expected. It creates the media repository,
     * registers both listeners and restores the HDR, flash and timer UI from preferences.
     * unregisterListeners undoes the registration.
     */
    @Override
    public void start() {
        mediaRepository = RepositoryFactory.provideContextRepository(AppContextHolder.getInstance().getContext());
        DeviceManager.DeviceSession.getInstance().addStabilizerListener(deviceListener);
        DeviceManager.DeviceSession.getInstance().addModeListener(stabilizerListener);

        boolean hdr = Q2CameraPreferences.InstanceHolder.getInstance().isHdr();
        view.initHdr(hdr);

        updateFlashUi(Q2CameraPreferences.InstanceHolder.getInstance().getFlashMode());

        delaySeconds = Q2CameraPreferences.InstanceHolder.getInstance().getTakePictureDelay();
        updateDelayUi(delaySeconds);
    }

    /**
     * Records the new mode, sets the camera view's specialty mode number and picks the shutter
     * icon. The mode label is hidden first and shown again only for MODE_DELAY, as the saved rate
     * text plus s, for example "2s". Unlike setCameraMode, this does not check whether recording
     * is in progress.
     */
    @Override
    public void onModeSelected(CameraView cameraView, CameraMode cameraMode) {
        view.resetModeUi();
        view.showModeLabel(false, null);
        this.cameraMode = cameraMode;
        int btnRes = R.drawable.btn_time_lapse_photography_normal;
        switch (cameraMode) {
            case MODE_TAKE_PHOTO:
                cameraView.getSpecialtyMode().set(1);
                btnRes = R.drawable.take_btn_selector;
                break;
            case MODE_TAKE_VIDEO:
                cameraView.getSpecialtyMode().set(2);
                btnRes = R.drawable.btn_video_normal;
                break;
            case MODE_SLOW_MOTION:
                cameraView.getSpecialtyMode().set(5);
                btnRes = R.drawable.btn_video_normal;
                break;
            case MODE_PANORAMIC:
                cameraView.getSpecialtyMode().set(3);
                btnRes = R.drawable.btn_taking_pictures_normal;
                break;
            case MODE_DELAY:
                String rate = Q2CameraPreferences.InstanceHolder.getInstance().getVideoCaptureRateStr();
                view.showModeLabel(true, rate + "s");
                cameraView.getSpecialtyMode().set(6);
                btnRes = R.drawable.btn_time_lapse_photography_normal;
                break;
            case MODE_MOVING_DELAY:
                view.prepareMovingDelay();
                view.showMovingDelaySetup();
                cameraView.getSpecialtyMode().set(7);
                btnRes = R.drawable.btn_time_lapse_photography_normal;
                break;
            default:
                btnRes = R.drawable.btn_video_normal;
                break;
        }
        view.setShutterIcon(btnRes);
    }

    /**
     * Null values are ignored; otherwise the level is mapped to a battery icon.
     */
    @Override
    public void onBatteryChanged(Integer value) {
        if (value != null) {
            Logger.debug("battery = " + value);
            int res = CameraUtils.getBatteryIcon(value);
            view.setBatteryIcon(res);
        }
    }

    /**
     * Disposes the pending image save and the screen-off timer; the device listeners are removed
     * separately by unregisterListeners.
     */
    @Override
    public void release() {
        cancelPendingSave();
        cancelCountdown();
    }

    /**
     * Returns true when a save subscription was disposed, false when none was pending.
     */
    public final boolean cancelPendingSave() {
        if (saveDisposable != null) {
            saveDisposable.dispose();
            saveDisposable = null;
            return true;
        }
        return false;
    }

    /**
     * Chooses the flash icon and radio button for a mode; any value other than 1, 2 or 3,
     * including 0, shows the off state.
     */
    public final void updateFlashUi(int flashMode) {
        int icon;
        int buttonId;
        switch (flashMode) {
            case 1:
                icon = R.drawable.btn_flash_normal;
                buttonId = R.id.rb_flash_open;
                break;
            case 2:
                icon = R.drawable.btn_flash_auto_normal;
                buttonId = R.id.rb_flash_auto;
                break;
            case 3:
                icon = R.drawable.btn_flash_normally_on_normal;
                buttonId = R.id.rb_flash_bright;
                break;
            default:
                icon = R.drawable.btn_flash_off_normal;
                buttonId = R.id.rb_flash_close;
                break;
        }
        view.updateFlashButton(icon, buttonId);
    }

    /**
     * Stops whatever capture is running. A moving time-lapse is checked first; otherwise an
     * ordinary recording is stopped with the saved flash mode. Does nothing when neither is
     * active.
     */
    public final void restartCapture() {
        if (view.isMovingDelayRunning()) {
            view.stopMovingDelay();
        } else if (isRecording()) {
            int flashMode = Q2CameraPreferences.InstanceHolder.getInstance().getFlashMode();
            view.stopRecording(flashMode);
        }
    }

    /**
     * If the screen-off timer is pending, turns the screen on and drops the timer, so the screen
     * is not switched off later.
     */
    public final void cancelCountdown() {
        if (timerDisposable != null) {
            view.turnScreenOn();
            timerDisposable.dispose();
            timerDisposable = null;
        }
    }

    /**
     * Same pattern as updateFlashUi for the photo timer: 3, 5 and 10 have their own icons, and any
     * other value shows the timer as off.
     */
    public final void updateDelayUi(int delaySeconds) {
        int icon;
        int buttonId;
        switch (delaySeconds) {
            case 3:
                icon = R.drawable.btn_countdown_3s_normal;
                buttonId = R.id.rb_delay_3;
                break;
            case 5:
                icon = R.drawable.btn_countdown_5s_normal;
                buttonId = R.id.rb_delay_5;
                break;
            case 10:
                icon = R.drawable.btn_countdown_10s_normal;
                buttonId = R.id.rb_delay_10;
                break;
            default:
                icon = R.drawable.btn_countdown_normal;
                buttonId = R.id.rb_delay_close;
                break;
        }
        view.updateDelayButton(icon, buttonId);
    }

    /**
     * Toggles the view's mode menu, but only when neither a panoramic run nor a recording is in
     * progress.
     */
    public final void stopCapture() {
        if (isPanoramicBusy()) {
            return;
        }
        if (isRecording()) {
            return;
        }
        view.toggleModeMenu();
    }

    /**
     * Battery callback for the query made in startDeviceConnection; handled the same way as
     * onBatteryChanged.
     */
    private void showLevel(Integer value) {
        if (value != null) {
            Logger.debug("value = " + value);
            int res = CameraUtils.getBatteryIcon(value);
            view.setBatteryIcon(res);
        }
    }

    /**
     * Restores the idle shutter after a save: the two time-lapse modes get their own icon and
     * every other mode gets the video icon. It then re-enables the controls and tells the view
     * capture has finished.
     */
    public final void resetShutterUi() {
        int btnRes = R.drawable.btn_video_normal;
        switch (cameraMode) {
            case MODE_DELAY:
            case MODE_MOVING_DELAY:
                btnRes = R.drawable.btn_time_lapse_photography_normal;
                break;
            case MODE_TAKE_VIDEO:
                btnRes = R.drawable.btn_video_normal;
                break;
        }
        view.setShutterIcon(btnRes);
        view.setControlsEnabled(true, cameraMode == CameraMode.MODE_DELAY);
        view.onCaptureFinished();
    }

    /**
     * Switches to the pressed shutter icon and locks controls. A moving time-lapse passes the
     * point count and the duration in milliseconds to the view, so 30 seconds becomes 30000; other
     * modes start the plain recording timer.
     */
    @Override
    public void onRecordingStarted() {
        int btnRes;
        switch (cameraMode) {
            case MODE_DELAY:
            case MODE_MOVING_DELAY:
                btnRes = R.drawable.btn_time_lapse_photography_pressed;
                break;
            default:
                btnRes = R.drawable.btn_video_pressed;
                break;
        }
        view.setShutterIcon(btnRes);
        view.setControlsEnabled(false, cameraMode == CameraMode.MODE_DELAY);
        if (cameraMode == CameraMode.MODE_MOVING_DELAY) {
            Logger.debug("mDurationTime = " + durationSeconds);
            view.startMovingDelayRecording(pointCount, durationSeconds * 1000);
        } else {
            view.startRecordingTimer();
        }
    }

    /**
     * Remaps the raw key code for the device model, then dispatches by key group: group 0 goes to
     * the photo table and group 4 to the video table, and other groups are ignored. A mapped value
     * of -1 matches no case in either table, so it does nothing.
     */
    @Override
    public void onRemoteCommand(Integer command) {
        Model model = DeviceManager.DeviceSession.getInstance().getDeviceInfo().model;
        int keyGroup = DeviceManager.getKeyGroup();
        command = mapCommand(model, keyGroup, command);

        int mode = DeviceManager.getKeyGroup();
        switch (mode) {
            case 0:
                dispatchPhotoCommand(command);
                break;
            case 4:
                dispatchVideoCommand(command);
                break;
        }
    }

    /**
     * Video key table. Codes 21 and 24 call zoom with true and are refused during a panoramic run
     * or a time-lapse recording; 22 and 25 call zoom with false and are never blocked. Other codes
     * change mode, switch camera, toggle the mode menu, set burst mode or press the shutter.
     */
    public final void dispatchVideoCommand(Integer command) {
        switch (command) {
            case 21:
                if (isDelayRecording()) {
                    return;
                }
                if (isPanoramicBusy()) {
                    return;
                }
                view.zoomIn(true);
                break;
            case 22:
                view.zoomIn(false);
                break;
            case 24:
                if (isPanoramicBusy()) {
                    return;
                }
                if (isDelayRecording()) {
                    return;
                }
                view.zoomOut(true);
                break;
            case 25:
                view.zoomOut(false);
                break;
            case 14:
            case 27:
                if (isPanoramicBusy()) {
                    return;
                }
                if (isDelayRecording()) {
                    return;
                }
                view.selectNextMode();
                break;
            case 15:
            case 28:
                if (panoramicActive) {
                    return;
                }
                if (isDelayRecording()) {
                    return;
                }
                view.selectPreviousMode();
                break;
            case 34:
                switchCamera();
                break;
            case 35:
                stopCapture();
                break;
            case 38:
                setBurstMode(true);
                break;
            case 39:
                setBurstMode(false);
                break;
            case 12:
            case 13:
                onShutterPressed();
                break;
        }
    }

    /**
     * Photo key table. Most codes that change mode or camera are refused during a panoramic run, a
     * time-lapse recording or any recording. Codes 23 and 26 zoom with true while a non-time-lapse
     * recording runs; when idle they toggle the mode menu or switch camera.
     */
    public final void dispatchPhotoCommand(Integer command) {
        switch (command) {
            case 12:
                onShutterPressed();
                break;
            case 14:
            case 27:
                if (isPanoramicBusy()) {
                    return;
                }
                if (isDelayRecording()) {
                    return;
                }
                view.selectNextMode();
                break;
            case 15:
            case 21:
            case 28:
                if (isPanoramicBusy()) {
                    return;
                }
                if (isDelayRecording()) {
                    return;
                }
                view.selectPreviousMode();
                break;
            case 20:
            case 34:
                if (isPanoramicBusy()) {
                    return;
                }
                if (isRecording()) {
                    return;
                }
                switchCamera();
                break;
            case 35:
                stopCapture();
                break;
            case 22:
                view.zoomIn(false);
                break;
            case 23:
                if (isPanoramicBusy()) {
                    return;
                }
                if (isRecording()) {
                    if (!isDelayRecording()) {
                        view.zoomIn(true);
                    }
                    return;
                }
                stopCapture();
                break;
            case 24:
                if (panoramicActive) {
                    return;
                }
                if (isDelayRecording()) {
                    return;
                }
                view.selectNextMode();
                break;
            case 25:
                view.zoomOut(false);
                break;
            case 26:
                if (panoramicActive) {
                    return;
                }
                if (isRecording()) {
                    if (!isDelayRecording()) {
                        view.zoomOut(true);
                    }
                    return;
                }
                switchCamera();
                break;
        }

    }

    /**
     * True only while the view is recording in one of the two time-lapse modes.
     */
    public final boolean isDelayRecording() {
        return view.isRecording() && (cameraMode == CameraMode.MODE_DELAY || cameraMode == CameraMode.MODE_MOVING_DELAY);
    }

    /**
     * Panoramic counts as busy only when it is the selected mode and a run is active.
     */
    public final boolean isPanoramicBusy() {
        return cameraMode == CameraMode.MODE_PANORAMIC && panoramicActive;
    }

    /**
     * Only key group 0 is remapped, and only for the two listed models; every other case returns
     * the code unchanged.
     */
    public final Integer mapCommand(Model model, int keyGroup, int command) {
        if (keyGroup != 0) {
            return command;
        }
        switch (model) {
            case CRANE_M2:
                return mapCraneCommand(command);
            case SMOOTHQ2:
                return mapSmoothCommand(command);
            default:
                return command;
        }
    }

    /**
     * Remap for the first listed model: 12 becomes 35 and 13 becomes 12, so key 12 reaches
     * dispatchPhotoCommand as 35 and toggles the mode menu through stopCapture. Codes 31 and 32
     * zoom right here and return -1, which no table matches.
     */
    public final Integer mapCraneCommand(int command) {
        switch (command) {
            case 12:
                return 35;
            case 13:
                return 12;
            case 31:
                view.zoomOut(true);
                return -1;
            case 32:
                view.zoomIn(true);
                return -1;
        }
        return command;
    }

    /**
     * Remap for the other listed model: 34 becomes -1 and is dropped, and 35 becomes 34, so that
     * key switches camera in the photo table instead of toggling the mode menu.
     */
    public final Integer mapSmoothCommand(int command) {
        switch (command) {
            case 34:
                return -1;
            case 35:
                return 34;
        }
        return command;
    }

    /**
     * Counterpart of start(): removes both device listeners.
     */
    @Override
    public void unregisterListeners() {
        DeviceManager.DeviceSession.getInstance().removeStabilizerListener(deviceListener);
        DeviceManager.DeviceSession.getInstance().removeModeListener(stabilizerListener);
    }

    /**
     * Repeated taps within ViewUtils.isRapidClick are dropped. Photo mode takes a picture;
     * ordinary video, slow motion and time-lapse toggle recording; moving time-lapse stops a
     * running capture or opens its setup; panoramic starts unless tracking is on.
     */
    @Override
    public void onShutterPressed() {
        if (ViewUtils.isRapidClick()) {
            return;
        }

        if (cameraMode == null) {
            return;
        }

        switch (cameraMode) {
            case MODE_TAKE_PHOTO:
                takePhoto();
                break;
            case MODE_DELAY:
            case MODE_TAKE_VIDEO:
            case MODE_SLOW_MOTION:
                if (isRecording()) {
                    restartCapture();
                } else {
                    startCapture(cameraMode);
                }
                break;
            case MODE_MOVING_DELAY:
                if (isRecording() || view.isMovingDelayRunning()) {
                    restartCapture();
                } else {
                    view.showMovingDelaySetup();
                }
                break;
            case MODE_PANORAMIC:
                if (trackingOn) {
                    return;
                }
                view.startPanoramic();
                break;


        }

    }

    public final boolean isRecording() {
        return view.isRecording();
    }

    @Override
    public void refreshPreview() {
        view.refreshPreview();
    }

    /**
     * Toggles only while idle, outside the portrait codes and with a device connected. The
     * orientation and connection refusals each show their own hint, while the recording case
     * returns silently.
     */
    @Override
    public void toggleTracking() {
        if (isRecording()) {
            return;
        }
        if (orientation == 0 || orientation == 2) {
            view.showHint(R.string.track_orientation_error, orientation);
            return;
        }
        if (!isConnected()) {
            view.showHint(R.string.camera_hint_unconnected, orientation);
            return;
        }

        if (!trackingOn) {
            trackingOn = true;
            view.startTracking();
        } else {
            trackingOn = false;
            view.stopTracking();
        }
    }

    /**
     * Resets the shutter UI first, then notifies the media store for a non-empty path parsed as a
     * Uri.
     */
    @Override
    public void onVideoSaved(String filePath) {
        resetShutterUi();
        if (TextUtils.isEmpty(filePath)) return;
        FileUtils2.notifyMediaStore(Uri.parse(filePath));
    }
}
