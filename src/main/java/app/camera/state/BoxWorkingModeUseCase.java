/*
 * Tracks the dock working mode that arrives on the camera event bus and exposes an effective mode
 * in which SALVE is confirmed or overridden by a restriction check. update() stores each new mode,
 * cancels any pending check, posts a matching CamEvent and, for SALVE, schedules a check one
 * second later. The DeviceStatusCallback fills normalState and restrictState with the answer. All
 * three values feed workingModeMediator, and refreshMode derives the exposed mode from them.
 * onDestroy unregisters from the event bus and the restriction holder, so it must run when the use
 * case is discarded.
 */
package app.camera.state;

import android.util.Pair;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import base.BaseUseCase;

import com.dorratec.device.connection.DeviceStateCheck;
import com.dorratec.device.connection.RestrictionStateCheck;
import com.dorratec.protocol.constants.BoxWorkingMode;
import com.dorratec.zyplay.app.cam.data.CamEvent;

import event.CameraEventBus;
import event.CaptureController;

import app.livedata2.LiveDataHelper;

import app.util.Logger;

import app.core.Timers;

import java.util.Observable;

/**
 * 拓展坞工作模式检测
 */
public class BoxWorkingModeUseCase extends BaseUseCase {
    private static final String TAG = "BoxWorkingModeUseCase";

    /**
     * Raw mode as reported on the bus, before refreshMode applies the restriction rules; it starts
     * as UNCONNECTED.
     */
    private final MutableLiveData<BoxWorkingMode> workingMode = new MutableLiveData<>(BoxWorkingMode.UNCONNECTED);
    /**
     * Null means no answer yet. The callback sets true from onNormal and onError, and false from
     * onActivate.
     */
    private final MutableLiveData<Boolean> normalState = new MutableLiveData<>();
    /**
     * The first value is false only from onRegionalRestrictions, and the second carries that
     * callback's isNetError. Null means no answer yet.
     */
    private final MutableLiveData<Pair<Boolean, Boolean>> restrictState = new MutableLiveData<>();
    /**
     * Effective mode. It is recomputed only while it has active observers, because
     * MediatorLiveData observes its sources only then.
     */
    private final MediatorLiveData<BoxWorkingMode> workingModeMediator = new MediatorLiveData<>();
    /**
     * A null mode stays null rather than becoming false.
     */
    private final LiveData<Boolean> isNotHostState = Transformations.map(workingModeMediator, mode -> mode == null ? null : mode != BoxWorkingMode.HOST);
    private final LiveData<Boolean> isConnectedState = Transformations.map(workingModeMediator, mode -> mode == null ? null : mode != BoxWorkingMode.UNCONNECTED);
    private final DeviceStateCheck.DeviceStatusCallback deviceStatusCallback;
    /**
     * Generation counter for delayed checks: cancelRestrictState bumps it, and a timer runs its
     * check only if the value is unchanged. It is volatile because the timer callback reads it.
     */
    private volatile int restrictRequestSeq;

    public BoxWorkingModeUseCase(boolean isInit) {
        super(isInit);
        CameraEventBus.getInstance().addObserver(this);
        // Each of the three sources calls refreshMode, so a change to any one of them recomputes
        // the effective mode from all three.
        workingModeMediator.addSource(workingMode, this::onModeUpdated);
        workingModeMediator.addSource(normalState, this::onNormalUpdated);
        workingModeMediator.addSource(restrictState, this::onRestrictUpdated);

        deviceStatusCallback = new DeviceStateCheck.DeviceStatusCallback() {

            @Override
            public void onComplete() {

            }

            @Override
            public void onStart() {

            }

            @Override
            public void onRegionalRestrictions(boolean isNetError) {
                Logger.debug(TAG, " DeviceStatusCallback, onRegionalRestrictions, isNetError:" + isNetError);
                if (isRestrictAllowed()) {
                    // A false first value makes refreshMode turn SALVE into HOST once normalState
                    // is also known.
                    LiveDataHelper.setIfChanged(restrictState, new Pair(false, isNetError));
                }
            }

            @Override
            public void onNormal() {
                Logger.debug(TAG, " DeviceStatusCallback, onNormal");
                if (isRestrictAllowed()) {
                    // Setting both values lets a SALVE mode stay SALVE: normal=true and
                    // restrict=(true,false) pass every test in refreshMode.
                    LiveDataHelper.setIfChanged(normalState, true);
                    LiveDataHelper.setIfChanged(restrictState, new Pair(true, false));
                }
            }

            @Override
            public void onActivate() {
                Logger.debug(TAG, " DeviceStatusCallback, onActivate");
                if (isRestrictAllowed()) {
                    // Only normalState is set here, so the effective mode stays null until
                    // restrictState also arrives, and then becomes HOST.
                    LiveDataHelper.setIfChanged(normalState, false);
                }
            }

            @Override
            public void onError(Throwable e) {
                Logger.debug(TAG, " DeviceStatusCallback, onError");
                if (isRestrictAllowed()) {
                    // An error is treated the same as onNormal, so a failed check leaves SALVE in
                    // place.
                    LiveDataHelper.setIfChanged(normalState, true);
                    LiveDataHelper.setIfChanged(restrictState, new Pair(true, false));
                }
            }
        };

        // Registered for the whole life of the object; onDestroy removes the same callback
        // instance.
        RestrictionStateCheck.RestrictionCheckHolder.getInstance().addCallback(deviceStatusCallback);
    }

    public LiveData<Boolean> getNormalState() {
        return normalState;
    }

    /**
     * Clears both answers before starting the check, so a SALVE mode reads as null (pending) until
     * the callback reports.
     */
    private void requestRestrictState() {
        Logger.debug(TAG, " requestRestrictStateTask");
        LiveDataHelper.postIfChanged(normalState, null);
        LiveDataHelper.postIfChanged(restrictState, null);
        RestrictionStateCheck.RestrictionCheckHolder.getInstance().startCheck();
    }

    private boolean isRestrictAllowed() {
        return true;
    }

    /**
     * Returns the effective mode, so it is null while SALVE waits for the restriction check, and
     * HOST if the check overrode SALVE.
     */
    @Nullable
    public BoxWorkingMode getWorkingMode() {
        return workingModeMediator.getValue();
    }

    public LiveData<BoxWorkingMode> getWorkingModeState() {
        return workingModeMediator;
    }

    /**
     * True only once the check has confirmed SALVE; a pending or overridden SALVE returns false.
     */
    public boolean isSalve() {
        return getWorkingMode() == BoxWorkingMode.SALVE;
    }

    public boolean isHost() {
        return getWorkingMode() == BoxWorkingMode.HOST;
    }

    /**
     * A null mode gives false, the same as HOST.
     */
    public boolean isNotHostMode() {
        BoxWorkingMode mode = getWorkingMode();
        Boolean value = mode == null ? null : mode != BoxWorkingMode.HOST;
        return value != null && value;
    }

    public LiveData<Pair<Boolean, Boolean>> getRestrictState() {
        return restrictState;
    }

    @Override
    public void onConnectionChanged(boolean connected) {
        // On disconnect the raw mode, any pending check and both answers are cleared. On connect
        // only the raw mode is cleared, and the next bus message supplies it.
        if (!connected) {
            LiveDataHelper.postIfChanged(workingMode, null);
            cancelRestrictState();
            LiveDataHelper.postIfChanged(normalState, null);
            LiveDataHelper.postIfChanged(restrictState, null);
        } else {
            LiveDataHelper.postIfChanged(workingMode, null);
        }
    }

    @Override
    public void update(Observable o, Object arg) {
        super.update(o, arg);
        // Other event types on the bus are ignored here, apart from what the base class does with
        // them.
        if (arg instanceof BoxWorkingMode) {
            Logger.debug(TAG, " BoxWorkingMode = " + arg);
            BoxWorkingMode mode = (BoxWorkingMode) (arg);
            // Repeating the current mode does nothing, so it neither cancels a running check nor
            // posts a second event.
            if (LiveDataHelper.setIfChanged(workingMode, mode)) {
                // Invalidates any timer scheduled for an earlier SALVE and resets both answers
                // before the new mode takes effect.
                cancelRestrictState();
                CamEvent event = null;
                switch (mode) {
                    case HOST:
                        event = CamEvent.EVENT_DEVICE_SUBORDINATE_HOST;
                        break;
                    case SALVE:
                        event = CamEvent.EVENT_DEVICE_SUBORDINATE_SLAVE;
                        // Example: SALVE arrives with seq 3, and the timer captures 3. If HOST
                        // arrives within 1000 ms, cancelRestrictState raises seq to 4, and the
                        // timer then sees 4 != 3 and skips the check.
                        final int seq = restrictRequestSeq;
                        Timers.timer(1000, () -> {
                            if (seq == restrictRequestSeq) {
                                requestRestrictState();
                            }
                        });
                        break;
                    case UNCONNECTED:
                        event = CamEvent.EVENT_DEVICE_SUBORDINATE_STABILIZER;
                        break;
                }
                CaptureController.getInstance().post(event);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        cancelRestrictState();
        CameraEventBus.getInstance().deleteObserver(this);
        RestrictionStateCheck.RestrictionCheckHolder.getInstance().removeCallback(deviceStatusCallback);
    }

    /**
     * Shared by mode changes, disconnects and onDestroy. It raises the counter, stops the holder's
     * check and clears both answers.
     */
    private void cancelRestrictState() {
        Logger.debug(TAG, " cancelRestrictStateTask");
        restrictRequestSeq++;
        RestrictionStateCheck.RestrictionCheckHolder.getInstance().cancelStateCheck();
        LiveDataHelper.postIfChanged(normalState, null);
        LiveDataHelper.postIfChanged(restrictState, null);
    }

    private void onModeUpdated(BoxWorkingMode boxWorkingMode) {
        refreshMode();
    }

    private void onNormalUpdated(Boolean boxWorkingMode) {
        refreshMode();
    }


    private void onRestrictUpdated(Pair<Boolean, Boolean> booleanBooleanPair) {
        refreshMode();
    }

    /**
     * Modes other than SALVE, including null, pass through unchanged. SALVE becomes null while
     * either answer is unknown, HOST if normal is false or restrict.first is false, and otherwise
     * stays SALVE. Example: normal=true with restrict=(false,true) gives HOST.
     */
    private void refreshMode() {
        final BoxWorkingMode mode = workingMode.getValue();
        BoxWorkingMode newMode = mode;
        if (mode != null) {
            switch (mode) {
                case SALVE:
                    //判断区域版本，修改信号模式
                    final Boolean normal = normalState.getValue();
                    final Pair<Boolean, Boolean> restrict = restrictState.getValue();
                    if (normal == null || restrict == null) {
                        newMode = null;
                    } else {
                        if (!normal || !(restrict.first)){
                            newMode = BoxWorkingMode.HOST;
                        }
                    }
                    break;
            }
        }
        LiveDataHelper.setIfChanged(workingModeMediator, newMode);
    }

    /**
     * False both while the effective mode is pending (null) and while the dock is UNCONNECTED.
     */
    public boolean hasWorkingMode() {
        BoxWorkingMode mode = getWorkingMode();
        return mode != null && mode != BoxWorkingMode.UNCONNECTED;
    }
}
