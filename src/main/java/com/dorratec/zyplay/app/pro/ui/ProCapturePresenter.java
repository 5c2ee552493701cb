/*
 * Presenter for a pro camera screen. It turns stored camera preferences into drawable icons for
 * the view and saves preview snapshots as JPEG media off the main thread. It also counts burst
 * shots, polls phone and device battery on a timer, and forwards device connection events to the
 * view. start() registers the listener and begins polling, and release() undoes both. retryCount
 * is shared between readBatteryLevel and queryPowerWithRetry, and burstCount and isBurstMode are
 * shared between setFlagB and setData.
 */
package com.dorratec.zyplay.app.pro.ui;

import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import app.callback.StabilizerListener;
import app.callback.ValueCallback2;

import com.dorratec.android.CameraView;
import com.dorratec.common.util.AppDirs;
import com.dorratec.common.util.FileUtils2;
import com.dorratec.common.util.MediaScanner;
import com.dorratec.device.DeviceManager;
import com.dorratec.device.Stabilizer;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.camera.BitRateCalculator;
import com.dorratec.zyplay.app.camera.CameraUtils;

import appcontext.AppContextHolder;
import device.connection.DeviceInfo2;
import com.dorratec.zyplay.app.camera.CameraHelper;
import mediastore.FileUriProvider;
import mediastore.MediaWriteRequester;
import app.camera.CameraPreferences;
import app.muxer.Logger;
import app.media3.StoragePaths;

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

public class ProCapturePresenter implements ProContract.Presenter {
    /**
     * Number of saved images after which burst mode turns itself off in setData's onNext.
     */
    public static final int MAX_BURST_COUNT = 20;
    public static final String TAG = "ProPresenter";

    /**
     * Number of extra power queries allowed after the first, so one battery read issues at most
     * four queries.
     */
    public static final int MAX_RETRY_COUNT = 3;

    public final MediaWriteRequester uriProvider;
    public Timer timer;
    public ProContract.View2 view;
    /**
     * Reset to zero by readBatteryLevel and raised by each retry in queryPowerWithRetry, so every
     * polling tick starts with a fresh retry budget.
     */
    public int retryCount;
    public int burstCount = 0;
    public boolean isVideoMode;
    public boolean isConnected;
    public boolean isRunning;
    public boolean isBurstMode = false;
    @Override
    public boolean isFlagA() {
        return DeviceManager.DeviceSession.getInstance().isDeviceReady();
    }

    @Override
    public void setFlagB(boolean flagB) {
        // The count restarts on every switch, on or off, so a new burst always gets the full
        // MAX_BURST_COUNT shots.
        burstCount = 0;
        isBurstMode = flagB;
    }

    @Override
    public void setName(String path) {
        if (TextUtils.isEmpty(path)) return;
        File file = new File(path);
        // Only an existing regular file of zero length is deleted; a missing path or a directory
        // is left alone.
        if (file.isFile() && file.length() <= 0) {
            file.delete();
        }
    }

    @Override
    public void attachPreview(CameraView previewView) {
        // toBitmap runs eagerly on the calling thread before the stream exists, so an exception
        // from it reaches the caller, not the error consumer below. With no scheduler, the JPEG
        // encode also runs on the calling thread.
        Observable.just(BitRateCalculator.toBitmap(previewView))
            .map(new io.reactivex.functions.Function<Bitmap, byte[]>() {
                @Override
                public byte[] apply(Bitmap imageBitmap) throws Exception {
                    ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                    // Quality 100 is the highest JPEG quality setting.
                    imageBitmap.compress(Bitmap.CompressFormat.JPEG, 100,
                        outputStream);
                    return outputStream.toByteArray();
                }
            })
            .subscribe(ProCapturePresenter.this::setData, e -> {
                Log.e(TAG, "capturePreview: failed ", e);
            });
    }

    @Override
    public int getCount() {
        // Stored flash modes 1, 2 and 3 pick the on, auto and torch icons; any other value, such
        // as 0, falls back to the off icon.
        int flashMode = CameraPreferences.InstanceHolder.getInstance().getProFlashMode();
        int icon = R.drawable.ic_pro_flash_off;
        switch (flashMode) {
            case 3:
                icon = R.drawable.ic_pro_flash_torch;
                break;
            case 2:
                icon = R.drawable.ic_pro_flash_auto;
                break;
            case 1:
                icon = R.drawable.ic_pro_flash_on;
                break;
            default:
        }
        return icon;
    }

    @Override
    public int getStatus() {
        // Only the stored values 2, 5 and 10 get their own delay icons; anything else, including
        // 0, shows the 0s icon.
        int milliSecond = CameraPreferences.InstanceHolder.getInstance().getCaptureDelay();
        int delay = R.drawable.ic_pro_delay_0s;
        switch (milliSecond) {
            case 2:
                delay = R.drawable.ic_pro_delay_2s;
                break;
            case 5:
                delay = R.drawable.ic_pro_delay_5s;
                break;
            case 10:
                delay = R.drawable.ic_pro_delay_10s;
                break;
            default:
        }
        return delay;
    }

    public final void readBatteryLevel() {
        retryCount = 0;
        // Registering a null receiver for this sticky broadcast returns the last battery intent,
        // so the level is read at once without listening for changes.
        IntentFilter filter = new IntentFilter("android.intent.action.BATTERY_CHANGED");
        int phoneBattery = AppContextHolder.getInstance().getContext()
            .registerReceiver(null, filter).getIntExtra("level", -1);
        // The phone level is drawn at once, and the device's own level follows asynchronously from
        // queryPowerWithRetry.
        int icon = getBatteryIconRes(phoneBattery);
        view.showProgress(phoneBattery, icon);

        queryPowerWithRetry();
    }

    public final void queryPowerWithRetry() {
        DeviceManager.DeviceSession.getInstance().queryPower(new ValueCallback2<Integer>() {
            @Override
            public void onError2(Throwable e) {
                // Each failed query re-queries until retryCount reaches 3, then stops without
                // updating the view.
                if (retryCount >= MAX_RETRY_COUNT) {
                    return;
                }
                retryCount++;
                Logger.debug(TAG, "retry count" + retryCount);
                queryPowerWithRetry();
            }

            @Override
            public void call(Integer power) {
                // A reading of 0 starts another query while the budget lasts, but the 0 is still
                // passed to the view below, so a later non-zero reading replaces it.
                if (power == 0) {
                    // 读到0电量时重试
                    if (retryCount >= MAX_RETRY_COUNT) {
                        return;
                    }
                    retryCount++;
                    Logger.debug(TAG, "retry count" + retryCount);
                    queryPowerWithRetry();
                }
                int ptzBattery = CameraUtils.getPtzBatteryIcon(power);
                view.showSize(power, ptzBattery);
            }
        });
    }

    public final void startBatteryPolling() {
        // The Timer is created lazily here because stopBatteryPolling cancels it and sets it to
        // null, and a cancelled Timer cannot take new tasks.
        if (timer == null) {
            timer = new Timer();
        }
        // 每5分钟读取
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                readBatteryLevel();
            }
        }, 1000L, 5 * 60 * 1000);
    }

    public final void stopBatteryPolling() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public void setPath(String path) {
        if (TextUtils.isEmpty(path)) return;
        // The file is scanned before its name is shown, so media queries can see it.
        MediaScanner.scanFile(AppContextHolder.getInstance().getContext(), path);
        view.showName(path);
    }

    @Override
    public void setData(byte[] data) {
        Observable.just(data)
            .flatMap((Function<byte[], ObservableSource<Uri>>) bytes -> {
                String fileName = BitRateCalculator.createFileName("PIC", "jpeg");
                Uri file = AppDirs.newMediaUri(fileName);
                boolean result = FileUtils2
                    .saveBytes(AppContextHolder.getInstance().getContext(), data, file);
                if (result) {
                    CameraHelper.getInstance()
                        .notifyMediaSaved(AppContextHolder.getInstance().getContext(), file);
                    return Observable.just(file);
                } else {
                    return Observable.error(new IOException("Save image failed"));
                }
            })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<Uri>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(Uri path) {
                    // In burst mode each successful save counts once. On the 20th save
                    // setFlagB(false) clears the count and the mode, and view.onStart2 is called.
                    if (isBurstMode) {
                        burstCount++;
                        if (burstCount >= MAX_BURST_COUNT) {
                            Logger.info("达到连拍上限");
                            setFlagB(false);
                            view.onStart2();
                        }
                    }
                    // The Uri is turned into a file path so MediaScanner can index it before the
                    // view receives the Uri.
                    String realPath = FileUtils2.getPath(path);
                    MediaScanner.scanFile(AppContextHolder.getInstance().getContext(), realPath);
                    view.showUri(path);
                }

                @Override
                public void onError(Throwable e) {
                    // A failed save is only logged; the view is not told and the burst count does
                    // not advance.
                    Logger
                        .error(TAG, "Save image failed");
                }

                @Override
                public void onComplete() {

                }
            });

    }

    /**
     * Registered in start() and removed in release(). Disconnection and errors both end the screen
     * through view.onFinish, while readiness pushes the current device info.
     */
    public final StabilizerListener stabilizerListener = new StabilizerListener() {
        @Override
        public void onStabilizerConnected(Stabilizer stabilizer) {

        }

        @Override
        public void onStabilizerReady(Stabilizer stabilizer) {
            DeviceInfo2 deviceInfo = DeviceManager.DeviceSession.getInstance().getDeviceInfo();
            view.showInfo(deviceInfo);
        }

        @Override
        public void onStabilizerDisconnected(Stabilizer stabilizer) {
            view.onFinish();
        }

        @Override
        public void onStabilizerError(Throwable error, Stabilizer stabilizer) {
            view.onFinish();
        }
    };

    @Override
    public void release() {
        DeviceManager.DeviceSession.getInstance().removeListener(stabilizerListener);
        stopBatteryPolling();
    }

    @Override
    public void detachPreview(CameraView previewView) {
        // Copies the five stored pro settings (flash, white balance, grid, HDR, stabilize) into
        // the preview's settings, with the preferences as the source.
        previewView.getPreviewFlash().set(CameraPreferences.InstanceHolder.getInstance().getProFlashMode());
        previewView.getPreviewWbMode().set(CameraPreferences.InstanceHolder.getInstance().getProWbMode());
        previewView.getMaskGrid().set(CameraPreferences.InstanceHolder.getInstance().getGridType());
        previewView.getSpecialtyHdr().set(CameraPreferences.InstanceHolder.getInstance().getProHdrMode());
        previewView.getRecordStabilize().set(CameraPreferences.InstanceHolder.getInstance().getStabilize());
    }

    public ProCapturePresenter(@NonNull ProContract.View2 view) {
        // Links both ways: the presenter keeps the view and hands itself to the view through
        // setPresenter.
        this.view = Objects.requireNonNull(view);
        view.setPresenter(this);

        Context context = AppContextHolder.getInstance().getContext();
        uriProvider = new FileUriProvider(context);
    }

    @Override
    public void start() {
        // Polling starts before the listener is added. release() removes the listener and stops
        // the timer, so the two calls must come in pairs.
        startBatteryPolling();
        DeviceManager.DeviceSession.getInstance().addListener(stabilizerListener);
        view.onHide();

    }

    @Override
    public void clearState() {
        // Each call flips between photo and video mode, so two calls restore the original state.
        // The view is then refreshed through onHide.
        isVideoMode = !isVideoMode;
        updateViewState();
    }

    @Override
    public Uri getUri() {
        return uriProvider.createUri(StoragePaths.getCameraPaths());
    }

    public final int getBatteryIconRes(int battery) {
        int res;
        // The level is divided by ten with integer division. For example 87 gives 8 and the 80
        // icon, 100 gives 10 and the 100 icon, and anything below 20, including the -1 default,
        // shows the 10 icon.
        switch (battery / 10) {
            case 10:
                res = R.drawable.ic_pro_phone_battery_100;
                break;
            case 9:
                res = R.drawable.ic_pro_phone_battery_90;
                break;
            case 8:
                res = R.drawable.ic_pro_phone_battery_80;
                break;
            case 7:
                res = R.drawable.ic_pro_phone_battery_70;
                break;
            case 6:
                res = R.drawable.ic_pro_phone_battery_60;
                break;
            case 5:
                res = R.drawable.ic_pro_phone_battery_50;
                break;
            case 4:
                res = R.drawable.ic_pro_phone_battery_40;
                break;
            case 3:
                res = R.drawable.ic_pro_phone_battery_30;
                break;
            case 2:
                res = R.drawable.ic_pro_phone_battery_20;
                break;
            default:
                res = R.drawable.ic_pro_phone_battery_10;
                break;
        }
        return res;
    }

    @Override
    public void setFlagA(boolean isConnect) {
        this.isConnected = isConnect;

    }

    @Override
    public int getValueAt(int psn) {
        // In video mode the video icon is returned whatever psn is; otherwise psn 3 to 9 choose a
        // mode icon and any other value shows the photo icon.
        if (isVideoMode) return R.drawable.ic_pro_normal_video;
        switch (psn) {
            case 3:
                return R.drawable.ic_pro_panoramic_180;
            case 4:
                return R.drawable.ic_pro_panoramic_3x3;
            case 5:
                return R.drawable.ic_pro_video_slow;
            case 6:
                return R.drawable.ic_pro_video_timelapse;
            case 7:
                return R.drawable.ic_pro_video_move_timelapse;
            case 8:
                return R.drawable.ic_pro_video_hitchcock;
            case 9:
                return R.drawable.ic_pro_panoramic_330;
            default:
                return R.drawable.ic_pro_photo;
        }
    }

    @Override
    public boolean isFlagB() {
        return isVideoMode;
    }

    @Override
    public int getIndex() {
        // Reflects the last value passed to setFlagA; it starts false, so the disconnected icon
        // shows until the connection is reported.
        return isConnected
            ? R.drawable.ic_accessory_connected : R.drawable.ic_accessory_disconnected;
    }

    public final void updateViewState() {
        view.onHide();
    }
}
