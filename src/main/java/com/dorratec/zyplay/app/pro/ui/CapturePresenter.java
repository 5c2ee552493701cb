/*
 * Drives a camera screen's view by mapping stored camera settings, accessory connection and
 * battery state to icons and view calls, and by saving captured photos and recorded videos.
 * `start` registers a device listener and starts a timer that reads the phone battery after one
 * second and then every five minutes, each time also asking the device for its own battery with a
 * shared retry counter; `release` undoes both. A photo goes from `capturePreview`, which grabs and
 * JPEG-encodes a bitmap, to `saveCapturedPhoto`, which writes it on an IO thread and hands the Uri
 * to the main thread for burst counting, media scanning and display. The icon getters pick a
 * drawable from a setting value and fall back to a default for unlisted values.
 */
package com.dorratec.zyplay.app.pro.ui;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.BatteryManager;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import app.muxer.Logger;
import support.MediaColumns;

import app.control.DeviceInfo2;

import com.dorratec.android.CameraView;
import com.dorratec.common.util.FileUtils;
import com.dorratec.common.util.FileUtils2;
import com.dorratec.common.util.MediaScanner;
import com.dorratec.device.DeviceManager;
import com.dorratec.device.Stabilizer;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.camera.CameraHelper;
import com.dorratec.zyplay.app.camera.CameraHelper2;

import callback.DeviceListener;
import callback.ResultCallback;

import cam.settings.CameraSettings;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import storage.PathProvider;
import storage.StoragePathHelper;

import media.MediaNotifier;
import appcontext.AppContext;

public class CapturePresenter implements ProContract.Presenter {
    public static final String TAG = "ProPresenter";
    /**
     * While true, each successfully saved photo raises `burstCount`; `onNext` switches the mode
     * off once `MAX_BURST` is reached.
     */
    public boolean burstMode = false;
    public int burstCount = 0;
    public final PathProvider pathProvider;
    public ProContract.View2 view;
    /**
     * Retry limit shared by both paths in `requestBatteryPower`, so one refresh sends at most four
     * device battery requests.
     */
    public static final int MAX_RETRY = 3;

    /**
     * Null when no timer is running; `stopBatteryTimer` nulls it because a cancelled `Timer`
     * cannot schedule again, so the next `start` must build a new one.
     */
    public Timer timer;
    public static final int MAX_BURST = 20;
    /**
     * Read only by `getAccessoryIcon` and changed only through `setConnected`; the device listener
     * does not update it.
     */
    public boolean connected;
    public boolean recording;
    public int retryCount;
    /**
     * Not read or written by any code shown here.
     */
    public boolean pending;

    public CapturePresenter(@NonNull ProContract.View2 view) {
        this.view = Objects.requireNonNull(view);
        // Registers this presenter back on the view, so the view must be ready to receive it while
        // the presenter is still being constructed.
        this.view.setPresenter(this);
        Context context = AppContext.getInstance().getContext();
        // Built from the application context, so it does not hold on to the view's context.
        this.pathProvider = new StoragePathHelper(context);
    }

    @Override
    public void start() {
        // Called before the listener is added, so the first battery poll can run before any
        // connection event arrives.
        startBatteryTimer();
        DeviceManager.getInstance().addDeviceListener(deviceListener);
        view.showEmpty();
    }

    @Override
    public void release() {
        // Must pair with `start`: without it the listener stays registered and the timer thread
        // keeps calling the view.
        DeviceManager.getInstance().removeDeviceListener(deviceListener);
        stopBatteryTimer();
    }

    @Override
    public void applyCameraSettings(CameraView cameraView) {
        // Copies five values from the settings singleton into the camera view's properties, so the
        // preview reflects the stored choices each time this is called.
        cameraView.getPreviewFlash().set(CameraSettings.Companion.getInstance().getFlashMode());
        cameraView.getPreviewWbMode().set(CameraSettings.Companion.getInstance().getWbMode());
        cameraView.getMaskGrid().set(CameraSettings.Companion.getInstance().getGridMode());
        cameraView.getSpecialtyHdr().set(CameraSettings.Companion.getInstance().getHdrMode());
        cameraView.getRecordStabilize().set(CameraSettings.Companion.getInstance().getStabilizeMode());
    }

    @Override
    public void setBurstMode(boolean burstMode) {
        this.burstMode = burstMode;
        // Resetting the count means re-enabling burst mode always allows a fresh run of
        // `MAX_BURST` photos.
        burstCount = 0;
    }

    @Override
    public void capturePreview(CameraView cameraView) {
        // captureBitmap runs right away on the calling thread, before the stream exists. Only the
        // JPEG encoding and the save go through Rx.
        Observable.just(CameraHelper2.captureBitmap(cameraView))
                .map(new Function<Bitmap, byte[]>() {
                    @Override
                    public byte[] apply(Bitmap bitmap) throws Exception {
                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        // Encoded as JPEG to match the jpeg file name used when saving.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                        return stream.toByteArray();
                    }
                })
                .subscribe(this::saveCapturedPhoto, e -> {
                    Log.e(TAG, "capturePreview: failed ", e);
                });
    }

    @Override
    public int getAccessoryIcon() {
        return connected ? R.drawable.ic_accessory_connected :
                R.drawable.ic_accessory_disconnected;
    }

    @Override
    public boolean isDeviceReady() {
        return DeviceManager.getInstance().isConnected();
    }

    @Override
    public void setConnected(boolean connected) {
        this.connected = connected;
    }

    @Override
    public int getFlashIcon() {
        int flashType = CameraSettings.Companion.getInstance().getFlashMode();
        int iconId;
        // Values 1, 2 and 3 get their own icons; any other value, including 0, shows the off icon.
        switch (flashType) {
            case 2:
                iconId = R.drawable.ic_pro_flash_auto;
                break;
            case 1:
                iconId = R.drawable.ic_pro_flash_on;
                break;
            case 3:
                iconId = R.drawable.ic_pro_flash_torch;
                break;
            default:
                iconId = R.drawable.ic_pro_flash_off;
                break;
        }
        return iconId;
    }

    @Override
    public boolean isRecording() {
        return recording;
    }

    @Override
    public void toggleRecording() {
        recording = !recording;
        refreshView();
    }

    @Override
    public int getCaptureModeIcon(int captureMode) {
        // While recording, the video icon wins regardless of `captureMode`.
        if (recording) {
            return R.drawable.ic_pro_normal_video;
        }
        // Modes not listed below, such as 1 or 2, keep this photo icon.
        int modeIcon = R.drawable.ic_pro_photo;
        switch (captureMode) {
            case 6:
                modeIcon = R.drawable.ic_pro_video_timelapse;
                break;
            case 5:
                modeIcon = R.drawable.ic_pro_video_slow;
                break;
            case 3:
                modeIcon = R.drawable.ic_pro_panoramic_180;
                break;
            case 9:
                modeIcon = R.drawable.ic_pro_panoramic_330;
                break;
            case 4:
                modeIcon = R.drawable.ic_pro_panoramic_3x3;
                break;
            case 7:
                modeIcon = R.drawable.ic_pro_video_move_timelapse;
                break;
            case 8:
                modeIcon = R.drawable.ic_pro_video_hitchcock;
                break;
        }

        return modeIcon;
    }

    @Override
    public int getDelayIconRes() {
        int delay = CameraSettings.Companion.getInstance().getDelay();
        int iconId = R.drawable.ic_pro_delay_0s;
        // Only 2, 5 and 10 have their own icons; any other delay shows the zero-second icon.
        switch (delay) {
            case 2:
                iconId = R.drawable.ic_pro_delay_2s;
                break;
            case 5:
                iconId = R.drawable.ic_pro_delay_5s;
                break;
            case 10:
                iconId = R.drawable.ic_pro_delay_10s;
                break;
        }
        return iconId;
    }

    public final DeviceListener deviceListener = new DeviceListener() {
        @Override
        public void onConnected(Stabilizer stabilizer) {
            // Device info comes from the manager, not from the `stabilizer` argument.
            DeviceInfo2 deviceInfo = DeviceManager.getInstance().getDeviceInfo();
            view.showDevice(deviceInfo);
        }

        @Override
        public void onConnecting(Stabilizer stabilizer) {
        }

        @Override
        public void onConnectError(Throwable tr, Stabilizer stabilizer) {
            view.showError();
        }

        @Override
        public void onDisconnected(Stabilizer stabilizer) {
            view.showError();
        }
    };

    public final int getBatteryIcon(int level) {
        // Integer division buckets the level. For example, 95 gives 9 and the 90 icon, and 100
        // gives 10. A level of 15 gives 1, and -1 (the missing-extra default) gives 0; both fall
        // to the 10 icon.
        int tens = level / 10;
        int iconId = R.drawable.ic_pro_phone_battery_10;
        switch (tens) {
            case 10:
                iconId = R.drawable.ic_pro_phone_battery_100;
                break;
            case 9:
                iconId = R.drawable.ic_pro_phone_battery_90;
                break;
            case 8:
                iconId = R.drawable.ic_pro_phone_battery_80;
                break;
            case 7:
                iconId = R.drawable.ic_pro_phone_battery_70;
                break;
            case 6:
                iconId = R.drawable.ic_pro_phone_battery_60;
                break;
            case 5:
                iconId = R.drawable.ic_pro_phone_battery_50;
                break;
            case 4:
                iconId = R.drawable.ic_pro_phone_battery_40;
                break;
            case 3:
                iconId = R.drawable.ic_pro_phone_battery_30;
                break;
            case 2:
                iconId = R.drawable.ic_pro_phone_battery_20;
                break;
        }

        return iconId;
    }

    @Override
    public Uri getNewPhotoUri() {
        return pathProvider.createUri(MediaColumns.createName());
    }

    @Override
    public void deleteEmptyVideo(String videoOutputFilePath) {
        // Null and empty paths are ignored.
        if (TextUtils.isEmpty(videoOutputFilePath)) return;
        File file = new File(videoOutputFilePath);
        // Only an existing regular file with no bytes is removed, so a recording that wrote data
        // is kept.
        if (file.isFile() && file.length() <= 0) {
            file.delete();
        }
    }

    public final void refreshBatteryLevel() {
        // Resetting here gives every timer tick its own retry budget for `requestBatteryPower`.
        retryCount = 0;
        IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        // With a null receiver, `registerReceiver` just returns the last sticky battery broadcast.
        // This method runs on the `Timer` thread.
        Intent batteryStatus = AppContext.getInstance().getContext().registerReceiver(null, ifilter);
        int level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int icon = getBatteryIcon(level);
        view.showSize(level, icon);
        requestBatteryPower();
    }

    public final void requestBatteryPower() {
        DeviceManager.getInstance().requestBattery(new ResultCallback<Integer>() {
            @Override
            public void call(Integer v) {
                // a reading of 0 is retried up to MAX_RETRY times
                if (v == 0) {
                    // Trace: retryCount 0 to 3 with repeated zero readings makes three more
                    // requests; on the fourth zero the check fails and 0 falls through to be
                    // shown.
                    if (retryCount < MAX_RETRY) {
                        retryCount++;
                        Logger.debug(TAG, "retry count" + retryCount);
                        requestBatteryPower();
                        return;
                    }
                }
                int battery = CameraHelper.getPtzBatteryIcon(v);
                view.showProgress(v, battery);
            }

            @Override
            public void onError(Throwable tr) {
                // After the limit, an error ends the chain silently and the view keeps its
                // previous device battery value.
                if (retryCount >= MAX_RETRY) return;
                retryCount++;
                Logger.debug(TAG, "retry count" + retryCount);
                requestBatteryPower();
            }
        });
    }

    public final void startBatteryTimer() {
        if (timer == null) {
            timer = new Timer();
        }
        // The first run comes after 1000 ms, then every 5 × 60 × 1000 = 300000 ms (five minutes).
        // A second call before `stopBatteryTimer` would add another task to the same timer.
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                refreshBatteryLevel();
            }
        }, 1000, 5 * 60 * 1000);

    }

    public final void stopBatteryTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public final void refreshView() {
        view.showEmpty();
    }


    @Override
    public void saveCapturedPhoto(byte[] data) {
        // The outer `data` and the lambda's `data1` are the same array; only `data` is written.
        Observable.just(data)
                .flatMap((Function<byte[], ObservableSource<Uri>>) data1 -> saveCapturedImage(data, data1))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Uri>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Uri uri) {
                        if (burstMode) {
                            burstCount++;
                            // On the 20th saved photo in burst mode, `setBurstMode(false)` turns
                            // burst off and zeroes the count before the view is told.
                            if (burstCount >= MAX_BURST) {
                                Logger.log("达到连拍上限");
                                setBurstMode(false);
                                view.showLoading();
                            }
                        }
                        // Each saved photo is scanned and shown even when it ends a burst.
                        String path = FileUtils2.getPath(uri);
                        MediaScanner.scanFile(AppContext.getInstance().getContext(), path);
                        view.showUri(uri);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The `IOException` from `saveCapturedImage` ends up here and is only
                        // logged.
                        Logger.error(TAG, "Save image failed");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void saveVideo(String videoOutputFilePath) {
        if (TextUtils.isEmpty(videoOutputFilePath)) return;
        // The path is scanned without checking that the file exists or is non-empty; see
        // `deleteEmptyVideo`.
        MediaScanner.scanFile(AppContext.getInstance().getContext(), videoOutputFilePath);
        view.showMessage(videoOutputFilePath);
    }

    private static ObservableSource<Uri>
    saveCapturedImage(byte[] data, byte[] data1) {
        // Builds the Uri from a new "PIC" jpeg name, so each call targets a new image rather than
        // the one from `getNewPhotoUri`.
        String fileName = CameraHelper2.createFileName("PIC", "jpeg");
        Uri uri = FileUtils.createImageUri(fileName);
        if (FileUtils2.writeBytes(AppContext.getInstance().getContext(), data, uri)) {
            // 通知系统
            MediaNotifier.getInstance().notifyMedia(AppContext.getInstance().getContext(), uri);
            // The Uri is emitted only after the bytes were written and media was notified.
            return Observable.just(uri);
        }
        // A failed write becomes a stream error instead of an exception, so it reaches the
        // subscriber's `onError`.
        return Observable.error(new IOException("Save image failed"));
    }
}
