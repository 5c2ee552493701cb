/*
 * View model that mirrors the stabilizer's strength state as LiveData: the connection, whether
 * each of pitch, roll and yaw has a limit range, the live axis values, and a lock flag. The
 * constructor reads the device through loadState, which records the limits and, when any limit
 * exists, subscribes the three value callbacks. Those callbacks are renewed through
 * registerDeviceCallbacks in several cases: when the stabilizer listener reaches progress 100,
 * when a strength change completes, and when calibration polling ends. onCleared removes the
 * listener and stops polling.
 */
package com.dorratec.zyplay.app.blackcard.set.strength;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dorratec.device.DeviceManager;
import com.dorratec.device.Stabilizer;
import com.dorratec.protocol.constants.Strength;
import com.dorratec.protocol.core.entities.StrengthLimit;

import utils.Range;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class StrengthViewModel extends ViewModel {
    public MutableLiveData<Boolean> connected = new MutableLiveData<>();
    public MutableLiveData<Boolean> hasLimits = new MutableLiveData<>();
    public MutableLiveData<Boolean> pitchLimitEnabled = new MutableLiveData<>();
    public MutableLiveData<Boolean> rollLimitEnabled = new MutableLiveData<>();
    public MutableLiveData<Boolean> yawLimitEnabled = new MutableLiveData<>();
    public MutableLiveData<Range<Integer>> pitchLimit = new MutableLiveData<>();
    public MutableLiveData<Range<Integer>> rollLimit = new MutableLiveData<>();
    public MutableLiveData<Range<Integer>> yawLimit = new MutableLiveData<>();
    public MutableLiveData<Integer> pitchValue = new MutableLiveData<>();
    public MutableLiveData<Integer> rollValue = new MutableLiveData<>();
    public MutableLiveData<Integer> yawValue = new MutableLiveData<>();
    /**
     * Starts as true, so the lock is on before any update; isLocked also reports true when the
     * value is missing.
     */
    public MutableLiveData<Boolean> lockEnabled = new MutableLiveData<>(true);
    /**
     * Holds the one-second calibration poll; CalibrationSubscriber disposes it when calibration
     * completes, and onCleared disposes it together with the view model.
     */
    public Disposable refreshTimer;
    public Stabilizer.DeviceStateListener stabilizerListener = new Stabilizer.DeviceStateListener(0) {
        @Override
        public void onProgress(int progress) {
            // Only a full 100 triggers re-subscription; intermediate progress values are ignored.
            if (progress == 100) {
                registerDeviceCallbacks();
            }
        }
    };

    public StrengthViewModel() {
        loadState();
    }

    public MutableLiveData<Integer> getYawValue() {
        return yawValue;
    }

    public MutableLiveData<Boolean> getPitchLimitEnabled() {
        return pitchLimitEnabled;
    }

    public MutableLiveData<Boolean> getConnected() {
        return connected;
    }

    public MutableLiveData<Range<Integer>> getRollLimit() {
        return rollLimit;
    }

    public MutableLiveData<Integer> getPitchValue() {
        return pitchValue;
    }

    public MutableLiveData<Boolean> getHasLimits() {
        return hasLimits;
    }

    public MutableLiveData<Boolean> getYawLimitEnabled() {
        return yawLimitEnabled;
    }

    public boolean isConnected() {
        Boolean is = getConnected().getValue();
        // A LiveData with no value yet reads as null, which counts as not connected here.
        return is != null && is;
    }

    public boolean hasLimits() {
        Boolean is = getHasLimits().getValue();
        return is != null && is;
    }

    public boolean isLocked() {
        if (lockEnabled == null || lockEnabled.getValue() == null) {
            return true;
        }
        return lockEnabled.getValue();
    }

    public void setLock(boolean lock) {
        lockEnabled.setValue(lock);
    }

    public MutableLiveData<Boolean> getLockEnabled() {
        return lockEnabled;
    }

    public MutableLiveData<Integer> getRollValue() {
        return rollValue;
    }
    public void setStrength(Strength strength) {
        // Unlike the axis setters, a completed strength change renews the pitch, roll and yaw
        // value callbacks through ActionCompleteSubscriber.
        DeviceManager.DeviceHolder.getInstance().setStrength(strength, new ActionCompleteSubscriber(this));
    }

    public void setPitch(int value) {
        // VoidSubscriber discards the device's reply; pitchValue changes only when the pitch
        // subscription reports.
        DeviceManager.DeviceHolder.getInstance().setPitch(value, new VoidSubscriber(0));
    }

    public void setRoll(int value) {
        DeviceManager.DeviceHolder.getInstance().setRoll(value, new VoidSubscriber(0));
    }

    public void setYaw(int value) {
        DeviceManager.DeviceHolder.getInstance().setYaw(value, new VoidSubscriber(0));
    }

    public void calibrate() {
        // Sends the N_CALIBRATION strength and discards the reply; nothing here watches for
        // completion, which is what startCalibrationPolling checks for.
        DeviceManager.DeviceHolder.getInstance().setStrength(Strength.N_CALIBRATION, new VoidSubscriber(0));
    }

    // Polls the strength every second until the device reports calibration finished
    public final void startCalibrationPolling() {
        Disposable refreshTimer = this.refreshTimer;
        // Any running poll is disposed first, so repeated calls never leave two timers ticking.
        if (refreshTimer != null && !refreshTimer.isDisposed()) {
            this.refreshTimer.dispose();
        }
        // interval first fires after one second; each tick runs onRefreshTick on the main thread.
        this.refreshTimer = Observable.interval(1L, TimeUnit.SECONDS).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(tick -> onRefreshTick(this, tick));
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // The listener was added to the shared device instance, so it is removed here to stop
        // callbacks into a cleared view model.
        DeviceManager.DeviceHolder.getInstance().removeStateListener(stabilizerListener);
        Disposable refreshTimer = this.refreshTimer;
        if (refreshTimer != null && !refreshTimer.isDisposed()) {
            this.refreshTimer.dispose();
        }
    }

    public void reload() {
        loadState();
    }

    public MutableLiveData<Range<Integer>> getPitchLimit() {
        return pitchLimit;
    }

    public MutableLiveData<Boolean> getRollLimitEnabled() {
        return rollLimitEnabled;
    }

    public MutableLiveData<Range<Integer>> getYawLimit() {
        return yawLimit;
    }

    public final void loadState() {
        boolean isDeviceConnected = DeviceManager.DeviceHolder.getInstance().isDeviceConnected();
        boolean listening = DeviceManager.DeviceHolder.getInstance().isListening();
        connected.setValue(isDeviceConnected);
        // The stabilizer listener is attached only when the device reports that it is listening.
        if (listening) {
            DeviceManager.DeviceHolder.getInstance().addStateListener(stabilizerListener);
        }
        StrengthLimit limit = DeviceManager.DeviceHolder.getInstance().getStrengthLimit();
        // With no limit object, the limit, enabled and hasLimits LiveData keep their previous
        // values, and no value callbacks are registered here.
        if (limit != null) {
            boolean hPitchLimit = limit.pitch != null;
            boolean hRollLimit = limit.roll != null;
            boolean hYawLimit = limit.yaw != null;
            pitchLimitEnabled.setValue(hPitchLimit);
            rollLimitEnabled.setValue(hRollLimit);
            yawLimitEnabled.setValue(hYawLimit);
            // Example: a pitch range with null roll and yaw ranges gives pitchLimitEnabled true,
            // the other two false, hasLimits true, and the value callbacks are registered.
            boolean hasLimits = hPitchLimit || hRollLimit || hYawLimit;
            this.hasLimits.setValue(hasLimits);
            this.yawLimit.setValue(limit.yaw);
            this.pitchLimit.setValue(limit.pitch);
            this.rollLimit.setValue(limit.roll);
            if (hasLimits) {
                registerDeviceCallbacks();
            }
        }
    }

    public final void registerDeviceCallbacks() {
        // Each call subscribes three new callback objects, one per axis, and each writes its
        // reading into the matching LiveData.
        DeviceManager.DeviceHolder.getInstance().subscribePitchValue(new PitchValueSubscriber(this));
        DeviceManager.DeviceHolder.getInstance().subscribeRollValue(new RollValueSubscriber(this));
        DeviceManager.DeviceHolder.getInstance().subscribeYawValue(new YawValueSubscriber(this));
    }

    public static void ignoreResult(Void c) {
    }

    public static void ignoreAck(Void c) {
    }

    public static void ignoreReply(Void c) {
    }

    public static void ignoreResponse(Void c) {
    }

    public static void setYawValue(StrengthViewModel _recv, Integer value) {
        _recv.yawValue.setValue(value);
    }

    public static void ignoreCompletion(Void c) {
    }

    public static void ignoreDone(Void c) {
    }

    /**
     * Static bridge that renews the value subscriptions, like refreshDeviceValues below.
     */
    public static void registerOnReady(StrengthViewModel _recv, Void c) {
        _recv.registerDeviceCallbacks();
    }

    public static void setPitchValue(StrengthViewModel _recv, Integer value) {
        _recv.pitchValue.setValue(value);
    }

    public static void ignoreEvent(Void c) {
    }

    public static void ignoreSignal(Void c) {
    }

    public static void setRollValue(StrengthViewModel _recv, Integer value) {
        _recv.rollValue.setValue(value);
    }

    public static void onRefreshTick(StrengthViewModel _recv, Long tick) {
        // Each tick asks for the current strength with a new CalibrationSubscriber, which stops
        // the timer when it sees N_CALIBRATED.
        DeviceManager.DeviceHolder.getInstance().subscribeStrength(new CalibrationSubscriber(_recv));
    }

    public static void refreshDeviceValues(StrengthViewModel _recv) {
        _recv.registerDeviceCallbacks();
    }

    public static Disposable getRefreshTimer(StrengthViewModel _recv) {
        return _recv.refreshTimer;
    }


}
