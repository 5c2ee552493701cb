/*
 * Publishes battery state from two sources: the system battery broadcast feeds batteryLevel, and
 * device battery queries feed batteryStatus. The constructor always registers the
 * ACTION_BATTERY_CHANGED receiver, which is sticky and so delivers the current state at once. It
 * starts a three-minute polling timer only when enabled. onWifiConnectionChanged starts polling,
 * or stops it and clears batteryStatus on disconnect. run cancels the timer and unregisters the
 * receiver.
 */
package app.viewmodel;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import androidx.core.util.Pair;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dorratec.common.util.CommonUtilHelper;
import com.dorratec.device.DeviceManager;

import io.reactivex.disposables.Disposable;

import wificonnect.ObservingCamEventListener;
import livedata.LiveDataUtils;

public class BatteryViewModel extends ObservingCamEventListener {
    /**
     * Device-reported level with charging always false; null after a disconnect.
     */
    public MutableLiveData<Pair<Boolean, Integer>> batteryStatus = new MutableLiveData<>();
    /**
     * From system broadcasts, as (charging, percent).
     */
    public MutableLiveData<Pair<Boolean, Integer>> batteryLevel = new MutableLiveData<>();

    public CommonUtilHelper.TimeoutHandle batteryTimer;

    public BroadcastReceiver batteryReceiver;
    public Application application;

    public BatteryViewModel(boolean enable, Application application) {
        super(enable);
        this.application = application;
        registerBatteryReceiver();
        if (enable) {
            startTimer();
        }
    }

    public LiveData<Pair<Boolean, Integer>> getBatteryLevel() {
        return batteryLevel;
    }

    public LiveData<Pair<Boolean, Integer>> getBatteryStatus() {
        return batteryStatus;
    }

    private void registerBatteryReceiver() {
        // The null check reuses one receiver object, but the registration below happens on every
        // call.
        if (batteryReceiver == null) {
            batteryReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                    int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
                    int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
                    // Scales to percent: level 45 with scale 50 gives 90, truncated by the int
                    // cast.
                    float batteryPct = (level * 100) / (float) scale;
                    int percent = (int) batteryPct;
                    // Only the CHARGING status counts; FULL and all other statuses report false.
                    boolean charging = status == BatteryManager.BATTERY_STATUS_CHARGING;

                    LiveDataUtils.updateLiveData(batteryLevel, Pair.create(charging, percent));
                }
            };
        }
        IntentFilter batteryFilter = new IntentFilter();
        batteryFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
        application.registerReceiver(batteryReceiver, batteryFilter);
    }

    private void startTimer() {
        if (batteryTimer == null) {
            // Ticks every 3 * 60 * 1000 = 180000 ms, each tick querying the device.
            batteryTimer = CommonUtilHelper.scheduleInterval(0, 3 * 60 * 1000L, new CommonUtilHelper.TickObserver() {
                @Override
                public void onTick(Long value) {
                    requestBatteryInfo();
                }

                @Override
                public void onComplete() {

                }

                @Override
                public void onError(Throwable throwable) {

                }

                @Override
                public void onSubscribe(Disposable disposable) {

                }
            });
        } else {
            // An existing timer is kept, and a reconnect triggers one immediate query instead of a
            // second schedule.
            requestBatteryInfo();
        }
    }

    private void stopTimer() {
        // batteryTimer is nulled so the next startTimer creates a fresh schedule.
        CommonUtilHelper.cancelInterval(batteryTimer);
        batteryTimer = null;
    }

    public final void requestBatteryInfo() {
        // Each request gets a new ChargeLevelObserver that routes the result into batteryStatus
        // through updateLevel.
        DeviceManager.DeviceHolder.getInstance().requestBatteryLevel(new ChargeLevelObserver(this));
    }

    @Override
    public void run() {
        super.run();
        stopTimer();
        // Pairs with the registration done in the constructor.
        application.unregisterReceiver(batteryReceiver);
    }

    @Override
    public void onWifiConnectionChanged(boolean isConnected) {
        if (isConnected) {
            startTimer();
        } else {
            stopTimer();
            LiveDataUtils.updateLiveData(batteryStatus, null);
        }
    }

    public static void updateLevel(BatteryViewModel viewModel, Integer level) {
        LiveDataUtils.updateLiveData(viewModel.batteryStatus, Pair.create(false, level));
    }
}
