/*
 * Tracks the box's working mode reported through BoxWorkingModeNotifier and turns it into an
 * effective mode that the camera screen observes. Raw modes land in modeLiveData. While the raw
 * mode is SALVE, a restriction check run by ActivationStateCheck fills restrictLiveData and
 * restrictResultLiveData through the status callback. updateWorkingMode folds all three into
 * workingModeMediator, and connectedLiveData and hostLiveData are maps of that mediator, so
 * consumers see the combined result rather than the raw mode. run() stops any pending check and
 * detaches the notifier observer and the status callback.
 */
package app.camera.usecase;

import android.util.Pair;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import wificonnect.ObservingCamEventListener;
import app.device.events.BleEventBus;
import app.device.events.BoxWorkingModeNotifier;
import app.muxer.Logger;
import app.storage.TimerHelper;
import app.util.LiveDataUtils;
import com.dorratec.device.connection.DeviceStateCheck;
import com.dorratec.device.connection.ActivationStateCheck;
import com.dorratec.protocol.constants.BoxWorkingMode;
import com.dorratec.zyplay.app.cam.data.CamEvent;

import java.util.Observable;

public class BoxWorkingModeUseCase extends ObservingCamEventListener {

    private static final String TAG = "BoxWorkingModeUseCase";

    /**
     * Raw mode from the notifier. It starts as UNCONNECTED and becomes null whenever the Wi-Fi
     * connection changes, which makes the effective mode null (undetermined).
     */
    private final MutableLiveData<BoxWorkingMode> modeLiveData = new MutableLiveData<>(BoxWorkingMode.UNCONNECTED);

    /**
     * Effective mode, recomputed by updateWorkingMode whenever any of its three sources changes.
     * It holds null while a SALVE restriction check has no answer yet.
     */
    private final MediatorLiveData<BoxWorkingMode> workingModeMediator = new MediatorLiveData<>();

    private final DeviceStateCheck.StatusCallback statusCallback;
    private final LiveData<Boolean> connectedLiveData;
    private final LiveData<Boolean> hostLiveData;
    /** The box's link as the camera dialogs watch it: false or null (undetermined) closes them. */
    public final LiveData<Boolean> resumeListener;
    /** The same link as the camera screen's readiness reads it (CameraStateViewModel.createVideoReady). */
    public final LiveData<Boolean> connectedData;
    /**
     * Outcome of the restriction check: true after onError or onRetry, false after onCancel, and
     * null while no check has reported.
     */
    private final MutableLiveData<Boolean> restrictLiveData = new MutableLiveData<>();
    /**
     * Pair of (allowed, network error): (true, false) from onError or onRetry, (false, isNetError)
     * from onNetError, and null before an answer.
     */
    private final MutableLiveData<Pair<Boolean, Boolean>> restrictResultLiveData = new MutableLiveData<>();

    public BoxWorkingModeUseCase(boolean wireWifiConnected) {
        super(wireWifiConnected);
        BoxWorkingModeNotifier.getInstance().addObserver(this);
        // Each source just triggers a full recompute, so the order in which the three values
        // arrive does not matter.
        workingModeMediator.addSource(modeLiveData, m -> {
            updateWorkingMode();
        });
        workingModeMediator.addSource(restrictLiveData, m -> {
            updateWorkingMode();
        });
        workingModeMediator.addSource(restrictResultLiveData, m -> {
            updateWorkingMode();
        });
        // Null passes through so observers can tell undetermined from disconnected. For example,
        // SALVE waiting for a check maps to null, and HOST maps to true.
        connectedLiveData = Transformations.map(workingModeMediator, m -> {
            if (m == null) {
                return null;
            }
            return m != BoxWorkingMode.UNCONNECTED;
        });
        resumeListener = connectedLiveData;
        connectedData = connectedLiveData;
        // True for every non-null mode except HOST, the same mapping as isHostMode.
        hostLiveData = Transformations.map(workingModeMediator, m -> {
            if (m == null) {
                return null;
            }
            return m != BoxWorkingMode.HOST;
        });
        DeviceStateCheck.StatusCallback deviceStatusCallback = new DeviceStateCheck.StatusCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onError(Throwable e) {
                Logger.log(TAG, " DeviceStatusCallback, onError");
                // Both values must be set for updateWorkingMode to keep SALVE as the effective
                // mode; with only one of them set, the effective mode stays null.
                if (isRestrictEnabled()) {
                    LiveDataUtils.updateValue(restrictLiveData, true);
                    LiveDataUtils.updateValue(restrictResultLiveData, new Pair<>(true, false));
                }
            }

            @Override
            public void onCancel() {
                Logger.log(TAG, " DeviceStatusCallback, onActivate");
                if (isRestrictEnabled()) {
                    // Only restrictLiveData changes here. With it false, a SALVE mode resolves to
                    // HOST once a result pair is also present.
                    LiveDataUtils.updateValue(restrictLiveData, false);
                }
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onNetError(boolean isNetError) {
                //返回地域限制,但可能是一个网络错误
                Logger.log(TAG, " DeviceStatusCallback, onRegionalRestrictions, isNetError:" + isNetError);
                if (isRestrictEnabled()) {
                    // A false first element makes updateWorkingMode report HOST whether or not the
                    // failure was a network error. The second element only reaches observers of
                    // getRestrictResultLiveData.
                    LiveDataUtils.updateValue(restrictResultLiveData, new Pair<>(false, isNetError));
                }
            }

            @Override
            public void onRetry() {
                Logger.log(TAG, " DeviceStatusCallback, onNormal");
                if (isRestrictEnabled()) {
                    LiveDataUtils.updateValue(restrictLiveData, true);
                    LiveDataUtils.updateValue(restrictResultLiveData, new Pair<>(true, false));
                }
            }
        };
        statusCallback = deviceStatusCallback;
        // The callback stays registered for the object's whole life and is removed in run().
        if (isRestrictEnabled()) {
            ActivationStateCheck.getInstance().addStatusCallback(deviceStatusCallback);
        }
    }

    @Override
    public void run() {
        // Teardown: after the superclass work, stops any running check and clears the restriction
        // values, then unregisters from the notifier and the check so no later callback writes
        // into this object.
        super.run();
        cancelRestrictStateTask();
        BoxWorkingModeNotifier.getInstance().deleteObserver(this);
        if (isRestrictEnabled()) {
            ActivationStateCheck.getInstance().removeStatusCallback(statusCallback);
        }
    }

    @Override
    public void onWifiConnectionChanged(boolean connected) {
        // In both branches the raw mode drops to null, leaving the effective mode undetermined
        // until the notifier reports again. On disconnect, the pending check is also stopped and
        // its answers are cleared.
        if (!connected) {
            LiveDataUtils.postValue(modeLiveData, null);
            cancelRestrictStateTask();
            LiveDataUtils.postValue(restrictLiveData, null);
            LiveDataUtils.postValue(restrictResultLiveData, null);
        } else {
            LiveDataUtils.postValue(modeLiveData, null);
        }
    }

    private void cancelRestrictStateTask() {
        // Stops the check and nulls both answers, so a later SALVE mode waits for a fresh answer
        // instead of reusing an old one.
        Logger.log(TAG, " cancelRestrictStateTask");
        if (isRestrictEnabled()) {
            ActivationStateCheck.getInstance().stopStateCheck();
            LiveDataUtils.postValue(restrictLiveData, null);
            LiveDataUtils.postValue(restrictResultLiveData, null);
        }
    }

    private boolean isRestrictEnabled() {
        return true;
    }

    public LiveData<Boolean> getRestrictLiveData() {
        return restrictLiveData;
    }

    @Nullable
    /** The connected-state mapping of connectedLiveData: null while undetermined. */
    public static Boolean isConnectedMode(BoxWorkingMode m) {
        return m == null ? null : m != BoxWorkingMode.UNCONNECTED;
    }

    /** The mapping of hostLiveData: null while undetermined. */
    public static Boolean isHostMode(BoxWorkingMode m) {
        return m == null ? null : m != BoxWorkingMode.HOST;
    }

    public BoxWorkingMode getWorkingMode() {
        return workingModeMediator.getValue();
    }

    public LiveData<BoxWorkingMode> getWorkingModeLiveData() {
        return workingModeMediator;
    }

    public LiveData<Pair<Boolean, Boolean>> getRestrictResultLiveData() {
        return restrictResultLiveData;
    }

    public boolean isConnected() {
        // False both when disconnected and while undetermined (null).
        Boolean isConnected = connectedLiveData.getValue();
        return isConnected != null && isConnected;
    }

    public boolean isWorkingModeConnected() {
        // Gives the same answer as isConnected, read from the effective mode rather than from the
        // mapped value.
        BoxWorkingMode mode = getWorkingMode();
        return mode != null && mode != BoxWorkingMode.UNCONNECTED;
    }

    @Override
    public void update(Observable observable, Object arg) {
        super.update(observable, arg);
        // Any other notification argument is ignored. The event bus gets a post only when
        // updateValue returns true for the new raw mode.
        if (arg instanceof BoxWorkingMode) {
            Logger.log(TAG, " BoxWorkingMode = " + arg);
            BoxWorkingMode mode = (BoxWorkingMode) arg;
            if (LiveDataUtils.updateValue(modeLiveData, mode)) {
                // A new mode stops any running check and clears its answers first, so a check
                // started for an earlier SALVE never decides the new mode.
                cancelRestrictStateTask();
                CamEvent event;
                switch (mode) {
                    case HOST:
                        event = CamEvent.EVENT_DEVICE_SUBORDINATE_HOST;
                        break;
                    case SALVE:
                        event = CamEvent.EVENT_DEVICE_SUBORDINATE_SLAVE;
                        if (isRestrictEnabled()) {
                            // Waits 1000 ms, then starts the check only if the raw mode is still
                            // SALVE. For example, SALVE followed by HOST within that second starts
                            // no check.
                            TimerHelper.startDelay(1000, () -> {
                                if (mode == BoxWorkingMode.SALVE && modeLiveData.getValue() == BoxWorkingMode.SALVE) {
                                    requestRestrictState();
                                }
                            });
                        }
                        break;
                    case UNCONNECTED:
                        event = CamEvent.EVENT_DEVICE_SUBORDINATE_STABILIZER;
                        break;
                    // Any mode outside the three listed posts a null event.
                    default:
                        event = null;
                }
                BleEventBus.getInstance().post(event);
            }
        }
    }

    public boolean isSalve() {
        return getWorkingMode() == BoxWorkingMode.SALVE;
    }

    public boolean isHost() {
        return getWorkingMode() == BoxWorkingMode.HOST;
    }

    void requestRestrictState() {
        if (isRestrictEnabled()) {
            //查询限制
            Logger.log(TAG, " requestRestrictStateTask");
            // Clears both answers before starting the check, so the effective SALVE mode reads
            // null (undetermined) until the callback reports.
            LiveDataUtils.postValue(restrictLiveData, null);
            LiveDataUtils.postValue(restrictResultLiveData, null);
            ActivationStateCheck.getInstance().startStateCheckDefault();
        }
    }

    void updateWorkingMode() {
        // Only SALVE is rewritten. With either answer missing it becomes null; with restrict false
        // or result.first false it becomes HOST; with both true it stays SALVE. Other modes, and
        // null, pass through unchanged. For example, restrict true with result (false, true) gives
        // HOST.
        BoxWorkingMode mode = modeLiveData.getValue();
        //如果位于从机模式
        if (mode != null) {
            switch (mode) {
                case SALVE:
                    //1.只要一个为false，一定是不允许
                    //2.都为true，则允许
                    Boolean restrict = restrictLiveData.getValue();
                    Pair<Boolean, Boolean> result = restrictResultLiveData.getValue();
                    if (restrict == null || result == null) {
                        mode = null;
                    } else if (!restrict || !result.first) {
                        mode = BoxWorkingMode.HOST;
                    }
                    break;
                default:
                    break;
            }
        }
        LiveDataUtils.updateValue(workingModeMediator, mode);
    }
}
