/*
 * Detects whether the device on the current Wi-Fi network is an accessory, and publishes the
 * result through LiveData. After register, WifiManager calls back onConnected and
 * onDeviceDisconnected. A new SSID starts detection, which asks DeviceManager for the Wi-Fi config
 * to learn the model and then for the modules of that model. Callback objects bridge
 * DeviceManager's results into RxJava Singles through the static forward methods. Success stores
 * the modules, the model, both flags and the SSID, while disconnection cancels detection and
 * clears both flags. LiveData is written with setValue, which needs the main thread, so the
 * detection chain observes on it.
 */
package app.accessory;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.util.Logger;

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

import utils.BooleanUtils;

import annotation.Exposed;

public class AccessoryViewModel extends AndroidViewModel implements WifiManager.Listener {
    public static final String TAG = "AccessoryViewModel";
    // 连接状态
    public MutableLiveData<Boolean> readyFlag = new MutableLiveData<>(false);
    /**
     * Only a successful detection sets this true, unlike readyFlag, which checkSsid can also
     * raise. isModelMatching reads this flag.
     */
    public final MutableLiveData<Boolean> connectedFlag = new MutableLiveData<>(false);

    // 设备配件信息
    public MutableLiveData<Modules> modulesLiveData = new MutableLiveData<>();

    /**
     * Non-null while a detection chain runs, and startDetection uses it to avoid starting a second
     * chain.
     */
    public Disposable detectionDisposable = null;

    /**
     * The SSID recorded at the last successful connection. While it still holds the placeholder,
     * checkSsid always starts detection.
     */
    public String ssid = "<unknown ssid>";

    public MutableLiveData<Model> modelLiveData = new MutableLiveData<>();

    public AccessoryViewModel(@NonNull Application application) {
        super(application);

        // The state LiveData is taken from this manager once, here. wifiStateLiveData stays set
        // after onCleared nulls wifiManager.
        wifiManager = new WifiManager();
        wifiStateLiveData = wifiManager.getStateLiveData();
    }

    /**
     * Static bridges that let ModulesSingleCallback and CcsParamsSingleCallback reach the private
     * handlers.
     */
    public static void forwardModules(AccessoryViewModel viewModel, SingleEmitter emitter, Modules modules) {
        viewModel.emitModules(emitter, modules);
    }

    public static void forwardParams(AccessoryViewModel viewModel, SingleEmitter emitter, CCSParams params) {
        viewModel.handleCcsParams(emitter, params);
    }

    @Override
    public void onDeviceDisconnected() {
        Logger.debug(TAG, "onDisconnected");
        // The chain is disposed before the flags are cleared, so a pending result cannot set them
        // back to true.
        cancelDetection();
        resetState();
    }

    public void register() {
        Logger.debug(TAG, "register");
        notifyDeviceConnection(true);
        wifiManager.register(getApplication().getApplicationContext(), this);
    }

    public void resetState() {
        updateConnected(false);
        connectedFlag.setValue(false);
    }

    public final void notifyDeviceConnection(boolean isAdd) {
        DeviceManager.getInstance().notifyAccessoryConnection(isAdd);
    }

    public final void startDetection() {
        // Only one detection runs at a time, and a call made while one is pending is ignored.
        if (detectionDisposable == null) {
            resetState();
            notifyDeviceConnection(true);

            // Each Wi-Fi config request gets 4000 ms. retry(4, TimeoutPredicate) resubscribes from
            // just(0L) only on a TimeoutException, so up to five attempts run before onError, and
            // any other error ends the chain at once. The model that is found then has 5000 ms to
            // yield its modules.
            Observable.just(0L)
                    .flatMapSingle(this::fetchWifiConfig)
                    .timeout(4000, TimeUnit.MILLISECONDS)
                    .retry(4, new TimeoutPredicate())
                    .flatMapSingle(model -> Single.wrap(fetchModules(model))
                            .timeout(5000, TimeUnit.MILLISECONDS))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Modules>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Kept here so that cancelDetection can dispose the chain while it is
                            // still pending.
                            detectionDisposable = d;
                        }

                        @Override
                        public void onNext(Modules module) {
                            Logger.info(TAG, "是配件设备");
                            modulesLiveData.setValue(module);
                            model = module.getModel();
                            // This also records the current SSID, so a later onConnected for the
                            // same network only raises readyFlag again.
                            updateConnected(true);
                            connectedFlag.setValue(true);
                        }

                        @Override
                        public void onError(Throwable e) {
                            Logger.info(TAG, "不是配件设备");
                            // Cleared so that a later onConnected can start detection again.
                            detectionDisposable = null;
                            if (e != null) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onComplete() {
                            detectionDisposable = null;
                        }
                    });
        }
    }

    public final void cancelDetection() {
        // Does nothing when no detection is running or the running one has already ended.
        if (detectionDisposable != null && !detectionDisposable.isDisposed()) {
            detectionDisposable.dispose();
            detectionDisposable = null;
        }
    }

    public void unregister() {
        Logger.debug(TAG, "unregister");
        // wifiManager is null after onCleared.
        if (wifiManager != null) {
            wifiManager.unregister(getApplication().getApplicationContext());
        }
        notifyDeviceConnection(false);
        cancelDetection();
    }

    @Override
    public void onConnected(@Nullable String wifiSsid) {
        Logger.debug(TAG, "onConnected:" + wifiSsid);
        checkSsid(wifiSsid);
    }

    public final void updateConnected(boolean connected) {
        if (connected) {
            // Recording the SSID on success is what lets checkSsid skip detection for the same
            // network.
            ssid = currentSsid();
        }
        readyFlag.setValue(connected);
    }

    private SingleSource<Model> fetchWifiConfig(Long value) throws Exception {
        Logger.debug(TAG, "getWiFiConfig" + value);
        return Single.create(this::requestWifiConfig);
    }

    /**
     * Runs when the Single is subscribed, and the callback completes the emitter through
     * handleCcsParams.
     */
    private void requestWifiConfig(SingleEmitter emitter) throws Exception {
        Logger.debug(TAG, "getWiFiConfig" + Thread.currentThread().getName());
        DeviceManager.getInstance().getWifiConfig(new CcsParamsSingleCallback(this, emitter));
    }

    private void handleCcsParams(SingleEmitter emitter, CCSParams params) {
        final Model ccsParamsModel = params.getModel();
        Logger.debug(TAG, "ccsParamsModel:" + ccsParamsModel + Thread.currentThread().getName());

        // The model is emitted before the camera name update. The name is sent only when the
        // params carry a non-empty one, and it is paired with the phone's current SSID.
        if (isValidModel(ccsParamsModel)) {
            emitter.onSuccess(ccsParamsModel);
            if (!TextUtils.isEmpty(params.getCameraName())) {
                String cameraNameInCcsParam = params.getCameraName();
                String cameraNameInWifi = wifiManager.getSsid();
                DeviceManager.getInstance().updateCameraName(cameraNameInWifi, ccsParamsModel, cameraNameInCcsParam);
            }
        } else {
            // A null model fails this attempt. The error is not a TimeoutException, so the retry
            // does not repeat it.
            emitter.onError(new Exception("getWiFiConfig 没有获取到有效model"));
        }
    }

    private SingleSource<Modules> fetchModules(Model model) throws Exception {
        return Single.create(emitter -> requestModules(model, emitter));
    }

    private void requestModules(Model model, SingleEmitter emitter) throws Exception {
        Logger.debug(TAG, "getModules");
        // The detected model is set on the current device before the modules request is issued.
        DeviceManager.getInstance().getCurrentDevice().setModel(model);
        DeviceManager.Holder.get().getModules(new ModulesSingleCallback(this, emitter));
    }

    private void emitModules(SingleEmitter emitter, Modules modules) {
        Model valueModel = modules.getModel();
        Logger.debug(TAG, "getModules valueModel:" + valueModel);
        // With a null model nothing is emitted, so the 5000 ms timeout in startDetection ends the
        // chain with an error.
        if (isValidModel(valueModel)) {
            emitter.onSuccess(modules);
        }
    }

    public final boolean isValidModel(Model valueModel) {
        return valueModel != null;
    }

    @Nullable
    public final String currentSsid() {
        // Returns null once onCleared has released the manager.
        return wifiManager == null ? null : wifiManager.getSsid();
    }

    @Override
    public void onCleared() {
        super.onCleared();

        cancelDetection();
        // Releases the listener and drops the manager, so currentSsid and unregister see null
        // afterwards.
        if (wifiManager != null) {
            wifiManager.unregister(getApplication().getApplicationContext());
            wifiManager = null;
        }
    }

    public final void checkSsid(String wifiSsid) {
        // Example: while ssid is still the placeholder, the first onConnected always runs
        // startDetection. After a success on "Cam1", a reconnect to "Cam1" only sets readyFlag and
        // leaves connectedFlag as it was, while "Cam2" starts a new detection.
        if (!"<unknown ssid>".equals(ssid) && TextUtils.equals(wifiSsid, ssid)) {
            updateConnected(true);
        } else {
            startDetection();
        }
    }

    @Exposed
    public MutableLiveData<Boolean> getReadyLiveData() {
        return readyFlag;
    }

    public Model model;

    @Nullable
    public Model getModel() {
        return model;
    }

    @Exposed
    public MutableLiveData<Modules> getModulesLiveData() {
        return modulesLiveData;
    }

    public MutableLiveData<Boolean> getControlLiveData() {
        return connectedFlag;
    }

    @Nullable
    public WifiManager.State getWifiState() {
        // Reads the state LiveData taken in the constructor, so this still works after onCleared.
        return wifiStateLiveData.getValue();
    }

    public WifiManager wifiManager;

    public LiveData<WifiManager.State> wifiStateLiveData;

    @Exposed
    public LiveData<WifiManager.State> getWifiStateLiveData() {
        return wifiStateLiveData;
    }

    public boolean isReady() {
        // A null value counts as not ready.
        return getReadyLiveData().getValue() != null && getReadyLiveData().getValue();
    }

    public boolean isModelAvailable(Model target) {
        // Models are compared by reference. Before any model is detected, every target passes once
        // the flag is ready.
        return isReady() && (target == getModel() || getModel() == null);
    }

    public boolean isModelMatching(Model model) {
        // Uses the same match rule as isModelAvailable, but is gated on connectedFlag, which only
        // a successful detection sets. A null flag counts as false.
        boolean value = BooleanUtils.getOrDefault(connectedFlag.getValue(), false);
        //  要么相等，要么当前 配件 未被探测to到
        return value && (model == getModel() || getModel() == null);
    }
}
