/*
 * Exposes camera connection and readiness flags as LiveData, derived from several state holders
 * built against the application context. Most flags come from combine, which wraps a
 * MediatorLiveData that re-runs a Supplier over the holders' current state whenever any listed
 * source emits, ignoring the emitted value itself. Field initializers run in declaration order
 * before the constructor, so combinedV, combinedM and combinedN are built in the constructor, with
 * combinedM ahead of combinedN, which takes it as a source. wifiConnectedLiveData exists only
 * after initWifiConnected, and onCleared releases every holder created here.
 */
package com.dorratec.zyplay.app.cam.viewmodel;

import android.text.TextUtils;
import android.util.Pair;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import camera.LiveDataCompat;

import com.dorratec.zyplay.app.cam.data.CamEvent;
import com.dorratec.zyplay.app.cam.logic.ccs.params.CameraParamType;
import com.dorratec.zyplay.app.cam.logic.ccs.params.SynState;
import com.dorratec.zyplay.app.cam.logic.connect.WifiConnectedUseCase;
import com.dorratec.zyplay.app.camera.CameraHelper;

import app.connection.DeviceConnectionState;

import deviceinfo.DeviceInfo2;

import java.util.function.Supplier;

import java.util.List;

import livedata.LiveDataTransform;
import livedata.LiveDataUtils;

import state.CameraStateStore;
import state.SessionStateHolder;

import app.camera.store.CameraSettings;

import app.cam.sync.DeviceStatusViewModel;
import app.cam.sync.ModeSource;
import sync.ModeStateHolder;
import sync.ProductViewModel;
import app.cam.sync.SynParamUseCase;
import app.cam.sync.VideoTransmissionViewModel2;

public class CameraStateViewModel2 extends ViewModel {
    public final ProductViewModel wifiManager = new ProductViewModel(CameraHelper.getContext());
    public final CameraStateStore deviceObserver = new CameraStateStore();
    public final DeviceStatusViewModel cameraState = new DeviceStatusViewModel(CameraHelper.getContext());
    public final ModeSource paramState = new ModeSource(CameraHelper.getContext());
    /**
     * Built from cameraState's mode LiveData, so cameraState must be declared above this field.
     */
    public final ModeStateHolder modeState = new ModeStateHolder(CameraHelper.getContext(), cameraState.getModeLive());
    /**
     * Likewise takes cameraState's connect LiveData, so it also depends on cameraState being
     * initialized first.
     */
    public final VideoTransmissionViewModel2 connectState = new VideoTransmissionViewModel2(CameraHelper.getContext(), cameraState.getConnectLive());
    public final SynParamUseCase stateSource = new SynParamUseCase(CameraHelper.getContext());

    public final SessionStateHolder sessionState = new SessionStateHolder(CameraHelper.getContext());

    public LiveData<CamEvent> camEvents = LiveDataCompat.retainLiveData(deviceObserver.getEvents());

    public LiveData<DeviceInfo2> deviceInfoLive = LiveDataTransform.map(cameraState.getDeviceInfoLive(), new StatusMapper());

    public LiveData<Boolean> wifiConnectedLiveData;
    public final LiveData<Boolean> trueLive = new MutableLiveData<>(true);
    /**
     * Carries the same value as trueLive, passed through BooleanMapper2.
     */
    public final LiveData<Boolean> trueMappedLive = Transformations.map(trueLive,new BooleanMapper2());
    /**
     * Each createLinkedLive call makes a separate mediator over the same two sources, so
     * linkedLiveT, W, Y, A, C and E compute equal values but are observed independently.
     */
    public final LiveData<Boolean> linkedLiveT = createLinkedLive();
    /**
     * Starts from the stored stabilizer setting; toggleStabilizer updates the setting and this
     * LiveData together.
     */
    public final MutableLiveData<Boolean> stabilizerLive = new MutableLiveData<>(CameraSettings.CameraSettingsHolder.getInstance().isStabilizerOn());
    public final LiveData<Boolean> linkedLiveW = createLinkedLive();
    public final LiveData<Boolean> mappedW = Transformations.map(linkedLiveW,new BooleanMapper2());
    public final LiveData<Boolean> combinedV;

    public final LiveData<Boolean> combinedM;

    public final LiveData<Boolean> linkedLiveY = createLinkedLive();

    public final LiveData<Boolean> mappedY = Transformations.map(linkedLiveY,new BooleanMapper2());

    public final LiveData<Boolean> linkedLiveA = createLinkedLive();

    public final LiveData<Boolean> mappedA = Transformations.map(linkedLiveA,new BooleanMapper2());

    public final LiveData<Boolean> linkedLiveC = createLinkedLive();
    public final LiveData<Boolean> mappedC = Transformations.map(linkedLiveC,new BooleanMapper2());

    public final LiveData<Boolean> linkedLiveE = createLinkedLive();

    public final LiveData<Boolean> mappedE = Transformations.map(linkedLiveE,new BooleanMapper2());

    /**
     * As with the linked flags, each createConnectedLive call yields its own mediator over
     * cameraState's state LiveData.
     */
    public final LiveData<Boolean> bleWifiLive = createConnectedLive();
    public final LiveData<Boolean> bleWifiMapped = Transformations.map(bleWifiLive,new BooleanMapper2());

    public final LiveData<Boolean> bleWifiLive2 = createConnectedLive();
    public final LiveData<Boolean> bleWifiMapped2 = Transformations.map(bleWifiLive2,new BooleanMapper2());

    public final LiveData<Boolean> bleWifiLive3 = createConnectedLive();
    public final LiveData<Boolean> bleWifiMapped3 = Transformations.map(bleWifiLive3,new BooleanMapper2());

    public final LiveData<Boolean> cameraLinkedLive = LiveDataCompat.retainLiveData(modeState.getLinkedLive());

    public final LiveData<SynState> synStateLive = LiveDataCompat.retainLiveData(stateSource.getSynStateLive());

    public final LiveData<Boolean> wifiFlagLive = LiveDataTransform.map(wifiManager.getWifiFlagLive(),new ConnectViewModel());

    public final LiveData<Pair<Boolean, Boolean>> pairLive = LiveDataTransform.map(wifiManager.getStatePairLive(),new PairMapper());

    /**
     * Recomputes hasCameraInfo whenever any of the five camera detail values changes.
     */
    public final LiveData<Boolean> nameCheckLive = combine(this::hasCameraInfo, paramState.getCameraIdLive(), paramState.getCameraNameLive(), paramState.getCameraModuleLive(), paramState.getCameraModelLive(), paramState.getCameraVersionLive());

    /**
     * Re-evaluated on sync or connect changes and true only when the camera is synced and in AP
     * mode.
     */
    public final LiveData<Boolean> cameraReadyLive = combine(this::isCameraReady, stateSource.getSyncLive(), cameraState.getConnectLive());

    /**
     * True once a MAC address is present and the sync params are non-null.
     */
    public final LiveData<Boolean> bleWifiLive4 = combine(this::hasConnectInfo, connectState.getAddressLive(), stateSource.paramsLive);

    /**
     * Emits only when bleWifiLive4 produces a value different from its previous one.
     */
    public final LiveData<Boolean> distinctP = Transformations.distinctUntilChanged(bleWifiLive4);

    public final LiveData<Boolean> combinedN;

    public CameraStateViewModel2() {
        // The suppliers read the flags through getValue, so these inputs must already be assigned
        // when each combine runs.
        this.combinedV = combine(this::isStabilizerReady, linkedLiveT, stabilizerLive);
        this.combinedM = combine(this::isBleWifiActive, bleWifiMapped, bleWifiMapped2);
        this.combinedN = combine(this::isCombinedReady, combinedM, mappedW);
    }

    private Boolean isStabilizerReady() {
        // Example: linked true and stabilizer still null gives false, because a null on either
        // side counts as off.
        Boolean linked = linkedLiveT.getValue();
        Boolean stabilizerOn = stabilizerLive.getValue();
        return linked != null && linked && stabilizerOn != null && stabilizerOn;
    }

    public final boolean isCameraReady() {
        return stateSource.isSynced() && cameraState.isApMode();
    }

    public final boolean isBleWifiActive() {
        // True if either connected flag is true; two nulls give false.
        return isTrue(bleWifiMapped.getValue()) || isTrue(bleWifiMapped2.getValue());
    }

    public boolean isTrue(Boolean b) {
        return b != null && b;
    }
    public List<String> getParamOptions(CameraParamType type){
        // Options depend on the current camera key, so the same type can return different lists
        // for different cameras.
        String key = paramState.getCameraKey();
       return stateSource.getOptions(type,key);
    }

    public final LiveData<Boolean> createConnectedLive() {
        return combine(cameraState::isConnected,
                cameraState.getStateLive());
    }

    public final LiveData<Boolean> createLinkedLive() {
        return combine(this::isConnectedAndLinked, cameraState.getStateLive(),
                wifiManager.linkedLive);
    }

    // Builds a MediatorLiveData whose value is recomputed by the supplier whenever any source changes
    public final <O> LiveData<O> combine(Supplier<O> supplier, LiveData<?>... sources) {
        // The mediator holds null until a source emits while it is active, which is why readers
        // pass its value through isTrue.
        MediatorLiveData<O> mediatorLiveData = new MediatorLiveData<>();
        addSources(mediatorLiveData, supplier, sources);
        return mediatorLiveData;
    }

    public boolean isConnectedAndLinked() {
        return cameraState.isConnected() && wifiManager.isLinked();
    }

    public final boolean hasCameraInfo() {
        // The five values are joined before the emptiness check, so a single non-empty value is
        // enough to make this true.
        return !TextUtils.isEmpty(paramState.getCameraId()
                + paramState.getCameraName()
                + paramState.getCameraModule()
                + paramState.getCameraModel()
                + paramState.getCameraVersion());
    }

    public void initWifiConnected(DeviceConnectionState bleUseCase, WifiConnectedUseCase connectedUseCase) {
        // Only the first call builds the LiveData; later calls keep the original use case and
        // ignore their arguments.
        if (wifiConnectedLiveData == null) {
            wifiConnectedLiveData = combine(() -> resolveWifiFromUseCase(connectedUseCase),
                    connectedUseCase.getConnectedLiveData(),
                    cameraState.getConnectLive(), stateSource.getSyncLive(), cameraState.getModeLive(), cameraState.getStateLive());
        }
    }

    public boolean isWifiReady() {
        return wifiManager.isReady() && cameraState.isConnected();
    }

    public final boolean hasConnectInfo() {
        return !TextUtils.isEmpty(connectState.getMacAddress()) && stateSource.getParams() != null;
    }

    public void toggleStabilizer() {
        // Reads the stored setting rather than stabilizerLive, so the stored setting is the source
        // of truth for the flip.
        boolean isStabOn = CameraSettings.CameraSettingsHolder.getInstance().isStabilizerOn();
        boolean newValue = !isStabOn;
        CameraSettings.CameraSettingsHolder.getInstance().setStabilizerOn(newValue);
        // Pushing the new value here makes combinedV re-evaluate isStabilizerReady.
        LiveDataUtils.setValue(stabilizerLive, newValue);
    }

    private boolean resolveWifiFromUseCase(WifiConnectedUseCase wcu) {
        return resolveWifiState(wcu.isConnected());
    }

    // Without a wifi connection the result stays true; with one it depends on the sync state when required
    public final boolean resolveWifiState(boolean connected) {
        // Example: connected with sync required, synced and not in AP mode gives true; the same
        // case in AP mode gives false; without sync required it stays true.
        boolean result = true;
        if (connected) {
            boolean syncedOffAp = stateSource.isSynced() && !cameraState.isApMode();
            if (cameraState.isSyncRequired()) {
                result = syncedOffAp;
            }
        }
        return result;
    }

    @Override
    public void onCleared() {
        // Each holder created by this ViewModel is released once the ViewModel is discarded.
        super.onCleared();
        wifiManager.release();
        deviceObserver.release();
        paramState.release();
        modeState.release();
        cameraState.release();
        connectState.release();
        stateSource.release();
        sessionState.release();
    }

    public final <O> void addSources(MediatorLiveData<O> mediatorLiveData, Supplier<O> supplier, LiveData<?>... sources) {
        // A null varargs array leaves the mediator with no sources, so its value stays null.
        if (sources == null) {
            return;
        }
        for (LiveData<?> source : sources) {
            // MediatorLiveData rejects the same source added again with a different observer, and
            // every lambda here is new, so a repeated source in one call throws.
            mediatorLiveData.addSource(source, given0 -> LiveDataUtils.setValue(mediatorLiveData, supplier.get()));
        }
    }

    public final boolean isCombinedReady() {
        // Both inputs are mediators, so this stays false until both have emitted true.
        return isTrue(combinedM.getValue()) && isTrue(mappedW.getValue());
    }

    public final boolean isConnectInfoReady() {
        // Reads the last computed value, not live state, so it reports false before bleWifiLive4
        // has been observed.
        return isTrue(bleWifiLive4.getValue());
    }

    public boolean canUseWifi() {
        return isWifiReady();
    }
}
