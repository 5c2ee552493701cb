/*
 * Tracks the camera SD card: its support status, whether it is open, and the progress of a request
 * to open it. applyParams stores the reported SDStatus and open flag; sdStatusMediator passes the
 * status on only once cameraSupportedLiveData has a non-null value. requestSdcardState starts at
 * most one open task at a time, built on RxJava with a 10-second timeout, and hands back a fresh
 * SynState LiveData. That state reaches SUCCESSFUL when the card is reported open, or FAIL on an
 * error, a timeout or a connection change.
 */
package app.camera.usecase;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import app.log.AppLog;
import app.muxer.Logger;
import app.util.LiveDataUtils;
import com.dorratec.device.DeviceManager.DeviceHolder;
import com.dorratec.protocol.message.bl.ccs.CCSParams;
import com.dorratec.protocol.message.bl.ccs.SDStatus;
import com.dorratec.zyplay.app.cam.data.CamEvent;
import com.dorratec.zyplay.app.cam.logic.ccs.params.SynState;
import com.dorratec.zyplay.app.camera.CameraUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class CameraSdcardUseCase extends ConnectionAwareSyncUseCase {
    private static final String TAG = "CameraSdcardUseCase";
    /**
     * Null while Wi-Fi is down, and false after any connect until the params report the card open.
     */
    private MutableLiveData<Boolean> sdcardOpenedLiveData = new MutableLiveData<>();
    private MutableLiveData<SDStatus> sdStatusLiveData = new MutableLiveData<>();
    /**
     * Status seen by callers: the SDStatus from the params, gated on cameraSupportedLiveData being
     * non-null. The connection handlers overwrite it directly with null or UNSUPPORTED.
     */
    private MediatorLiveData<SDStatus> sdStatusMediator = new MediatorLiveData<>();
    /**
     * Replaced by requestSdcardState for each new request, so every writer below targets the
     * LiveData of the latest request.
     */
    private MutableLiveData<SynState> synStateLiveData = new MutableLiveData<>();
    /**
     * The running open task. A non-null, undisposed value means a task is in progress.
     */
    private Disposable sdcardTask;

    public CameraSdcardUseCase(boolean wireConnected, LiveData<Boolean> cameraSupportedLiveData) {
        super(wireConnected);
        // Called before the mediator sources are added, so the initial null or UNSUPPORTED is set
        // directly on the mediator.
        onWifiConnectionChanged(wireConnected);
        sdStatusMediator.addSource(cameraSupportedLiveData, b -> {
            LiveDataUtils.updateValue(sdStatusMediator, resolveSdStatus(b));
        });
        sdStatusMediator.addSource(sdStatusLiveData, b -> {
            // The emitted status is not used. resolveSdStatus re-reads sdStatusLiveData and checks
            // the support flag, so a null support value gives null even after SUPPORTED arrives.
            LiveDataUtils.updateValue(sdStatusMediator, resolveSdStatus(cameraSupportedLiveData.getValue()));
        });
    }

    @Override
    public void onWifiConnectionChanged(boolean wifiConnected) {
        if (!wifiConnected) {
            LiveDataUtils.updateValue(sdcardOpenedLiveData, null);
            LiveDataUtils.updateValue(sdStatusMediator, null);
            resetSdcardState();
        } else {
            LiveDataUtils.updateValue(sdcardOpenedLiveData, false);
            LiveDataUtils.updateValue(sdStatusMediator, SDStatus.UNSUPPORTED);
            resetSdcardState();
        }
    }

    @Override
    public void applyParams(CCSParams params) {
        if (params.hasSdStatus()) {
            SDStatus sdStatus = params.getSdStatus();
            LiveDataUtils.updateValue(sdStatusLiveData, sdStatus);
        }
        if (params.hasSdcardOpened()) {
            boolean sdcardOpened = params.isSdcardOpened();
            // Acts only when updateValue returns true. An open report during a LOADING request
            // ends that request as SUCCESSFUL and disposes its task, timeout included.
            if (LiveDataUtils.updateValue(sdcardOpenedLiveData, sdcardOpened)) {
                if (sdcardOpened && synStateLiveData.getValue() == SynState.STATE_LOADING) {
                    Logger.log(TAG, "sdCardOpened");
                    cancelSdcardTask();
                    LiveDataUtils.setValue(synStateLiveData, SynState.STATE_SUCCESSFUL);
                }
                postEvent(sdcardOpened ? CamEvent.EVENT_CAMERA_SDCARD_OPEN : CamEvent.EVENT_CAMERA_SDCARD_CLOSE);
            }
        }
    }

    @Override
    public void onWireDisconnected() {
        LiveDataUtils.updateValue(sdcardOpenedLiveData, false);
        LiveDataUtils.updateValue(sdStatusMediator, SDStatus.UNSUPPORTED);
        resetSdcardState();
    }

    @Override
    public void onWireConnected() {
        LiveDataUtils.updateValue(sdcardOpenedLiveData, false);
        LiveDataUtils.updateValue(sdStatusMediator, SDStatus.UNSUPPORTED);
        resetSdcardState();
    }

    private SDStatus resolveSdStatus(Boolean sdcardSupported) {
        // The Boolean is only tested for null; false still lets the stored status through.
        SDStatus sdStatus = null;
        if (sdcardSupported != null) {
            sdStatus = sdStatusLiveData.getValue();
        }
        return sdStatus;
    }

    public void cancelSdcardTask() {
        // Disposing drops both the pending open and its timeout, so this task's onError no longer
        // writes FAIL.
        if (sdcardTask != null && !sdcardTask.isDisposed()) {
            sdcardTask.dispose();
            sdcardTask = null;
        }
    }

    private void resetSdcardState() {
        cancelSdcardTask();
        LiveDataUtils.updateValue(synStateLiveData, SynState.STATE_FAIL);
    }

    public LiveData<Boolean> getSdcardOpenedLiveData() {
        return sdcardOpenedLiveData;
    }

    /**
     * Synchronized so that concurrent calls see one task. Null means either "unsupported" or
     * "already running". The new LiveData is installed before the task starts, so the LOADING
     * state lands on the object returned.
     */
    public synchronized LiveData<SynState> requestSdcardState() {
        if (!isSdcardSupported()) {
            //不支持就不需要请求了
            return null;
        }
        if (sdcardTask == null || sdcardTask.isDisposed()) {
            synStateLiveData = new MutableLiveData<>();
            startOpenSdcardTask();
            return synStateLiveData;
        } else {
            //正在进行中，直接返回
            return null;
        }
    }

    public LiveData<SDStatus> getSdStatusLiveData() {
        return sdStatusMediator;
    }

    public boolean isSdcardOpened() {
        Boolean opened = sdcardOpenedLiveData.getValue();
        return opened != null && opened;
    }

    public boolean isSdcardSupported() {
        SDStatus sdStatus = sdStatusMediator.getValue();
        //sdCard状态初始化时是没有的
        return sdStatus == SDStatus.SUPPORTED;
    }

    /**
     * Returns true whenever it gets past the two checks, including when the card is already open
     * and no task is started.
     */
    public boolean startOpenSdcardTask() {
        AppLog.info("进行打开相机存储卡任务");
        if (!isSdcardSupported()) {
            AppLog.info("进行打开相机存储卡任务失败, 不支持相机存储卡功能");
            return false;
        }
        if (sdcardTask != null && !sdcardTask.isDisposed()) {
            AppLog.info("进行打开相机存储卡任务失败, 任务正在进行");
            return false;
        }

        // XXX 线程不安全
        boolean sdcardOpen = isSdcardOpened();
        //如果已经是打开状态，那么就不再进行打开操作了
        boolean open = !sdcardOpen;
        if (!sdcardOpen) {
            // LOADING is set before subscribing. onSubscribe then records the Disposable, so a
            // second call sees a task in progress.
            LiveDataUtils.setValue(synStateLiveData, SynState.STATE_LOADING);
            // The inner Observable emits LOADING and asks the device to open the card. If nothing
            // ends the stream within 10000 ms, the timeout errors and onError writes FAIL.
            Observable.just(open)
                .<SynState>flatMap(needOpen -> Observable.create(emitter -> openSdcardEmit(needOpen, emitter)))
                .timeout(10000, TimeUnit.MILLISECONDS)
                .subscribe(new Observer<SynState>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        sdcardTask = d;
                    }

                    @Override
                    public void onNext(@NonNull SynState synState) {
                        AppLog.info("相机存储卡打开 onNext: %s", synState);
                        LiveDataUtils.updateValue(synStateLiveData, synState);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        AppLog.logThrowable(e, "相机存储卡打开失败: onError");
                        LiveDataUtils.updateValue(synStateLiveData, SynState.STATE_FAIL);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
        } else {
            AppLog.info("相机存储卡已经打开");
            LiveDataUtils.setValue(synStateLiveData, SynState.STATE_SUCCESSFUL);
        }

        return true;
    }

    private void openSdcardEmit(boolean needOpen, ObservableEmitter<SynState> emitter) {
        // The device callback forwards only failures to the emitter; a successful open shows up
        // through the sdcardOpened param in applyParams.
        if (needOpen) {
            emitter.onNext(SynState.STATE_LOADING);
            DeviceHolder.getInstance().setSdcardOpen(true, new SdcardOpenCallback(this, emitter));
        } else {
            emitter.onNext(SynState.STATE_SUCCESSFUL);
        }
    }

    public void setSdcardOpenState(boolean open) {
        // Only forwards the flag to CameraUtils; no LiveData here changes.
        CameraUtils.setStorageCardState(open);
    }

    /**
     * The album and the LUT list read the camera's SD card: this opens it first. Null when the
     * card is not supported or an open task is already running (the caller then goes on at once).
     */
    public LiveData<SynState> getAlbumSyncState() {
        return requestSdcardState();
    }

    public LiveData<SynState> getSynStateLive() {
        // Same as getAlbumSyncState: each call can start a new open task.
        return requestSdcardState();
    }

    /** The camera's SD card is supported (its files can be reached). */
    public boolean isNetworkReady() {
        return isSdcardSupported();
    }

    /** The camera's SD card is open to this side. */
    public boolean isNetworkOnline() {
        return isSdcardOpened();
    }

    public LiveData<SDStatus> getSdStatusLive() {
        return getSdStatusLiveData();
    }

    public LiveData<Boolean> getReadyLive() {
        return getSdcardOpenedLiveData();
    }

    public void setNetworkEnabled(boolean enabled) {
        setSdcardOpenState(enabled);
    }
}
