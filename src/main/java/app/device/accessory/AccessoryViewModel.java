/*
 * Works out whether the Wi-Fi network the phone has joined belongs to an accessory device, and
 * publishes the result as live data. WifiManager callbacks drive it: on connect, an SSID equal to
 * the last confirmed one marks the device connected at once, while any other SSID starts
 * detectDevice. Detection is an Rx chain that requests CCS params to learn the model, with a 4 s
 * timeout retried on timeouts, then requests that model's modules with a 5 s timeout; on success
 * it stores the modules and model and sets connected and found. The disposable field marks a
 * detection in flight, and disconnecting, unregister or onCleared cancel it.
 */
package app.device.accessory;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dorratec.device.DeviceManager;
import com.dorratec.device.entities.Modules;
import com.dorratec.protocol.constants.Model;
import com.dorratec.protocol.message.bl.ccs.CCSParams;
import com.dorratec.zyplay.common.utils.WifiManager;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import app.muxer.Logger;

import app.util2.BooleanUtils;

import annotations.Exposed;

public class AccessoryViewModel extends AndroidViewModel implements WifiManager.WifiListener {
    public final static String TAG = "AccessoryViewModel";
    public WifiManager wifiManager;
    public LiveData<WifiManager.WifiStateInfo> wifiStateLiveData;
    /**
     * SSID last confirmed as an accessory network; the placeholder value never counts as a match
     * in checkSsid, so the first connection always runs detection.
     */
    public String ssid = "<unknown ssid>";
    public MutableLiveData<Model> modelLiveData = new MutableLiveData<>();
    /**
     * Set only from detected modules via setModelOf and never cleared by resetState; while null,
     * isConnectedTo and isReadyFor accept any model.
     */
    public Model model;
    public MutableLiveData<Boolean> connectedLiveData = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> deviceFoundLiveData = new MutableLiveData<>(false);
    public MutableLiveData<Modules> modulesLiveData = new MutableLiveData<>();
    /**
     * Non-null while a detection runs; detectDevice does nothing until it is cleared by
     * completion, error or disposeDetection.
     */
    public Disposable disposable = null;


    public AccessoryViewModel(@NonNull Application application) {
        super(application);
        wifiManager = new WifiManager();
        wifiStateLiveData = wifiManager.getStateLiveData();
    }

    @Exposed
    public MutableLiveData<Boolean> getConnectedLiveData() {
        return connectedLiveData;
    }

    /**
     * 已找到配件设备，且型号与当前型号相同或当前型号为空时返回 true
     */
    public boolean isConnectedTo(Model model) {
        Boolean connected = deviceFoundLiveData.getValue();
        final boolean connectedUnBox = BooleanUtils.unboxBooleanOrDefault(connected, false);
        // Depends on the found flag, not on connectedLiveData. Example: found is true and
        // this.model is null, so any requested model returns true.
        if (connectedUnBox) {
            return model == this.model || this.model == null;
        } else {
            return false;
        }
    }

    public boolean isConnected() {
        // A null value counts as not connected.
        return getConnectedLiveData().getValue() != null && getConnectedLiveData().getValue();
    }

    @Nullable
    public Model getModel() {
        return model;
    }

    @Nullable
    public final String getCurrentSsid() {
        return wifiManager == null ? null : wifiManager.getSsid();
    }

    @Exposed
    public MutableLiveData<Modules> getModulesLiveData() {
        return modulesLiveData;
    }

    public MutableLiveData<Boolean> getDeviceFoundLiveData() {
        return deviceFoundLiveData;
    }

    @Nullable
    public WifiManager.WifiStateInfo getWifiState() {
        return wifiStateLiveData.getValue();
    }

    @Exposed
    public LiveData<WifiManager.WifiStateInfo> getWifiStateLiveData() {
        return wifiStateLiveData;
    }

    public boolean isReadyFor(Model model) {
        // Unlike isConnectedTo, this checks connectedLiveData, which a matching SSID can set
        // without a detection having found the device.
        if (!isConnected()) {
            return false;
        }

        return model == this.model || this.model == null;
    }

    public void register() {
        Logger.d(TAG, "register");
        // The device session is marked connected before the Wi-Fi listener is registered, so
        // callbacks arriving right away see that state.
        setDeviceConnected(true);
        wifiManager.register(getApplication().getApplicationContext(), this);
    }

    public void unregister() {
        Logger.d(TAG, "unregister");
        if (wifiManager != null) {
            wifiManager.unregister(getApplication().getApplicationContext());
        }
        // The session is marked disconnected and any running detection is cancelled after the
        // listener is removed, so no callback restarts it.
        setDeviceConnected(false);
        disposeDetection();
    }

    public void resetState() {
        // Clears only the connected and found flags; the model, the modules and the stored SSID
        // are kept.
        updateConnected(false);
        deviceFoundLiveData.setValue(false);
    }

    @Override
    public void onConnected(@Nullable String ssid) {
        Logger.d(TAG, "onConnected:" + ssid);
        checkSsid(ssid);
    }

    @Override
    public void onDisconnected() {
        Logger.d(TAG, "onDisconnected");
        disposeDetection();
        resetState();
    }

    public final void checkSsid(String ssid) {
        // Example: stored SSID "A" and onConnected("A") mark connected without any request;
        // onConnected("B") or a stored placeholder starts detection instead.
        boolean sameDevice = TextUtils.equals(ssid, this.ssid) && !"<unknown ssid>".equals(this.ssid);
        if (sameDevice) {
            updateConnected(true);
        } else {
            detectDevice();
        }
    }

    public final void detectDevice() {
        if (disposable == null) {
            // Flags are reset first so found stays false unless this detection succeeds.
            resetState();
            setDeviceConnected(true);
            // A single seed item drives one CCS request; each 4 s timeout resubscribes, up to 4
            // retries, so at most 5 attempts, while any other error fails at once. The modules
            // request then gets its own 5 s limit with no retry.
            Observable.just(0L)
                    .flatMapSingle(this::requestWifiConfigSingle)
                    .timeout(4000, TimeUnit.MILLISECONDS)
                    .retry(4, new TimeoutPredicate())
                    .flatMapSingle(model -> Single.wrap(requestModulesSingle(model))
                            .timeout(5000, TimeUnit.MILLISECONDS))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Modules>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Storing the handle here blocks a second detection and lets
                            // disposeDetection cancel this one.
                            disposable = d;
                        }

                        @Override
                        public void onNext(Modules modules) {
                            Logger.i(TAG, "是配件设备");
                            modulesLiveData.setValue(modules);
                            // The model is stored before connected is set, so updateConnected's
                            // listeners can already read it; found is published last.
                            setModelOf(AccessoryViewModel.this, modules.getModel());
                            updateConnected(true);
                            accessDeviceFoundLiveData(AccessoryViewModel.this).setValue(true);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // No state changes on failure; found stays false from resetState.
                            // Clearing here lets a later detectDevice start again.
                            disposable = null;
                            Logger.i(TAG, "不是配件设备");
                            if (e != null) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onComplete() {
                            // Called after the single onNext, since the seed observable emits only
                            // once; clearing the field allows a new detection.
                            disposable = null;
                        }
                    });
        }
    }

    public final void disposeDetection() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            // Cleared after disposing because a disposed stream calls neither onError nor
            // onComplete, which would otherwise reset it.
            disposable = null;
        }
    }

    //更新连接的状态  设置连接是否成功的状态
    public final void updateConnected(boolean connected) {
        if (connected) {
            // The SSID is recorded only on success; after onCleared the Wi-Fi manager is null and
            // this stores null.
            ssid = getCurrentSsid();
        }
        connectedLiveData.setValue(connected);
    }

    private SingleSource<Model> requestWifiConfigSingle(Long aLong) throws Exception {
        Logger.d(TAG, "getWiFiConfig" + aLong);
        // Single.create defers the request until subscription, so every retry sends a fresh CCS
        // request.
        return Single.create(this::requestWifiConfig);
    }

    private void requestWifiConfig(SingleEmitter<Model> emitter) throws Exception {
        Logger.d(TAG, "getWiFiConfig" + Thread.currentThread().getName());
        // The callback routes the reply to onCcsParams with this emitter.
        DeviceManager.DeviceSession.getInstance().requestCcsParams(new CcsParamsSubscriber(this, emitter));
    }

    @Override
    public void onCleared() {
        super.onCleared();
        disposeDetection();
        if (wifiManager != null) {
            wifiManager.unregister(getApplication().getApplicationContext());
            // Nulling the manager makes later unregister calls skip it and getCurrentSsid return
            // null.
            wifiManager = null;
        }
    }

    public final void setDeviceConnected(boolean connected) {
        DeviceManager.DeviceSession session1 = DeviceManager.DeviceSession.getInstance();
        session1.setConnected(connected);
    }

    public static boolean isTimeout(Throwable throwable) throws Exception {
        return throwable instanceof TimeoutException;
    }

    private SingleSource<Modules> requestModulesSingle(Model model) throws Exception {
        return Single.create(emitter -> requestModules(model, emitter));
    }

    private void requestModules(Model model, SingleEmitter<Modules> emitter) throws Exception {
        Logger.d(TAG, "getModules");
        // The session device gets the detected model before modules are requested.
        DeviceManager.DeviceSession.getInstance().getDevice().setModel(model);
        DeviceManager.DeviceSession.getInstance().requestModules(new ModulesSubscriber(this, emitter));
    }

    private void emitModules(SingleEmitter<Modules> emitter, Modules modules) {
        Model valueModel = modules.getModel();
        Logger.d(TAG, "getModules valueModel:" + valueModel);
        // An invalid model is dropped without signalling, so the emitter stays pending until the 5
        // s timeout ends the chain with an error.
        if (isValidModel(valueModel)) {
            emitter.onSuccess(modules);
        }
    }

    public static boolean isTimeoutError(Throwable throwable) {
        return throwable instanceof TimeoutException;
    }

    private void onCcsParams(SingleEmitter<Model> emitter, CCSParams ccsParams) {
        Model valueModel = ccsParams.getModel();
        Logger.d(TAG, "ccsParamsModel:" + valueModel + (Thread.currentThread().getName()));
        if (isValidModel(valueModel)) {
            // Success is emitted first; the device is saved under the current SSID only when a
            // non-empty serial number came with the params.
            emitter.onSuccess(valueModel);
            if (!TextUtils.isEmpty(ccsParams.getSerialNumber())) {
                String SN = ccsParams.getSerialNumber();
                String ssid = wifiManager.getSsid();
                DeviceManager.DeviceSession.getInstance().saveWifiDevice(ssid, valueModel, SN);
            }
        } else {
            // A plain Exception is not a TimeoutException, so the retry predicate rejects it and
            // detection fails at once.
            emitter.onError(new Exception("getWiFiConfig 没有获取到有效model"));
        }
    }

    public final boolean isValidModel(Model model) {
        return model != null;
    }

    /**
     * These static helpers give the callback classes access to the instance's private handlers and
     * fields.
     */
    public static void onCcsParamsFrom(AccessoryViewModel accessoryViewModel, SingleEmitter modelSingleEmitter, CCSParams params) {
        accessoryViewModel.onCcsParams(modelSingleEmitter, params);
    }

    public static void onModules(AccessoryViewModel accessoryViewModel, SingleEmitter modulesSingleEmitter, Modules params) {
        accessoryViewModel.emitModules(modulesSingleEmitter, params);
    }

    public static void setConnectedOf(AccessoryViewModel accessoryViewModel, boolean b) {
        accessoryViewModel.updateConnected(b);
    }

    public static MutableLiveData accessModulesLiveData(AccessoryViewModel accessoryViewModel) {
        return accessoryViewModel.modulesLiveData;
    }

    public static Model setModelOf(AccessoryViewModel accessoryViewModel, Model model) {
        return accessoryViewModel.model = model;
    }

    public static MutableLiveData accessDeviceFoundLiveData(AccessoryViewModel accessoryViewModel) {
        return accessoryViewModel.deviceFoundLiveData;
    }
}
