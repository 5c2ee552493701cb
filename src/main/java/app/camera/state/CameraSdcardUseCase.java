/*
 * Tracks the camera SD card's open flag and support status from CCS params, and runs a sync that
 * asks the device to open the card. The support status is exposed through a mediator that yields
 * null while the control mode is unknown. A sync reports LOADING, then SUCCESSFUL when the device
 * later reports the card open, or FAIL on error or after a 10-second timeout. Connection, ready
 * and disconnect events reset the card state and return the sync to FAIL.
 */
package app.camera.state;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import app.callback.ValueCallback2;

import app.livedata2.LiveDataHelper;

import app.util.Logger;

import com.dorratec.device.DeviceManager;
import com.dorratec.protocol.message.bl.ccs.CCSParams;
import com.dorratec.protocol.message.bl.ccs.SDStatus;
import com.dorratec.zyplay.app.cam.data.CamEvent;
import com.dorratec.zyplay.app.cam.logic.ccs.params.SynState;
import com.dorratec.zyplay.app.camera.CameraUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class CameraSdcardUseCase extends BaseCcsUseCase {
    private static final String TAG = "CameraSdcardUseCase";

    private MutableLiveData<Boolean> sdcardOpened = new MutableLiveData<>();
    private MutableLiveData<SDStatus> sdStatus = new MutableLiveData<>();
    /**
     * Holds sdStatus only while isCtrlMode has a value, and null otherwise. The constructor and
     * lifecycle callbacks also set it directly.
     */
    private MediatorLiveData<SDStatus> sdStatusMediator = new MediatorLiveData<>();
    /**
     * Replaced by startSync, so updates reach only the LiveData returned by the most recent call.
     */
    private MutableLiveData<SynState> synState = new MutableLiveData<>();
    /**
     * A non-null, undisposed value marks a sync in progress; startSync and syncSdcard refuse to
     * start another.
     */
    private Disposable loadingDisposable;

    public CameraSdcardUseCase(boolean isInit, LiveData<Boolean> isCtrlMode) {
        super(isInit);
        onConnectionChanged(isInit);
        // A change in either source re-reads the latest sdStatus gated by the latest control mode.
        sdStatusMediator.addSource(isCtrlMode, ctrlMode -> {
            LiveDataHelper.setIfChanged(sdStatusMediator, getSdStatus(ctrlMode));
        });

        sdStatusMediator.addSource(sdStatus, s -> {
            onCtrlUsbChanged(isCtrlMode, s);
        });
    }

    /**
     * The status passed in is ignored in favour of the current value of sdStatus.
     */
    private void onCtrlUsbChanged(LiveData<Boolean> isCtrlMode, SDStatus s) {
        LiveDataHelper.setIfChanged(sdStatusMediator, getSdStatus(isCtrlMode.getValue()));
    }

    private SDStatus getSdStatus(Boolean value) {
        return value == null ? null : sdStatus.getValue();
    }

    @Override
    public void onConnectionChanged(boolean connected) {
        if (!connected) {
            LiveDataHelper.setIfChanged(sdcardOpened, null);
            LiveDataHelper.setIfChanged(sdStatusMediator, null);
            resetSync();
        } else {
            // After connecting, the card is treated as closed and unsupported until params report
            // otherwise.
            LiveDataHelper.setIfChanged(sdcardOpened, false);
            LiveDataHelper.setIfChanged(sdStatusMediator, SDStatus.UNSUPPORTED);
            resetSync();
        }
    }

    @Override
    public void onParamsChanged(CCSParams ccsParams) {

        //处理sdStatus
        if (ccsParams.hasSdStatus()) {
            final SDStatus newSdStatus = ccsParams.getSdStatus();
            LiveDataHelper.setIfChanged(sdStatus, newSdStatus);
        }

        //判断SD卡是否打开
        if (ccsParams.hasSdcardOpen()) {
            boolean isCurrentOpen = ccsParams.isSdcardOpen();
            boolean hasChanged = LiveDataHelper.setIfChanged(sdcardOpened, isCurrentOpen);
            // An unchanged open flag ends processing here, so neither success nor an event is
            // posted twice.
            if (!hasChanged) {
                return;
            }
            // This is where a sync succeeds: the device reports the card open while LOADING, and
            // disposing stops the pending timeout.
            if (isCurrentOpen && synState.getValue() == SynState.STATE_LOADING) {
                Logger.debug(TAG, "sdCardOpened");
                disposeSync();
                LiveDataHelper.setOnMainThread(synState, SynState.STATE_SUCCESSFUL);
            }
            notifyCamEvent(isCurrentOpen ? CamEvent.EVENT_CAMERA_SDCARD_OPEN : CamEvent.EVENT_CAMERA_SDCARD_CLOSE);
        }
    }

    @Override
    public void onDisconnected() {
        LiveDataHelper.setIfChanged(sdcardOpened, false);
        LiveDataHelper.setIfChanged(sdStatusMediator, SDStatus.UNSUPPORTED);
        resetSync();
    }

    @Override
    public void onReady() {
        LiveDataHelper.setIfChanged(sdcardOpened, false);
        LiveDataHelper.setIfChanged(sdStatusMediator, SDStatus.UNSUPPORTED);
        resetSync();
    }

    public void notifySdcardState(boolean isOpened) {
        CameraUtils.setStorageCardState(isOpened);
    }

    private void resetSync() {
        // FAIL doubles as the idle state after any reset.
        disposeSync();
        LiveDataHelper.setIfChanged(synState, SynState.STATE_FAIL);
    }

    public LiveData<Boolean> getSdcardOpenState() {
        return sdcardOpened;
    }

    public LiveData<SDStatus> getSdStatusState() {
        return sdStatusMediator;
    }

    public void disposeSync() {
        if (loadingDisposable != null && !loadingDisposable.isDisposed()) {
            loadingDisposable.dispose();
            loadingDisposable = null;
        }
    }

    /**
     * Returns null when the card is unsupported or a sync is running. Otherwise it returns a fresh
     * LiveData carrying this sync's states.
     */
    public synchronized LiveData<SynState> startSync() {
        if (!isSdcardSupported()) {
            return null;
        }
        if (loadingDisposable != null && !loadingDisposable.isDisposed()) {
            return null;
        }
        synState = new MutableLiveData<>();
        syncSdcard();
        return synState;
    }

    public boolean isSdcardOpen() {
        final Boolean value = sdcardOpened.getValue();
        return value != null && value;
    }

    public boolean isSdcardSupported() {
        return sdStatusMediator.getValue() == SDStatus.SUPPORTED;
    }

    /**
     * Returns false under the same guards as startSync. A card that is already open is reported
     * SUCCESSFUL at once without contacting the device.
     */
    public boolean syncSdcard() {
        if (!isSdcardSupported()) {
            return false;
        }
        if (loadingDisposable != null && !loadingDisposable.isDisposed()) {
            return false;
        }
        final boolean canSync = !isSdcardOpen();
        if (canSync) {
            LiveDataHelper.setOnMainThread(synState, SynState.STATE_LOADING);
            Observable.just(canSync)
                    .flatMap(this::createSyncSource)
                    .timeout(10000L, TimeUnit.MILLISECONDS)
                    .subscribe(new Observer<SynState>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable d) {
                            // Stored so that disposeSync and the busy checks can see the running
                            // sync.
                            loadingDisposable = d;
                        }

                        @Override
                        public void onNext(@NonNull SynState nextState) {
                            Logger.debug(TAG, "onNext:" + nextState);
                            LiveDataHelper.setIfChanged(synState, nextState);
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            Logger.debug(TAG, "onError:");
                            LiveDataHelper.setIfChanged(synState, SynState.STATE_FAIL);
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else {
            LiveDataHelper.setOnMainThread(synState, SynState.STATE_SUCCESSFUL);
        }
        return true;
    }

    private ObservableSource<SynState> createSyncSource(Boolean canSync) throws Exception {
        return Observable.create(emitter -> emitSyncState(canSync, emitter));
    }

    private void emitSyncState(Boolean canSync, ObservableEmitter<SynState> emitter) throws Exception {
        // Emits LOADING, then asks the device to open the card. Only errors come back through the
        // callback.
        if (canSync){
            emitter.onNext(SynState.STATE_LOADING);
            DeviceManager.DeviceSession.getInstance().setSdcardOpen(true, new SdcardOpenCallback(this, emitter));
        }else{
            emitter.onNext(SynState.STATE_SUCCESSFUL);
        }
    }

    /**
     * Forwards only errors into the sync stream; success is marked by onParamsChanged when the
     * device reports the card open.
     */
    public static class SdcardOpenCallback implements ValueCallback2<Void> {
        private final CameraSdcardUseCase owner;
        private final ObservableEmitter emitter;

        public SdcardOpenCallback(CameraSdcardUseCase cameraSdcardUseCase, ObservableEmitter<SynState> emitter) {
            this.owner = cameraSdcardUseCase;
            this.emitter = emitter;
        }

        @Override
        public void call(Void ignored) {
        }

        @Override
        public void onError4(Throwable e) {
            emitter.onError(e);
        }
    }
}
