/*
 * View model that exposes device state as LiveData: screen rotation, battery level with a charging
 * flag, cell signal in dBm with the airplane flag, airplane mode, Wi-Fi RSSI, and network connect
 * and disconnect events. Each observe method wraps one platform callback in an Rx Flowable:
 * subscribing registers the listener, and cancelling unregisters it. The constructor converts each
 * Flowable into LiveData. Network events come from a NetworkMonitor that is registered in the
 * constructor and unregistered in onCleared.
 */
package com.dorratec.common.viewmodel;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Handler;
import android.provider.Settings;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LiveDataReactiveStreams;

import com.dorratec.common.util.NetworkMonitor;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

import livedata.ResourceUtils;

public class DeviceViewModel extends AndroidViewModel {

    /**
     * One value for each NetworkMonitor callback, in connected and disconnected pairs for Wi-Fi
     * and mobile.
     */
    public enum NetWorkEvent {
        NET_WORK_WIFI_CONNECTED,
        NET_WORK_WIFI_DISCONNECTED,
        NET_WORK_MOBILE_CONNECTED,
        NET_WORK_MOBILE_DISCONNECTED,
    }

    public final LiveData<Integer> orientation;
    public final LiveData<Pair<Boolean, Integer>> batteryState;
    public final LiveData<Pair<Integer, Boolean>> signalStrength;
    public final LiveData<Boolean> airplaneMode;
    public final LiveData<Integer> wifiRssi;
    public final NetworkMonitor networkMonitor;
    public final ResourceUtils<NetWorkEvent> networkEvent;

    public DeviceViewModel(@NonNull Application application) {
        super(application);
        // LiveDataReactiveStreams subscribes when the LiveData gains an active observer and
        // cancels when it loses them. Because of this, each platform listener below is registered
        // and removed in step with its observers.
        orientation = LiveDataReactiveStreams.fromPublisher(observeOrientation(application));
        batteryState = LiveDataReactiveStreams.fromPublisher(observeBattery(application));
        signalStrength = LiveDataReactiveStreams.fromPublisher(observeSignalStrength(application));
        airplaneMode = LiveDataReactiveStreams.fromPublisher(observeAirplaneMode(application));
        wifiRssi = LiveDataReactiveStreams.fromPublisher(observeWifiRssi(application));

        networkEvent = new ResourceUtils<>();
        networkMonitor = new NetworkMonitor();
        // Each connectivity callback maps to exactly one NetWorkEvent; the isMetered flag is not
        // passed on.
        networkMonitor.register(application, new NetworkMonitor.NetworkListener() {
            @Override
            public void onMobileConnected(boolean isMetered) {
                sendNetWorkEvent(NetWorkEvent.NET_WORK_MOBILE_CONNECTED);
            }

            @Override
            public void onWifiDisconnected() {
                sendNetWorkEvent(NetWorkEvent.NET_WORK_WIFI_DISCONNECTED);
            }

            @Override
            public void onWifiConnected(boolean isMetered) {
                sendNetWorkEvent(NetWorkEvent.NET_WORK_WIFI_CONNECTED);
            }

            @Override
            public void onMobileDisconnected() {
                sendNetWorkEvent(NetWorkEvent.NET_WORK_MOBILE_DISCONNECTED);
            }

            public final void sendNetWorkEvent(NetWorkEvent event) {
                networkEvent.postValue(event);
            }
        });
    }

    /**
     * Only the network monitor needs explicit teardown here. The Flowable-backed listeners are
     * removed when their LiveData loses its observers.
     */
    @Override
    public void onCleared() {
        networkMonitor.unregister();
    }

    public LiveData<NetWorkEvent> getNetworkEvent() {
        return networkEvent;
    }

    public boolean checkNetwork(boolean showToast) {
        return networkMonitor.checkNetwork(showToast);
    }

    /**
     * Emits each snapped rotation in degrees (0, 90, 180 or 270) from OrientationListener. LATEST
     * keeps only the newest value when the subscriber lags.
     */
    public final Flowable<Integer> observeOrientation(Context context) {
        return Flowable.create(new FlowableOnSubscribe<Integer>() {
            @Override
            public void subscribe(FlowableEmitter<Integer> emitter) {
                OrientationListener orientationEventListener = new OrientationListener(context) {
                    @Override
                    public void onRotated(int rotation) {
                        emitter.onNext(rotation);
                    }
                };
                orientationEventListener.enable();
                // Disabling the sensor listener on cancel stops orientation callbacks once nothing
                // is subscribed.
                emitter.setCancellable(orientationEventListener::disable);
            }
        }, BackpressureStrategy.LATEST);
    }

    public final Flowable<Pair<Boolean, Integer>> observeBattery(Context context) {
        return Flowable.create(new FlowableOnSubscribe<Pair<Boolean, Integer>>() {
            @Override
            public void subscribe(FlowableEmitter<Pair<Boolean, Integer>> emitter) {
                BroadcastReceiver receiver = new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        // The percent is level scaled by scale: level 45 with scale 50 gives 4500
                        // / 50.0 = 90.0, truncated to 90.
                        int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                        int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
                        int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
                        float batteryPct = level * 100 / (float) scale;
                        int percent = (int) batteryPct;
                        // Only BATTERY_STATUS_CHARGING counts as charging, so the full,
                        // discharging and unknown statuses all give false.
                        boolean isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING;
                        emitter.onNext(Pair.create(isCharging, percent));
                    }
                };
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
                // ACTION_BATTERY_CHANGED is a sticky broadcast, so the current battery state is
                // delivered as soon as the receiver is registered.
                context.registerReceiver(receiver, intentFilter);
                emitter.setCancellable(() -> unregisterReceiver(context, receiver));
            }
        }, BackpressureStrategy.LATEST);
    }

    /**
     * Shared cancel action for the battery and Wi-Fi receivers; it must get the same context the
     * receiver was registered on.
     */
    public static void unregisterReceiver(Context context, BroadcastReceiver receiver) {
        context.unregisterReceiver(receiver);
    }

    public final Flowable<Pair<Integer, Boolean>> observeSignalStrength(Context context) {
        // The TelephonyManager is looked up once, when the Flowable is built, and reused by every
        // subscription.
        TelephonyManager telephonyManager = (TelephonyManager) context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
        Flowable<Pair<Integer, Boolean>> flowable =
                Flowable.create(emitter -> {
                    PhoneStateListener listener = new PhoneSignalListener(this, emitter);
                    telephonyManager.listen(listener, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);
                    emitter.setCancellable(() -> stopListening(telephonyManager, listener));
                }, BackpressureStrategy.MISSING);
        return flowable;
    }

    public static void stopListening(TelephonyManager telephonyManager,
                                     PhoneStateListener listener) {
        // LISTEN_NONE stops all callbacks to this listener.
        telephonyManager.listen(listener, PhoneStateListener.LISTEN_NONE);
    }


    public final Flowable<Boolean> observeAirplaneMode(Context context) {
        return Flowable.create(emitter -> {
            // Registers without descendant notifications, so only changes to this exact setting
            // URI reach the observer.
            Uri airplaneUri = Settings.Global.getUriFor(Settings.Global.AIRPLANE_MODE_ON);
            ContentObserver observer =
                    new AirplaneModeObserver(this, new Handler(), airplaneUri, emitter);
            ContentResolver contentResolver = context.getContentResolver();
            contentResolver.registerContentObserver(airplaneUri, false, observer);
            emitter.setCancellable(() -> unregisterObserver(contentResolver, observer));
        }, BackpressureStrategy.LATEST);
    }

    /**
     * Reads the setting fresh on each call. A missing value defaults to 0, which means off, and
     * any nonzero value means on.
     */
    public boolean isAirplaneModeOn() {
        return Settings.Global.getInt(getApplication().getApplicationContext().getContentResolver(),
                Settings.Global.AIRPLANE_MODE_ON, 0) != 0;
    }


    public static void unregisterObserver(ContentResolver resolver, ContentObserver observer) {
        resolver.unregisterContentObserver(observer);
    }

    /**
     * Emits the RSSI carried by each RSSI_CHANGED_ACTION broadcast through WifiRssiReceiver.
     * Cancelling unregisters the receiver.
     */
    public final Flowable<Integer> observeWifiRssi(Context context) {
        return Flowable.create(emitter -> {
            BroadcastReceiver receiver = new WifiRssiReceiver(this, emitter);
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(WifiManager.RSSI_CHANGED_ACTION);
            context.registerReceiver(receiver, intentFilter);
            emitter.setCancellable(() -> unregisterReceiver(context, receiver));
        }, BackpressureStrategy.LATEST);
    }
}
