/*
 * Tracks two battery levels as LiveData: rawBatteryLevel from the phone's sticky battery
 * broadcast, and batteryLevel from the connected device's reply. A timer started in the
 * constructor refreshes both. EventCenter wifi events request or clear the device level, and
 * onCleared unregisters and stops the timer.
 */
package com.dorratec.zyplay.app.cam.viewmodel;

import android.content.Intent;
import android.content.IntentFilter;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dorratec.device.DeviceManager;
import com.dorratec.zyplay.app.cam.data.CamEvent;

import appcontext.AppContext;
import eventbus.EventCenter;
import io.reactivex.disposables.Disposable;
import timer.RxTimer;

import java.util.Observable;
import java.util.Observer;

public class BatteryViewModel extends ViewModel implements Observer {

    /**
     * Device level; null until the first reply, and null again after a wifi disconnect.
     */
    public MediatorLiveData<Integer> batteryLevel = new MediatorLiveData<>();
    public MutableLiveData<Integer> rawBatteryLevel = new MutableLiveData<>();
    public RxTimer.ScheduledTask pollTimer;

    /**
     * setValue must run on the main thread, so the model has to be built there.
     */
    public BatteryViewModel() {
        EventCenter.getInstance().addObserver(this);
        this.batteryLevel.setValue(null);
        this.rawBatteryLevel.setValue(null);
        startPolling();
    }

    private void setBatteryLevel(Integer level) {
        batteryLevel.setValue(level);
    }

    public LiveData<Integer> getRawBatteryLevel() {
        return rawBatteryLevel;
    }

    public LiveData<Integer> getBatteryLevel() {
        return batteryLevel;
    }

    public final void readBatteryLevelNow() {
        IntentFilter intentFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        // A null receiver only reads the last sticky ACTION_BATTERY_CHANGED intent. The level
        // extra is stored raw, not scaled, and is -1 when absent.
        Intent intent = AppContext.getInstance().getContext().registerReceiver(null, intentFilter);
        if (intent != null) {
            int level = intent.getIntExtra("level", -1);
            rawBatteryLevel.setValue(level);
        }
    }

    public final void requestDeviceBattery() {
        DeviceManager.getInstance().requestBatteryLevel(new BatteryLevelCallback(this));
    }

    public final void startPolling() {
        // The null check keeps repeated calls from starting a second timer; stopPolling resets it
        // so polling can start again.
        if (pollTimer == null) {
            // 3 * 60 * 1000 works out to 180000, which is three minutes if read as milliseconds.
            pollTimer = RxTimer.interval(0L, 3 * 60 * 1000L, new RxTimer.TimerObserver() {
                @Override
                public void onTick(Long tick) {
                    readBatteryLevelNow();
                    requestDeviceBattery();
                }

                @Override
                public void onError(Throwable throwable) {

                }

                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onComplete() {

                }
            });
        }
    }

    public final void stopPolling() {
        RxTimer.dispose(pollTimer);
        pollTimer = null;
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Unregistering drops EventCenter's reference, so no event reaches this model once it is
        // cleared.
        EventCenter.getInstance().deleteObserver(this);
        stopPolling();
    }

    public static void postBatteryLevel(BatteryViewModel batteryViewModel, Integer level) {
        batteryViewModel.setBatteryLevel(level);
    }

    @Override
    public void update(Observable o, Object arg) {
        if (arg instanceof CamEvent) {
            CamEvent event = (CamEvent) arg;
            switch (event) {
                // Asks the device at once rather than waiting for a tick. A disconnect clears only
                // batteryLevel, since rawBatteryLevel is the phone's own.
                case EVENT_WIFI_CONNECT:
                    requestDeviceBattery();
                    break;
                case EVENT_WIFI_DISCONNECT:
                    batteryLevel.setValue(null);
                    break;
                default:
                    break;
            }
        }
    }
}
