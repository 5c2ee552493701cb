/*
 * Decides whether the current Wi-Fi network belongs to an accessory device and publishes the
 * answer through LiveData. WifiManager reports connections to onConnected, which compares the SSID
 * with the one recorded at the last successful check; a first or different SSID starts
 * queryModules, an Rx chain that requests the Wi-Fi config to learn the Model and then requests
 * the modules. Success fills modulesLive, model, connectedLive and connectingLive; onDisconnected,
 * unregister and onCleared dispose a running query. The static helpers connect
 * AccessoryWifiCallback and AccessoryModulesCallback to the Single emitters.
 */
package app.device;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import annotation.KeepAnnotation;

import com.dorratec.device.DeviceManager;
import com.dorratec.device.entities.Modules;
import com.dorratec.protocol.constants.Model;
import com.dorratec.protocol.message.bl.ccs.CCSParams;
import app.util.Logger;
import com.dorratec.zyplay.common.utils.WifiManager;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import utils.BoolUtil;

@SuppressWarnings({"unchecked", "rawtypes"})
public class AccessoryViewModel extends AndroidViewModel implements WifiManager.WifiListener {

    public static final String TAG = "AccessoryViewModel";
    public MutableLiveData<Boolean> connectedLive = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> connectingLive = new MutableLiveData<>(false);
    public MutableLiveData<Modules> modulesLive = new MutableLiveData<>();
    // Non-null while a query is subscribed; queryModules starts a chain only when it is null, so
    // queries never overlap.
    public Disposable disposable = null;
    public WifiManager wifiManager;
    // SSID seen at the last setConnected(true); the initial placeholder makes the first
    // onSsidChanged always query.
    public String ssid = "<unknown ssid>";
    public Model model;
    public MutableLiveData<Model> modelLive;
    public LiveData<WifiManager.WifiStateInfo> wifiStateLive;

    public AccessoryViewModel(@NonNull Application application) {
        super(application);
        modelLive = new MutableLiveData<>();
        this.wifiManager = new WifiManager();
        wifiStateLive = wifiManager.stateLiveData;
    }

    private void queryModules() {
        if (disposable == null) {
            // Clears connected and connecting state and marks the device holder connected before
            // the first request goes out.
            reset();
            setDeviceConnected(true);
            // Each Wi-Fi config attempt gets 4 s, and retry(4) repeats only timeouts, so at most
            // five attempts are made. The 5 s module timeout counts from the modules request and
            // covers its result.
            Observable.just(0L).flatMapSingle(value -> {
                Logger.debug(TAG, "getWiFiConfig" + value);
                return Single.<Model>create(emitter -> requestWifiConfig(this, emitter));
            }).timeout(4000, TimeUnit.MILLISECONDS).retry(4, new TimeoutPredicate(0))
                    .flatMapSingle(model -> Single.<Modules>create(emitter -> requestModules(this, model, emitter))
                            .timeout(5000, TimeUnit.MILLISECONDS))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Modules>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Stored before any request runs, so a second queryModules call is
                            // blocked at once.
                            disposable = d;
                        }

                        @Override
                        public void onNext(Modules modules) {
                            Logger.info(TAG, "是配件设备");
                            // observeOn(mainThread) keeps these LiveData setValue calls on the
                            // main thread, where setValue must run.
                            modulesLive.setValue(modules);
                            model = modules.getModel();
                            // Also records the current SSID, so reconnecting to the same network
                            // later skips the query.
                            setConnected(true);
                            connectingLive.setValue(true);
                        }

                        @Override
                        public void onError(Throwable e) {
                            Logger.info(TAG, "不是配件设备");
                            if (e != null) {
                                e.printStackTrace();
                            }
                            // Cleared so a later SSID change can query again; a null model in the
                            // Wi-Fi reply, a module timeout or a fifth Wi-Fi timeout all end here.
                            disposable = null;
                        }

                        @Override
                        public void onComplete() {
                            disposable = null;
                        }
                    });
        }
    }

    // A non-null model completes the Wi-Fi Single and, if the reply has a non-empty password,
    // stores the current SSID, model and password in the device holder. A null model fails with a
    // plain Exception, which the retry predicate does not retry.
    public static void onCcsParams(AccessoryViewModel viewModel, SingleEmitter emitter, CCSParams params) {
        Model model = params.getModel();
        Logger.debug(TAG, "ccsParamsModel:" + model + Thread.currentThread().getName());
        if (model != null) {
            emitter.onSuccess(model);
            if (!TextUtils.isEmpty(params.getPassword())) {
                String password = params.getPassword();
                String ssid = viewModel.wifiManager.getSsid();
                DeviceManager.DeviceHolder.getInstance().setWifiConfig(ssid, model, password);
            }
            return;
        }
        emitter.onError(new Exception("getWiFiConfig 没有获取到有效model"));
    }

    public static void requestModules(AccessoryViewModel viewModel, Model model, SingleEmitter emitter) {
        Logger.debug(TAG, "getModules");
        // The model from the Wi-Fi step is set on the holder's device before the modules callback
        // is added.
        DeviceManager.DeviceHolder.getInstance().getDevice().setModel(model);
        DeviceManager.DeviceHolder.instance.addModulesCallback(new AccessoryModulesCallback(viewModel, emitter));
    }

    // Same test as TimeoutPredicate.
    public static boolean isTimeout(Throwable throwable) {
        return throwable instanceof TimeoutException;
    }

    // Runs whenever the inner Single is subscribed, so each retry sends a new fetchWifiConfig
    // request.
    public static void requestWifiConfig(AccessoryViewModel viewModel, SingleEmitter emitter) {
        Logger.debug(TAG, "getWiFiConfig" + Thread.currentThread().getName());
        DeviceManager.DeviceHolder.getInstance().fetchWifiConfig(new AccessoryWifiCallback(viewModel, emitter));
    }

    public static void onModulesReceived(AccessoryViewModel viewModel, SingleEmitter emitter, Modules modules) {
        Model valueModel = modules.getModel();
        Logger.debug(TAG, "getModules valueModel:" + valueModel);
        // A reply with a null model is ignored, and the emitter stays pending until the module
        // timeout fires.
        if (valueModel != null)
            emitter.onSuccess(modules);
    }

    @Nullable
    private String currentSsid() {
        // wifiManager is null after onCleared, and this then returns null.
        if (wifiManager == null) {
            return null;
        }
        return wifiManager.getSsid();
    }

    // This object is passed as the listener, so connection changes arrive in onConnected and
    // onDisconnected.
    public void register() {
        Logger.debug(TAG, "register");
        setDeviceConnected(true);
        wifiManager.register(getApplication().getApplicationContext(), this);
    }

    // connectedLive goes through setConnected(false), which leaves ssid unchanged.
    public void reset() {
        setConnected(false);
        connectingLive.setValue(false);
    }

    @Override
    public void onDisconnected() {
        Logger.debug(TAG, "onDisconnected");
        // Disposing before reset stops a running query from publishing connected state afterwards.
        disposeQuery();
        reset();
    }

    public final void setDeviceConnected(boolean connected) {
        DeviceManager.DeviceHolder.getInstance().setConnected(connected);
    }

    // LiveData values are left as they are; only the holder flag and the query change.
    public void unregister() {
        Logger.debug(TAG, "unregister");
        if (wifiManager != null) {
            wifiManager.unregister(getApplication().getApplicationContext());
        }
        setDeviceConnected(false);
        disposeQuery();
    }

    @Override
    public void onConnected(@Nullable String SSid) {
        Logger.debug(TAG, "onConnected:" + SSid);
        onSsidChanged(SSid);
    }

    public final void setConnected(boolean connected) {
        if (connected) {
            // Only a successful connect updates ssid; disconnecting keeps the last SSID for the
            // next comparison.
            ssid = currentSsid();
        }
        connectedLive.setValue(connected);
    }

    public final boolean hasModel(Model model) {
        return model != null;
    }

    private void disposeQuery() {
        // A query that ended already set disposable to null itself, so only a running one is
        // cancelled here.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            disposable = null;
        }
    }

    @Override
    public void onCleared() {
        super.onCleared();
        disposeQuery();
        // Nulled after unregistering so currentSsid and unregister skip it from then on.
        if (wifiManager != null) {
            wifiManager.unregister(getApplication().getApplicationContext());
            wifiManager = null;
        }
    }

    // Example: with the placeholder stored, onConnected("CamA") queries; after success ssid is
    // "CamA", so another "CamA" only republishes connected, while "CamB" queries again.
    public final void onSsidChanged(String SSid) {
        if ("<unknown ssid>".equals(ssid)
                || !TextUtils.equals(SSid, this.ssid)) {
            queryModules();
        } else {
            setConnected(true);
        }
    }

    @KeepAnnotation
    public MutableLiveData<Boolean> getConnected() {
        return connectedLive;
    }

    @Nullable
    public Model getModel() {
        return model;
    }

    @KeepAnnotation
    public MutableLiveData<Modules> getModulesLive() {
        return modulesLive;
    }

    public MutableLiveData<Boolean> getConnecting() {
        return connectingLive;
    }

    @Nullable
    public WifiManager.WifiStateInfo getWifiState() {
        return wifiStateLive.getValue();
    }

    @KeepAnnotation
    public LiveData<WifiManager.WifiStateInfo> getWifiStateLive() {
        return wifiStateLive;
    }

    public boolean isConnected() {
        // An unset value counts as false instead of failing on unboxing.
        return getConnected().getValue() != null && getConnected().getValue();
    }

    public boolean isModelMatch(Model model) {
        // Matches when the given model is the same constant as the recorded one, or when no model
        // has been recorded yet.
        return isConnected() && (model == this.model || this.model == null);
    }

    public boolean isModelMatchConnecting(Model model) {
        // Same model test as isModelMatch, gated on connectingLive, which only onNext sets true.
        return BoolUtil.isTrue(connectingLive.getValue()) && (model == this.model || this.model == null);
    }
}
