/*
 * Drives the pro capture screen: it maps stored settings and modes to icons, saves captured JPEG
 * images and recorded videos and reports them to the view, and counts burst shots up to 20. start
 * begins polling the phone battery every five minutes, each poll also asking the stabilizer for
 * its power with retries, and registers a stabilizer listener that reports disconnects and state
 * changes; release undoes both. Burst state, the retry count and video mode are fields shared
 * between these paths.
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

import com.dorratec.android.CameraView;
import com.dorratec.common.util.FileUtil;
import com.dorratec.common.util.FileUtils2;
import com.dorratec.common.util.MediaScanUtil;
import com.dorratec.device.DeviceManager;
import com.dorratec.device.Stabilizer;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.camera.BitRateCalculator;
import com.dorratec.zyplay.app.camera.CameraUtils;

import appcontext.AppContextHolder;
import app.callback2.StabilizerListener;
import app.callback2.ValueCallback2;
import app.muxer.Logger;
import app.muxer.MediaTypes;
import app.device.rx.DeviceInfo2;
import gallery.GalleryNotifier;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import request.LocalMediaRequest;
import app.media.delete.MediaRequest;
import app.camera.data.SettingsPreferences;

public class ProPresenter implements ProContract.ProPresenterApi {

    /**
     * Upper bound on extra power queries per battery reading; readBatteryLevel resets retryCount
     * to 0 each time.
     */
    public static final int MAX_RETRY = 3;
    public static final String TAG = "ProPresenter";

    /**
     * Images saved in one burst before burst mode turns itself off.
     */
    public static final int MAX_BURST = 20;
    public int burstCount = 0;
    public boolean burstMode = false;
    /**
     * Retries used by queryPower since the last readBatteryLevel.
     */
    public int retryCount;
    public boolean videoMode;
    public final MediaRequest deviceService;
    /**
     * Created lazily by startBatteryPolling and set back to null by stopBatteryPolling.
     */
    public Timer timer;
    public ProContract.ProView view;
    public boolean accessoryConnected;
    public boolean videoFlag;

    public ProPresenter(@NonNull ProContract.ProView view) {
        // A null view throws NullPointerException here, before anything is registered.
        this.view = Objects.requireNonNull(view);
        view.setPresenter(this);
        Context context = AppContextHolder.getInstance().getAppContext();
        // Built from the application context; getOutputUri asks it for output locations.
        deviceService = new LocalMediaRequest(context);
    }

    @Override
    public void applyPreviewSettings(CameraView cameraView) {
        // Copies five stored pro settings into the camera view.
        cameraView.getPreviewFlash().set(SettingsPreferences.Holder.INSTANCE.getProFlashMode());
        cameraView.getPreviewWbMode().set(SettingsPreferences.Holder.INSTANCE.getProWbMode());
        cameraView.getMaskGrid().set(SettingsPreferences.Holder.INSTANCE.getGridType());
        cameraView.getSpecialtyHdr().set(SettingsPreferences.Holder.INSTANCE.getProHdrMode());
        cameraView.getRecordStabilize().set(SettingsPreferences.Holder.INSTANCE.getStabilize());
    }

    @Override
    public void toggleVideoMode() {
        // Only the flag flips; the view then redraws its controls, and getCaptureMenuIcon returns
        // the video icon while it is set.
        videoMode = !videoMode;
        refreshControlsState();
    }

    @Override
    public int getDelayIcon() {
        int captureDelay = SettingsPreferences.Holder.INSTANCE.getCaptureDelay();
        int delayIcon ;
        // default shares the case 0 branch, so any stored delay other than 2, 5 or 10 shows the 0s
        // icon.
        switch (captureDelay) {
            default:
            case 0:
                delayIcon =  R.drawable.ic_pro_delay_0s;
                break;
            case 2:
                delayIcon = R.drawable.ic_pro_delay_2s;
                break;
            case 5:
                delayIcon = R.drawable.ic_pro_delay_5s;
                break;
            case 10:
                delayIcon = R.drawable.ic_pro_delay_10s;
                break;
        }
        return delayIcon;
    }

    @Override
    public Uri getOutputUri() {
        return deviceService.getUri(MediaTypes.defaultType());
    }

    @Override
    public boolean isCameraReady() {
        return DeviceManager.DeviceHolder.getInstance().isReady();
    }

    @Override
    public void setBurstMode(boolean burstStart) {
        // The count restarts at zero on both starting and stopping, so each burst allows MAX_BURST
        // images.
        burstCount = 0;
        burstMode = burstStart;
    }

    @Override
    public void setAccessoryConnected(boolean connected) {
        this.accessoryConnected = connected;
    }

    @Override
    public void deleteEmptyFile(String videoOutputFilePath) {
        if (TextUtils.isEmpty(videoOutputFilePath)) return;
        File file = new File(videoOutputFilePath);
        // Deletes only an existing regular file of zero length; a directory, a missing path or a
        // file with data is left alone.
        if (file.isFile() && file.length() <= 0) {
            file.delete();
        }
    }

    @Override
    public boolean isVideoMode() {
        return videoMode;
    }

    @Override
    public void capturePreview(CameraView cameraView) {
        // Observable.just takes the bitmap right away on the calling thread, and compression also
        // runs there since no scheduler is set; saveImage then moves the write to the IO thread.
        Observable.just(BitRateCalculator.getPreviewBitmap(cameraView))
                .map((Bitmap b) -> {
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    // JPEG at the highest quality, matching the name and type saveImage uses.
                    b.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                    return baos.toByteArray();
                })
                .subscribe(this::saveImage, throwable -> Log.e(TAG, "capturePreview: failed ", throwable));
    }

    @Override
    public int getCaptureMenuIcon(int proCaptureMenuItem) {
        int icon = 0;
        // Video mode overrides the menu item; in photo mode items 1, 2 and any unknown value give
        // the photo icon.
        if (videoMode) {
            icon = R.drawable.ic_pro_normal_video;
        } else {
            switch (proCaptureMenuItem) {
                case 1:
                case 2:
                    icon = R.drawable.ic_pro_photo;
                    break;
                case 4:
                    icon = R.drawable.ic_pro_panoramic_3x3;
                    break;
                case 9:
                    icon = R.drawable.ic_pro_panoramic_330;
                    break;
                case 3:
                    icon = R.drawable.ic_pro_panoramic_180;
                    break;
                case 5:
                    icon = R.drawable.ic_pro_video_slow;
                    break;
                case 6:
                    icon = R.drawable.ic_pro_video_timelapse;
                    break;
                case 8:
                    icon = R.drawable.ic_pro_video_hitchcock;
                    break;
                case 7:
                    icon = R.drawable.ic_pro_video_move_timelapse;
                    break;
                default:
                    icon = R.drawable.ic_pro_photo;
                    break;
            }
        }
        return icon;
    }

    public final int batteryIconFor(int currentVal) {
        int batteryIcon ;
        // Integer division buckets the level: 57 gives 5 and the 50 icon, 100 gives the 100 icon,
        // and 0 to 9 or the missing-level value -1 give 0 and fall through default to the 10 icon.
        switch (currentVal / 10) {
            default:
            case 1:
                batteryIcon = R.drawable.ic_pro_phone_battery_10;
                break;
            case 2:
                batteryIcon = R.drawable.ic_pro_phone_battery_20;
                break;
            case 3:
                batteryIcon = R.drawable.ic_pro_phone_battery_30;
                break;
            case 4:
                batteryIcon = R.drawable.ic_pro_phone_battery_40;
                break;
            case 5:
                batteryIcon = R.drawable.ic_pro_phone_battery_50;
                break;
            case 6:
                batteryIcon = R.drawable.ic_pro_phone_battery_60;
                break;
            case 7:
                batteryIcon = R.drawable.ic_pro_phone_battery_70;
                break;
            case 8:
                batteryIcon = R.drawable.ic_pro_phone_battery_80;
                break;
            case 9:
                batteryIcon = R.drawable.ic_pro_phone_battery_90;
                break;
            case 10:
                batteryIcon = R.drawable.ic_pro_phone_battery_100;
                break;

        }
        return batteryIcon;
    }

    // Reads the phone battery level from the sticky battery broadcast, then queries the stabilizer power
    public final void readBatteryLevel() {
        // Reset so each reading gets its own MAX_RETRY power retries.
        retryCount = 0;
        IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        // Registering a null receiver returns the last sticky battery intent without subscribing
        // to updates.
        Intent batteryStatus = AppContextHolder.getInstance().getAppContext()
                .registerReceiver(null, ifilter);
        // -1 when the level extra is absent.
        int currentVal = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int batteryIcon = batteryIconFor(currentVal);
        view.showBattery(currentVal, batteryIcon);
        queryPower();
    }

    @Override
    public int getAccessoryIcon() {
        int accessoryIcon = accessoryConnected ? R.drawable.ic_accessory_connected : R.drawable.ic_accessory_disconnected;
        return accessoryIcon;
    }

    // Retries up to MAX_RETRY times on failure or a zero reading
    public final void queryPower() {
        DeviceManager.DeviceHolder.getInstance()
                .getPower(new ValueCallback2<Integer>() {
                    @Override
                    public void onError2(Throwable error) {
                        // Stops silently after MAX_RETRY retries, leaving the accessory display
                        // unchanged.
                        if (retryCount >= MAX_RETRY) return;
                        retryCount++;
                        Logger.debug("ProPresenter", "retry count" + retryCount);
                        queryPower();
                    }

                    @Override
                    public void call(Integer power) {
                        // A zero reading is retried like an error: readings 0, 0, 48 use two
                        // retries and then show 48, while four zero readings in a row make no
                        // update.
                        if (power == 0) {
                            if (retryCount >= MAX_RETRY) return;
                            retryCount++;
                            Logger.debug("ProPresenter", "retry count" + retryCount);
                            queryPower();
                            return;
                        }
                        int icon = CameraUtils.getProPtzBatteryIcon(power);
                        view.updateAccessory(power, icon);
                    }
                });
    }

    public final void startBatteryPolling() {
        if (timer == null) {
            timer = new Timer();
        }
        // First reading after 1 second, then every 300000 ms (five minutes), run on the Timer's
        // own thread rather than the main thread.
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                readBatteryLevel();
            }
        }, 1000, 300000);
    }

    public final void stopBatteryPolling() {
        if (timer != null) {
            // A cancelled Timer cannot be reused, so it is dropped and startBatteryPolling makes a
            // new one.
            timer.cancel();
            timer = null;
        }
    }

    public final void refreshControlsState() {
        view.refreshControls();
    }

    @Override
    public int getFlashIcon() {
        int flashMode = SettingsPreferences.Holder.INSTANCE.getProFlashMode();
        int icon;
        // As with delays, unknown modes fall through default to the flash-off icon.
        switch (flashMode) {
            default:
            case 0:
                icon = R.drawable.ic_pro_flash_off;
                break;
            case 1:
                icon = R.drawable.ic_pro_flash_on;
                break;
            case 2:
                icon = R.drawable.ic_pro_flash_auto;
                break;
            case 3:
                icon = R.drawable.ic_pro_flash_torch;
                break;
        }
        return icon;
    }

    @Override
    public void onVideoSaved(String videoOutputFilePath) {
        if (TextUtils.isEmpty(videoOutputFilePath)) return;
        // Empty or null paths were skipped above; the path goes to MediaScanUtil before the view
        // is told.
        MediaScanUtil.scanFile(AppContextHolder.getInstance().getAppContext(), videoOutputFilePath);
        view.showVideoSaved(videoOutputFilePath);
    }

    @Override
    public void saveImage(byte[] bytes) {
        // File creation, the write and the gallery notice run on the IO thread; a failed write
        // becomes an IOException delivered to onError on the main thread.
        Observable.just(bytes).flatMap(data -> {
            Uri photoUri = FileUtil.createImageUri(BitRateCalculator.createFileName("PIC", "jpeg"));
            boolean success = FileUtils2.writeBytes(AppContextHolder.getInstance().getAppContext(), data, photoUri);
            if (success) {
                GalleryNotifier.getInstance().notifyImageSaved(AppContextHolder.getInstance().getAppContext(), photoUri);
                return Observable.just(photoUri);
            } else {
                return Observable.error(new IOException("Save image failed"));
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Uri>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Uri photoUri) {
                        // Counted on the main thread after each successful save; the twentieth
                        // burst image calls setBurstMode(false), which resets burstCount to 0, and
                        // notifies the view, yet that image is still scanned and shown below.
                        if (burstMode) {
                            if (++burstCount >= MAX_BURST) {
                                Logger.info("达到连拍上限");
                                setBurstMode(false);
                                view.onBurstLimitReached();
                            }
                        }
                        String path = FileUtils2.getPath(photoUri);
                        MediaScanUtil.scanFile(AppContextHolder.getInstance().getAppContext(), path);
                        view.showSavedImage(photoUri);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are only logged; the view gets no notice and burstCount does
                        // not advance.
                        Logger.warn("ProPresenter", "Save image failed");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void release() {
        // The same final listener instance added in start is removed here, so release undoes
        // start.
        DeviceManager.DeviceHolder.getInstance().removeStabilizerListener(stabilizerListener);
        stopBatteryPolling();
    }

    @Override
    public void start() {
        startBatteryPolling();
        DeviceManager.DeviceHolder.getInstance().addStabilizerListener(stabilizerListener);
        view.refreshControls();
    }

    /**
     * Set by the field initializers before the constructor body runs, so it exists before start.
     * Errors and disconnects both show the disconnected state, a connect alone does nothing, and
     * each state change passes the current device info to onDeviceReady.
     */
    public final StabilizerListener stabilizerListener = new StabilizerListener() {
        @Override
        public void onStabilizerError(Throwable err, Stabilizer stabilizer) {
            view.showDisconnected();
        }

        @Override
        public void onConnected(Stabilizer stabilizer) {

        }

        @Override
        public void onDisconnected(Stabilizer stabilizer) {
            view.showDisconnected();
        }

        @Override
        public void onStateChanged(Stabilizer stabilizer) {
            DeviceInfo2 deviceInfo = DeviceManager.DeviceHolder.getInstance().getDeviceInfo();
            view.onDeviceReady(deviceInfo);
        }
    };

}
