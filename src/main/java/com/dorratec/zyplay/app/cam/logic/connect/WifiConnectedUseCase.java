/*
 * Manages the phone's Wi-Fi link to a stabilizer device. It learns the device network's SSID and
 * password over BLE, reacts to the phone's Wi-Fi changes and, when its conditions hold, probes the
 * device over Wi-Fi and marks the link connected. Connection state and credentials live in two
 * LiveData objects that screens observe, while plain flags steer the decisions. The Wi-Fi
 * listener, onResume, the SSID fetch and retryConnect all lead to startPingIfReady. That may start
 * the ping chain, whose completion runs connectDeviceInfo, connectWifiState and markWifiConnected,
 * which finally sets up the camera session. run undoes the registrations made in init.
 */
package com.dorratec.zyplay.app.cam.logic.connect;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import app.callback2.ValueCallback2;

import com.dorratec.device.DeviceManager;
import com.dorratec.device.Stabilizer;
import com.dorratec.protocol.constants.Model;
import com.dorratec.protocol.message.bl.ccs.CCSParams;
import com.dorratec.zyplay.app.cam.data.CamEvent;
import com.dorratec.zyplay.app.cam.data.WifiState;
import com.dorratec.zyplay.app.cam.util.WifiController;
import com.dorratec.zyplay.app.camera.CameraUtils;
import com.dorratec.zyplay.common.utils.WifiManager;

import app.control.CommandNotifier;
import app.control.DeviceBridge;

import device.DeviceInfo2;
import device.WifiConfig;

import app.device.events.BleEventBus;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

import java.util.Objects;

import java.lang.ref.WeakReference;
import java.util.Observer;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import app.util.Logger;

import app.observer.Action2;

import app.storage.TimerHelper;

/**
 * Receives CommandNotifier updates through java.util.Observer, the phone's Wi-Fi callbacks through
 * WifiManager.WifiListener, lifecycle events, and a teardown action through Action2's run.
 */
public class WifiConnectedUseCase implements Observer, WifiManager.WifiListener, DefaultLifecycleObserver, Action2 {
    public static final String TAG = "WifiConnectedUseCase";
    /**
     * Weak handle to the most recently constructed instance; run clears it and sets it to null.
     */
    public static WeakReference<WifiConnectedUseCase> instance;
    /**
     * Set true by markWifiConnected and not reset by markWifiDisconnected, so after a first
     * success startPingIfReady takes its canChangeStabilizer branch.
     */
    public boolean wifiConnected;
    public final MutableLiveData<WifiState> wifiStateLiveData;
    public final MutableLiveData<WifiConfig> wifiConfigLiveData;
    /**
     * True exactly when the Wi-Fi state is CONNECTED. It is assigned last in the constructor, so
     * nothing reached from init may read it.
     */
    public final LiveData<Boolean> connectedLiveData;
    /**
     * Stabilizer captured at init if BLE was connected then; connectWifiState falls back to it
     * when BLE is gone and no device info was found.
     */
    public Stabilizer stabilizerCache;
    public WifiManager wifiManager;
    /**
     * Handle of the ping chain, stored in its onSubscribe; startPing disposes any earlier one
     * before subscribing, so at most one chain is active.
     */
    public Disposable pingDisposable;
    /**
     * Non-null while the credential polling timer exists; cleared by stopGetWifiInfo and by the
     * timer's onComplete.
     */
    public TimerHelper.TimerTask2 wifiInfoTimer;
    public Application application;
    /**
     * When true, init starts BLE polling for credentials, and before any connection has succeeded
     * startPingIfReady pings only if the phone is on the saved SSID.
     */
    public boolean firstConnectWithBle;
    /**
     * When true, a new ping is still allowed after a connection has already succeeded.
     */
    public boolean canChangeStabilizer;

    public WifiConnectedUseCase(@NonNull Application application,
                                boolean firstConnectWithBle,
                                boolean canChangeStabilizer) {
        wifiStateLiveData = new MutableLiveData<>();
        wifiConfigLiveData = new MutableLiveData<>();
        pingDisposable = null;
        wifiConnected = false;
        Logger.debug(TAG, "create WifiViewModel, firstConnectWithBle: " + firstConnectWithBle + " canChangeStabilizer:" + canChangeStabilizer);
        instance = new WeakReference<>(this);
        this.application = application;
        // Field initializers, including messageEvent at the end of the class, have already run at
        // this point, so init and the callbacks it starts may use them.
        init(firstConnectWithBle, canChangeStabilizer);
        connectedLiveData = Transformations.map(wifiStateLiveData, input -> input == WifiState.WIFI_STATE_CONNECTED);
    }

    private void init(boolean firstConnectWithBle, boolean canChangeStabilizer) {
        Logger.debug(TAG, "init WifiViewModel, firstConnectWithBle: " + firstConnectWithBle + " canChangeStabilizer:" + canChangeStabilizer);
        this.firstConnectWithBle = firstConnectWithBle;
        this.canChangeStabilizer = canChangeStabilizer;
        // The stabilizer is cached only if BLE is up at this moment; otherwise stabilizerCache
        // stays null.
        if (DeviceManager.isBleConnected()) {
            stabilizerCache = DeviceManager.Holder.INSTANCE.getCurrentDevice().getStabilizer();
        }
        // Command notifications arrive in update; run removes this registration.
        CommandNotifier.getInstance().addObserver(this);
        wifiManager = new WifiManager();
        // Registers this object for onConnected and onDisconnected; run unregisters it and drops
        // the manager.
        wifiManager.register(application.getApplicationContext(), this);
        if (firstConnectWithBle) {
            startGetWifiInfoWithBle();
        }
    }


    /**
     * Polls the device for the SSID and password on a repeating timer; calling this while a timer
     * exists does nothing.
     */
    public final void startGetWifiInfo() {
        Logger.debug(TAG, "doGetWifiInfo start");
        if (wifiInfoTimer == null) {
            wifiInfoTimer = TimerHelper.startInterval(0, 5 * 1000, 10, new TimerHelper.SafeTimerListener() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onTick(Long tick) {
                    Logger.debug(TAG, "wifi ssid:" + getSsid() + " wifi password:" + (hasPassword() ? "***" : ""));
                    // Each tick stops the timer once both values are known and otherwise asks for
                    // both; each fetch returns at once if its own value is already stored.
                    if (!TextUtils.isEmpty(getSsid()) && !TextUtils.isEmpty(getPassword())) {
                        stopGetWifiInfo();
                    } else {
                        fetchPtzWifiSsid();
                        fetchPtzWifiPassword();
                    }
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {
                    // Clearing the field lets a later startGetWifiInfo create a new timer.
                    wifiInfoTimer = null;
                }
            });
        }
    }

    public final void setupCameraSession() {
        // markWifiConnected sets the CONNECTED state before calling here, so this guard passes on
        // that path; from elsewhere the method does nothing while disconnected.
        if (!isWifiConnected()) {
            return;
        }
        DeviceBridge.init();
        CameraUtils.initCameraControl();
        CameraUtils.startCameraControl();
        CameraUtils.fetchBoxWorkingMode(null);
        CameraUtils.queryCraneState();
        CameraUtils.subscribeCraneState();
        CameraUtils.pushThreeAxisData();
    }

    @Override
    public void onDisconnected() {
        markWifiDisconnected();
    }

    public final void fetchPtzWifiPassword() {
        // The empty onError leaves the password unset, so the next polling tick simply asks again.
        if (!TextUtils.isEmpty(getPassword())) {
            Logger.debug(TAG, " wifi password:***");
            return;
        }
        Logger.debug(TAG, "fetchPtzWifiPassword");
        DeviceManager.Holder.get().getPtzWifiPassword(new ValueCallback2<String>() {

            @Override
            public void onError2(Throwable e) {

            }

            @Override
            public void call(String password) {
                if (password != null && !password.isEmpty()) {
                    Logger.debug(TAG, "fetchPtzWifiPassword: ***");
                    // Mutates the stored WifiConfig, then sets the same object again so observers
                    // are told of the change.
                    getWifiConfigValue().setWifiPsw(password);
                    getWifiConfigLiveData().setValue(getWifiConfigValue());
                }
            }
        });
    }

    public final void fetchPtzWifiSsid() {
        if (!TextUtils.isEmpty(getSsid())) {
            Logger.debug(TAG, "wifi ssid:" + getSsid());
            return;
        }
        Logger.debug(TAG, "fetchPtzWifiSsid");
        DeviceManager.Holder.get().getPtzWifiSsid(new ValueCallback2<String>() {

            @Override
            public void onError2(Throwable e) {

            }

            @Override
            public void call(String ssid) {
                if (ssid != null && !ssid.isEmpty()) {
                    Logger.debug(TAG, "fetchPtzWifiSsid: " + ssid);
                    getWifiConfigValue().setWifiSsid(ssid);
                    getWifiConfigLiveData().setValue(getWifiConfigValue());

                    // Learning the SSID can allow a connection attempt, since startPingIfReady may
                    // now compare it with the phone's current network.
                    startPingIfReady();
                }
            }
        });
    }

    public final Context getContext() {
        return application;
    }

    /**
     * On timeout the stream switches to an empty Observable, so a silent device ends the chain
     * with completion and no item rather than an error; startPing's onComplete then sees no device
     * info.
     */
    @NonNull
    public final Observable<CCSParams> loadModel(Stabilizer s, Boolean working) {
        Logger.debug(TAG, "loading model...");
        return s.queryCcsParams((short) 0x02ff).timeout(6, TimeUnit.SECONDS, Observable.empty());
    }

    @Nullable
    public final String getCurrentSsid() {
        // After run has released the WifiManager this returns null, which makes hasCurrentSsid and
        // isSsidMatchCurrent false.
        if (wifiManager == null) {
            return null;
        }
        return this.wifiManager.queryCurrentSsid();
    }

    public final DeviceInfo2 createDeviceInfo(Model model, String curSystemSSid, String makeInfo) {
        Logger.debug(TAG, "getDeviceInfoBean: " + model + " code:" + (model != null ? model.getCode() : "no model"));
        // Returns null when there is no model.
        if (model == null) {
            return null;
        }
        return new DeviceInfo2(curSystemSSid, model, makeInfo);
    }

    public final DeviceInfo2 buildDeviceInfo(CCSParams ccsParams) {
        Logger.debug(TAG, "getDeviceInfoBean:" + ccsParams);
        // In startPing, isCcsParamsValid has already rejected a null model, so within that chain
        // this does not return null, which RxJava's map would not accept.
        return createDeviceInfo(ccsParams.getModel(), getCurrentSsid(), ccsParams.getMakeInfo());
    }

    public LiveData<Boolean> getConnectedLiveData() {
        return connectedLiveData;
    }

    //=============================================================================================
    //      设备信息
    //=============================================================================================

    @NonNull
    public WifiConfig getWifiConfigValue() {
        // getWifiConfigLiveData fills in an empty WifiConfig first, so requireNonNull does not
        // throw here.
        return Objects.requireNonNull(getWifiConfigLiveData().getValue());
    }

    public MutableLiveData<WifiConfig> getWifiConfigLiveData() {
        if (wifiConfigLiveData.getValue() == null) {
            wifiConfigLiveData.setValue(new WifiConfig());
        }
        return wifiConfigLiveData;
    }

    public String getPassword() {
        return getWifiConfigValue().getWifiPsw();
    }

    public String getSsid() {
        return getWifiConfigValue().getWifiSsid();
    }

    //=============================================================================================
    //      连接相关
    //=============================================================================================

    @NonNull
    public WifiState getWifiState() {
        // The getter defaults the state to DISCONNECT, so requireNonNull does not throw here.
        return Objects.requireNonNull(getWifiStateLiveData().getValue());
    }

    public MutableLiveData<WifiState> getWifiStateLiveData() {
        if (wifiStateLiveData.getValue() == null) {
            wifiStateLiveData.setValue(WifiState.WIFI_STATE_DISCONNECT);
        }
        return wifiStateLiveData;
    }

    public final Observable<Boolean> pingWorking(Stabilizer s) {
        // startPing pairs each working status emitted here with loadModel on the same stabilizer.
        Logger.debug(TAG, "ping start getWorking");
        // up to 4 retries; waits one second before each retry unless the error was a timeout
        return s.getWorking().retryWhen(new Function<Observable<Throwable>, ObservableSource<?>>() {
            @Override
            public ObservableSource<?> apply(Observable<Throwable> throwableObservable) throws Exception {
                // The attempt number is not used by the BiFunction; only the pairing with the
                // range limits how many errors get a retry.
                return throwableObservable
                        .zipWith(Observable.range(1, 4),
                                new BiFunction<Throwable, Integer, Boolean>() {
                                    @Override
                                    public Boolean apply(@io.reactivex.annotations.NonNull Throwable throwable, @io.reactivex.annotations.NonNull Integer attempt) throws Exception {
                                        return !(throwable instanceof TimeoutException);
                                    }
                                })
                        .flatMap(new Function<Boolean, ObservableSource<Long>>() {
                            @Override
                            public ObservableSource<Long> apply(@io.reactivex.annotations.NonNull Boolean notTimeout) throws Exception {
                                if (notTimeout) {
                                    return Observable.timer(1, TimeUnit.SECONDS);
                                } else {
                                    return Observable.just(0L);
                                }
                            }
                        });
            }
        });
    }

    public boolean isWifiReady() {
        // True only when both SSID and password are non-empty.
        return hasSsid() && hasPassword();
    }

    public boolean hasPassword() {
        return !TextUtils.isEmpty(getPassword());
    }

    public boolean hasSsid() {
        return !TextUtils.isEmpty(getSsid());
    }

    public boolean isWifiConnected() {
        // Reads the LiveData directly, so a never-set value counts as not connected; states posted
        // by update show here only after the main thread applies them.
        return wifiStateLiveData.getValue() == WifiState.WIFI_STATE_CONNECTED;
    }

    public boolean isSsidMatchCurrent() {
        // False when no SSID is saved, so an empty saved SSID never matches an empty current one.
        return hasSsid() && TextUtils.equals(getSsid(), getCurrentSsid());
    }

    public final boolean hasCurrentSsid() {
        return !TextUtils.isEmpty(getCurrentSsid());
    }


    public boolean isWifiEmpty() {
        return !hasSsid() && !hasPassword();
    }

    //=============================================================================================
    //      管理
    //=============================================================================================

    @Override
    public void run() {
        // Undoes what init registered; after this wifiManager is null, and getCurrentSsid returns
        // null.
        CommandNotifier.getInstance().deleteObserver(this);
        wifiManager.unregister(application.getApplicationContext());
        wifiManager = null;
        if (instance != null) {
            instance.clear();
            instance = null;
        }

        System.gc();
    }

    public void disconnectAll() {
        // Marking the link down also stops the ping; the credential timer is stopped as well.
        markWifiDisconnected();
        stopGetWifiInfoAndPing();
    }

    public final void postWifiEvent(boolean connect) {
        BleEventBus.getInstance().post(connect ? CamEvent.EVENT_WIFI_CONNECT : CamEvent.EVENT_WIFI_DISCONNECT);
    }

    //=============================================================================================
    //      wifi 监听相关
    //=============================================================================================

    @Override
    public void onConnected(@Nullable String SSid) {
        // Called when the phone joins a network. Already being connected only logs a warning, and
        // startPingIfReady still decides whether to ping.
        if (isWifiConnected()) {
            Logger.warn(TAG, "WiFi监听可能导致问题");
        }
        startPingIfReady();
    }

    public final void setDeviceConnected(boolean mode) {
        DeviceManager.Holder.get().setWifiLinking(mode);
    }

    public final void pingIfSsidKnown() {
        // Pings only when the phone reports a non-empty current SSID.
        if (hasCurrentSsid()) {
            startPing();
        }
    }

    public final void startGetWifiInfoWithBle() {
        Logger.debug(TAG, "startGetWifiInfoWithBle");
        // Polls only when the credentials are incomplete, BLE is connected and the phone is not
        // already on the saved network.
        if (!isWifiReady() && DeviceManager.isBleConnected() && !isSsidMatchCurrent()) {
            startGetWifiInfo();
        }
    }

    public final void startGetWifiInfoWithWifi() {
        Logger.debug(TAG, "startGetWifiInfoWithWifi");
        // Polls only if the credentials are still incomplete, such as after connectDeviceInfo
        // replaced the saved SSID and cleared the password.
        if (isWifiConnected() && !isWifiReady()) {
            startGetWifiInfo();
        }
    }

    public final void startPing() {
        Logger.debug(TAG, "ping prepare");
        // stopPing sets the field to null and clears the linking flag, so the next check passes
        // and the flag is set back to true.
        if (pingDisposable != null) {
            stopPing();
        }
        if (pingDisposable == null) {
            setDeviceConnected(true);
            // Each working status from pingWorking is combined with the stabilizer by loadModel
            // into an Observable of CCSParams, which the next flatMap flattens. Invalid params are
            // dropped, and valid ones become DeviceInfo2 delivered on the main thread.
            DeviceManager.Holder.get().getWifiStabilizer()
                    .toObservable()
                    .flatMap(this::pingWorking, this::loadModel)
                    .flatMap(observable -> observable)
                    .filter(this::isCcsParamsValid)
                    .map(this::buildDeviceInfo)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new io.reactivex.Observer<DeviceInfo2>() {

                        public DeviceInfo2 deviceInfo = null;

                        @Override
                        public void onSubscribe(@NonNull Disposable d) {
                            pingDisposable = d;
                        }

                        @Override
                        public void onNext(@NonNull DeviceInfo2 deviceInfoBean) {
                            Logger.debug(TAG, "connect successful");
                            // Keeps only the latest valid device info; the connection is made
                            // once, on completion, not per item.
                            deviceInfo = deviceInfoBean;
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            Logger.error(TAG, "connect fail");
                            e.printStackTrace();
                            // An error skips onComplete, so no connection is made and the linking
                            // flag is cleared.
                            setDeviceConnected(false);
                            // The camera screen offers to retry.
                            messageEvent.postValue(true);
                        }

                        @Override
                        public void onComplete() {
                            Logger.debug(TAG, "connect onComplete");
                            // deviceInfo is null when nothing valid arrived, for example after
                            // loadModel's timeout. connectDeviceInfo then still connects if the
                            // phone is on the saved SSID and BLE or a cached stabilizer is
                            // available.
                            connectDeviceInfo(deviceInfo);
                            // If no path marked the link connected, the linking flag is cleared
                            // again.
                            if (!isWifiConnected()) {
                                setDeviceConnected(false);
                            }
                        }
                    });
        }
    }

    public final void stopGetWifiInfo() {
        Logger.debug(TAG, "doGetWifiInfo stop");
        TimerHelper.cancelQuietly(wifiInfoTimer);
        wifiInfoTimer = null;
    }

    public final void stopPing() {
        // The handle stays set after a chain finishes, so this also runs for a completed chain and
        // clears the linking flag.
        if (pingDisposable != null) {
            Logger.debug(TAG, "ping stop");
            if (!pingDisposable.isDisposed()) {
                pingDisposable.dispose();
            }
            pingDisposable = null;
            setDeviceConnected(false);
        }
    }

    public final void stopGetWifiInfoAndPing() {
        stopGetWifiInfo();
        stopPing();
    }

    //=============================================================================================
    //      Lifecycle
    //=============================================================================================

    @Override
    public void onCreate(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onCreate(owner);
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onDestroy(owner);
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onPause(owner);
    }


    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        // Retries the ping only when the WifiManager reports that the phone's SSID changed since
        // it last checked.
        if (wifiManager.updateSsidIfChanged()) {
            startPingIfReady();
        }
    }


    @Override
    public void onStart(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStart(owner);
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStop(owner);
    }

    //=============================================================================================
    //      Logic verify
    //=============================================================================================
    public final boolean isCcsParamsValid(CCSParams ccsParams) {
        Logger.debug(TAG, "checkCCSParams ccsParams:" + ccsParams);
        // Accepts only non-null params whose model is loaded and present and which report ready;
        // anything else is filtered out of the ping chain.
        return ccsParams != null && ccsParams.isModelLoaded() && ccsParams.getModel() != null && ccsParams.isReady();
    }

    public final void startPingIfReady() {
        // Example: before any success, with firstConnectWithBle true, saved SSID "net1" and the
        // phone on "net2", nothing is pinged; once the phone joins "net1", onConnected pings.
        // After a success, pings happen only if canChangeStabilizer is true.
        if (wifiConnected) {
            if (canChangeStabilizer) {
                pingIfSsidKnown();
            }
        } else {
            if (firstConnectWithBle) {
                if (isSsidMatchCurrent()) {
                    pingIfSsidKnown();
                }
            } else {
                pingIfSsidKnown();
            }
        }
    }

    //=============================================================================================
    //      Observer
    //=============================================================================================

    @Override
    public void update(java.util.Observable o, Object arg) {
        if (arg instanceof WifiState) {
            // WifiState arguments are posted, so they may come from any thread and reach the
            // LiveData later on the main thread.
            wifiStateLiveData.postValue((WifiState) arg);
        }
        if (o instanceof CommandNotifier) {
            // Any other CommandNotifier argument is read as an int command: 18 stops credential
            // polling, 29 restarts it under the BLE conditions, and other values are ignored.
            int command = (int) arg;
            switch (command) {
                case 18: {
                    stopGetWifiInfo();
                    break;
                }
                case 29: {
                    startGetWifiInfoWithBle();
                    break;
                }
            }
        }
    }

    public final void connectDeviceInfo(@Nullable DeviceInfo2 deviceInfo) {
        if (deviceInfo != null) {
            connectWifiState(deviceInfo);
            String ssid = getCurrentSsid();
            // If the phone's network differs from the saved SSID, the config is replaced by the
            // current SSID with an empty password, so the next call fetches only the password
            // again.
            if (!getSsid().equals(ssid)) {
                getWifiConfigLiveData().setValue(new WifiConfig(ssid, ""));
            }
            startGetWifiInfoWithWifi();
        } else {
            // Without device info, the fallback connection is made only when the phone is on the
            // saved SSID.
            if (isSsidMatchCurrent()) {
                connectWifiState(deviceInfo);
            }
        }
    }

    public final void connectWifiState(@Nullable DeviceInfo2 deviceInfo) {
        // With no device info, BLE is preferred over the cached stabilizer; if neither is
        // available, nothing is marked connected.
        if (deviceInfo == null) {
            if (DeviceManager.isBleConnected()) {
                Logger.debug(TAG, "connectWifiState, isBleConnected: true");
                DeviceManager.Holder.INSTANCE.connectWifiWithBle();

                markWifiConnected();
            } else if (null != stabilizerCache) {
                Logger.debug(TAG, "connectWifiState, stbCache:" + stabilizerCache);
                DeviceManager.Holder.INSTANCE.connectWifiWithStabilizer(stabilizerCache);

                markWifiConnected();
            }
        } else {
            Logger.debug(TAG, "connectWifiState, deviceInfo:" + deviceInfo);
            DeviceManager.Holder.get().connectWifiDevice(deviceInfo.getDeviceName(), deviceInfo.getModel(), deviceInfo.getMakeInfo());

            markWifiConnected();
        }
    }

    public final void markWifiConnected() {
        goingToConnect = false;
        // The state is set before setupCameraSession, whose guard needs CONNECTED; setValue must
        // run on the main thread, which the ping chain's observeOn provides.
        wifiStateLiveData.setValue(WifiState.WIFI_STATE_CONNECTED);
        DeviceManager.Holder.get().onWifiConnected();

        postWifiEvent(true);
        wifiConnected = true;
        setupCameraSession();
    }

    public final void markWifiDisconnected() {
        // wifiConnected and goingToConnect are left unchanged here.
        DeviceManager.Holder.get().onWifiDisconnected();
        wifiStateLiveData.setValue(WifiState.WIFI_STATE_DISCONNECT);

        postWifiEvent(false);
        stopPing();
    }

    public void connectWifi() {
        // Does nothing until both SSID and password are known; otherwise turns Wi-Fi on and joins
        // the saved network as WPA2.
        if (isWifiReady()) {
            WifiController wifiController = new WifiController(application.getApplicationContext());
            wifiController.openWifi();
            wifiController.connect(getSsid(), getPassword(), WifiController.WifiType.WIFI_CIPHER_WPA2, null);
        }
    }

    //=============================================================================================
    //      The camera screens' names for the members above
    //=============================================================================================

    /** Posted when the camera could not be reached over Wi-Fi; the screen offers a retry. */
    public final MutableLiveData<Boolean> messageEvent = new MutableLiveData<>();
    /** Set while the phone is about to join the camera's network again (a channel change). */
    public boolean goingToConnect;

    public LiveData<Boolean> getMessageEvent() {
        return messageEvent;
    }

    /** No retry offer while a reconnection is already under way. */
    public boolean shouldShowMessage() {
        // goingToConnect is cleared again by retryConnect and by markWifiConnected.
        return !goingToConnect;
    }

    /** The camera's network is about to drop and come back: stop asking it meanwhile. */
    public void onGoingToConnect() {
        goingToConnect = true;
        // Disposing the ping also keeps its failure from posting messageEvent while the network is
        // down.
        stopGetWifiInfoAndPing();
    }

    /** Joins the camera's network again (with the known name and password) and asks it anew. */
    public void retryConnect() {
        goingToConnect = false;
        // The join is requested first, but startPingIfReady pings only if the phone already
        // reports a current SSID; a later onConnected callback gives another chance.
        connectWifi();
        startPingIfReady();
    }

    public boolean isConnected() {
        // isConnected reads the state, while getConnectedLive, observeConnection and
        // getConnectedData all return the same connectedLiveData.
        return isWifiConnected();
    }

    public LiveData<Boolean> getConnectedLive() {
        return getConnectedLiveData();
    }

    public LiveData<Boolean> observeConnection() {
        return getConnectedLiveData();
    }

    public LiveData<Boolean> getConnectedData() {
        return getConnectedLiveData();
    }

    /** The camera's name as the phone sees it: its network's SSID. */
    public String getDeviceName() {
        // Returns the saved SSID, which is empty until polling or a connection has stored one.
        return getSsid();
    }
}
