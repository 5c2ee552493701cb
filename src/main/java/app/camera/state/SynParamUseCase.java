/*
 * Turns CCS parameter updates into camera and PTZ parameter sync state. onParamsChanged writes the
 * wire type and two parameter paths into LiveData, and switchMap turns each path into a fresh
 * LiveData that fetches its params under an 8000 ms timer and reports (SynState, params) pairs.
 * stateLiveData merges both sync states via updateSynState, and connectedLiveData decides whether
 * picture transmission is allowed via updateConnected; the small observer classes drive both. As
 * with any LiveData transformation, fetches start only while something observes a LiveData fed by
 * this chain.
 */
package app.camera.state;

import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import app.cam.network.CameraParamsClient;

import com.dorratec.common.util.TimerUtils;
import com.dorratec.protocol.message.bl.ccs.CCSParams;
import com.dorratec.protocol.message.bl.ccs.CCSParams.WireControlerType;
import com.dorratec.zyplay.app.cam.logic.ccs.params.CameraParamType;
import com.dorratec.zyplay.app.cam.logic.ccs.params.EntityCameraParams;
import com.dorratec.zyplay.app.cam.logic.ccs.params.EntityPtzParams;
import com.dorratec.zyplay.app.cam.logic.ccs.params.SynState;

import app.livedata2.LiveDataHelper;
import app.livedata2.NullLiveData;
import app.muxer.Logger;
import app.protocol.messages.CsvRecord;

import java.util.ArrayList;
import java.util.List;

public class SynParamUseCase extends BaseCcsUseCase {
    public static final String TAG = "SynParamUseCase";
    /**
     * True unless the PTZ params list for the current wire type holds a picture-transmission-off
     * entry. It stays unset, so isConnected reads false, until one of its three sources first
     * emits.
     */
    public final MediatorLiveData<Boolean> connectedLiveData;
    /**
     * Assigned in the constructor from cameraPathLiveData. Every emitted path makes switchMap
     * build a new LiveData and start a new fetch, and it stops listening to the previous one.
     */
    public final LiveData<Pair<SynState, EntityCameraParams>> cameraStateLiveData;
    public final MutableLiveData<String> cameraPathLiveData = new MutableLiveData<>();
    public final MediatorLiveData<SynState> stateLiveData = new MediatorLiveData<>();
    public final MutableLiveData<String> ptzPathLiveData = new MutableLiveData<>();
    public final MutableLiveData<WireControlerType> wireTypeLiveData = new MutableLiveData<>(null);
    /**
     * Declared above ptzQualityLiveData because that initializer maps this field, which would
     * still be null if the two lines were swapped.
     */
    public final LiveData<Pair<SynState, EntityPtzParams>> ptzStateLiveData = Transformations.switchMap(this.ptzPathLiveData, this::transformEntityPtzParamsLiveData);
    /**
     * Recomputed on every PTZ pair, including LOADING and FAIL pairs, whose null params map to a
     * null list.
     */
    public final LiveData<List<CsvRecord>> ptzQualityLiveData = Transformations.map(this.ptzStateLiveData, pair -> toQualityList(pair == null ? null : pair.second));

    public SynParamUseCase(boolean bleConnected) {
        super(bleConnected);
        this.cameraStateLiveData = Transformations.switchMap(this.cameraPathLiveData, this::transformEntityCameraParamsLiveData);
        this.connectedLiveData = new MediatorLiveData<>();
        // Wire type, PTZ path and PTZ sync result are the three inputs of connectedLiveData.
        this.connectedLiveData.addSource(this.wireTypeLiveData, new WireTypeObserver(this));
        this.connectedLiveData.addSource(this.ptzPathLiveData, new PathObserver(this));
        this.connectedLiveData.addSource(this.ptzStateLiveData, new PtzPairObserver(this));
        // The two sync pairs feed stateLiveData. A change in either one re-runs updateSynState,
        // which reads both.
        this.stateLiveData.addSource(this.ptzStateLiveData, new PtzStateObserver(this));
        this.stateLiveData.addSource(this.cameraStateLiveData, new CameraStateObserver(this));
    }

    /**
     * Returns null, never an empty list, when params are missing or getPicturetrsctrlquality is
     * null or empty. Otherwise it wraps each string in a CsvRecord, keeping their order, so two
     * strings give two records.
     */
    public final List<CsvRecord> toQualityList(EntityPtzParams entityPtzParams) {
        if (entityPtzParams == null || !isNotEmpty(entityPtzParams.getPicturetrsctrlquality())) {
            return null;
        }
        ArrayList records = new ArrayList();
        for (String quality : entityPtzParams.getPicturetrsctrlquality()) {
            records.add(new CsvRecord(quality));
        }
        return records;
    }

    /**
     * Null while no pair is set, and also during LOADING and after FAIL, since only SUCCESSFUL
     * pairs carry params.
     */
    @Nullable
    public EntityCameraParams getCameraParams() {
        Pair<SynState, EntityCameraParams> value = this.cameraStateLiveData.getValue();
        if (value != null) {
            return value.second;
        }
        return null;
    }

    @Nullable
    public final SynState getCameraState() {
        Pair<SynState, EntityCameraParams> value = this.cameraStateLiveData.getValue();
        if (value == null) {
            return null;
        }
        return value.first;
    }

    @Nullable
    public String getCameraPath() {
        return this.cameraPathLiveData.getValue();
    }

    /**
     * Looks up the list for cameraMode in the exposure map. A missing params object, map or key,
     * or an empty list, all give null, so callers and hasExposureCompensation only need to test
     * for null. The other per-mode getters below follow the same rule.
     */
    public final List<String> getExposureCompensations(String cameraMode) {
        List<String> exposurecompensation;
        EntityCameraParams cameraParams = getCameraParams();
        if (cameraParams == null || cameraParams.getExposurecompensation() == null || !isNotEmpty(cameraParams.getExposurecompensation().get(cameraMode))) {
            return null;
        }
        exposurecompensation = cameraParams.getExposurecompensation().get(cameraMode);
        return exposurecompensation;
    }

    public final List<String> getFNumbers(String cameraMode) {
        List<String> fnumber;
        EntityCameraParams cameraParams = getCameraParams();
        if (cameraParams == null || cameraParams.getFnumber() == null || !isNotEmpty(cameraParams.getFnumber().get(cameraMode))) {
            return null;
        }
        fnumber = cameraParams.getFnumber().get(cameraMode);
        return fnumber;
    }

    public final List<String> getIsoValues(String cameraMode) {
        List<String> iso;
        EntityCameraParams cameraParams = getCameraParams();
        if (cameraParams == null || cameraParams.getIso() == null || !isNotEmpty(cameraParams.getIso().get(cameraMode))) {
            return null;
        }
        iso = cameraParams.getIso().get(cameraMode);
        return iso;
    }

    public final List<String> getShutterSpeeds(String cameraMode) {
        List<String> shutterspeed;
        EntityCameraParams cameraParams = getCameraParams();
        if (cameraParams == null || cameraParams.getShutterspeed() == null || !isNotEmpty(cameraParams.getShutterspeed().get(cameraMode))) {
            return null;
        }
        shutterspeed = cameraParams.getShutterspeed().get(cameraMode);
        return shutterspeed;
    }

    @Nullable
    public EntityPtzParams getPtzParams() {
        Pair<SynState, EntityPtzParams> value = this.ptzStateLiveData.getValue();
        if (value != null) {
            return value.second;
        }
        return null;
    }

    @Nullable
    public final SynState getPtzState() {
        Pair<SynState, EntityPtzParams> value = this.ptzStateLiveData.getValue();
        if (value == null) {
            return null;
        }
        return value.first;
    }

    public final List<String> getWhiteBalances(String cameraMode) {
        List<String> whitebalance;
        EntityCameraParams cameraParams = getCameraParams();
        if (cameraParams == null || cameraParams.getWhitebalance() == null || !isNotEmpty(cameraParams.getWhitebalance().get(cameraMode))) {
            return null;
        }
        whitebalance = cameraParams.getWhitebalance().get(cameraMode);
        return whitebalance;
    }

    /**
     * An empty path writes nothing and leaves the LiveData without a value. Otherwise the state
     * goes to LOADING first, then to SUCCESSFUL or FAIL once the fetch answers.
     */
    public final void loadCameraParams(String path, MutableLiveData<Pair<SynState, EntityCameraParams>> mutableLiveData) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        // Writes go through setOnMainThread because LiveData.setValue must run on the main thread.
        LiveDataHelper.setOnMainThread(mutableLiveData, Pair.create(SynState.STATE_LOADING, null));
        // Both callbacks cancel this 8000 ms timer, so its completion handler matters only when
        // neither callback has answered by then.
        TimerUtils.TimerHandle timer = TimerUtils.startTimer(8000L, new DisableOnCompleteObserver(mutableLiveData));
        Logger.log("SynParamUseCase", "synCameraParams");
        CameraParamsClient.fetchCameraParams(path, new CameraParamsClient.ParamsCallback<EntityCameraParams>() {
            @Override // app.net.retrofit.CameraApiClient.ResultCallback
            public void onFail() {
                Logger.log(SynParamUseCase.TAG, "synCameraParams onFail");
                TimerUtils.cancelTimer(timer);
                LiveDataHelper.setOnMainThread(mutableLiveData, Pair.create(SynState.STATE_FAIL, null));
            }

            @Override // app.net.retrofit.CameraApiClient.ResultCallback
            public void onSuccess(EntityCameraParams entityCameraParams) {
                Logger.log(SynParamUseCase.TAG, "synCameraParams onSuccess:" + entityCameraParams);
                TimerUtils.cancelTimer(timer);
                LiveDataHelper.setOnMainThread(mutableLiveData, Pair.create(SynState.STATE_SUCCESSFUL, entityCameraParams));
            }
        });
    }

    /**
     * Writes the same failed pair that onFail uses, with null params, so getters read this result
     * exactly like a failed fetch.
     */
    public static void onCameraSyncTimeout(MutableLiveData mutableLiveData) {
        Logger.log(TAG, "synCameraParams OnRxTimerListener");
        LiveDataHelper.setOnMainThread(mutableLiveData, Pair.create(SynState.STATE_FAIL, null));
    }

    /**
     * PTZ counterpart of onCameraSyncTimeout, writing the same failed pair.
     */
    public static void onPtzSyncTimeout(MutableLiveData mutableLiveData) {
        Logger.log(TAG, "synPtzParams OnRxTimerListener");
        LiveDataHelper.setOnMainThread(mutableLiveData, Pair.create(SynState.STATE_FAIL, null));
    }

    /**
     * Same flow as loadCameraParams, applied to the PTZ path: LOADING, an 8000 ms timer, then
     * SUCCESSFUL with params or FAIL, each written on the main thread.
     */
    public final void loadPtzParams(String path, MutableLiveData<Pair<SynState, EntityPtzParams>> mutableLiveData) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        LiveDataHelper.setOnMainThread(mutableLiveData, Pair.create(SynState.STATE_LOADING, null));
        TimerUtils.TimerHandle timer = TimerUtils.startTimer(8000L, new EnableOnCompleteObserver(mutableLiveData));
        Logger.log("SynParamUseCase", "synPtzParams");
        CameraParamsClient.fetchPtzParams(path, new CameraParamsClient.ParamsCallback<EntityPtzParams>() {
            @Override // app.net.retrofit.CameraApiClient.ResultCallback
            public void onFail() {
                Logger.log(SynParamUseCase.TAG, "synPtzParams onFail");
                TimerUtils.cancelTimer(timer);
                LiveDataHelper.setOnMainThread(mutableLiveData, Pair.create(SynState.STATE_FAIL, null));
            }

            @Override // app.net.retrofit.CameraApiClient.ResultCallback
            public void onSuccess(EntityPtzParams entityPtzParams) {
                Logger.log(SynParamUseCase.TAG, "synPtzParams onSuccess:" + entityPtzParams);
                TimerUtils.cancelTimer(timer);
                LiveDataHelper.setOnMainThread(mutableLiveData, Pair.create(SynState.STATE_SUCCESSFUL, entityPtzParams));
            }
        });
    }

    /**
     * The switchMap function for camera paths. Each call builds a new MutableLiveData and fetches
     * into it, and because switchMap drops the previous source, a late result for an old path
     * never reaches cameraStateLiveData. A null or empty path, such as after a disconnect, yields
     * NullLiveData and starts no fetch.
     */
    public final LiveData<Pair<SynState, EntityCameraParams>> transformEntityCameraParamsLiveData(String path) {
        Logger.log("SynParamUseCase", "transformEntityCameraParamsLiveData:" + path);
        if (TextUtils.isEmpty(path)) {
            return NullLiveData.create();
        }
        MutableLiveData<Pair<SynState, EntityCameraParams>> mutableLiveData = new MutableLiveData<>();
        loadCameraParams(path, mutableLiveData);
        return mutableLiveData;
    }

    /**
     * PTZ twin of transformEntityCameraParamsLiveData, with the same empty-path handling and one
     * LiveData per emitted path.
     */
    public final LiveData<Pair<SynState, EntityPtzParams>> transformEntityPtzParamsLiveData(String path) {
        Logger.log("SynParamUseCase", "transformEntityPtzParamsLiveData:" + path);
        if (TextUtils.isEmpty(path)) {
            return NullLiveData.create();
        }
        MutableLiveData<Pair<SynState, EntityPtzParams>> mutableLiveData = new MutableLiveData<>();
        loadPtzParams(path, mutableLiveData);
        return mutableLiveData;
    }

    public final void setSynState(SynState synState) {
        LiveDataHelper.setIfChanged(this.stateLiveData, synState);
    }

    /**
     * Reads the current wire type, PTZ path and PTZ params rather than the emitted value, so any
     * of the three sources can trigger it.
     */
    public final void updateConnected() {
        boolean isPictureTransAllowed = isPictureTransAllowed(getWireType(), getPtzPath(), getPtzParams());
        LiveDataHelper.setIfChanged(this.connectedLiveData, Boolean.valueOf(isPictureTransAllowed));
    }

    /**
     * A side whose state is null does not block success, so SUCCESSFUL paired with null gives
     * SUCCESSFUL. Otherwise LOADING outranks FAIL. For example, PTZ FAIL with camera LOADING gives
     * LOADING, PTZ SUCCESSFUL with camera FAIL gives FAIL, and both null gives null.
     */
    public final void updateSynState() {
        SynState ptzState = getPtzState();
        SynState cameraState = getCameraState();
        SynState successfulState = SynState.STATE_SUCCESSFUL;
        if (ptzState == successfulState && cameraState == successfulState) {
            setSynState(successfulState);
        } else if (ptzState == successfulState && cameraState == null) {
            setSynState(successfulState);
        } else if (ptzState == null && cameraState == successfulState) {
            setSynState(successfulState);
        } else {
            SynState loadingState = SynState.STATE_LOADING;
            if (ptzState == loadingState || cameraState == loadingState) {
                setSynState(loadingState);
            } else if (ptzState == SynState.STATE_FAIL || cameraState == SynState.STATE_FAIL) {
                setSynState(SynState.STATE_FAIL);
            } else {
                setSynState(null);
            }
        }
    }

    /**
     * Only a disconnect does anything here. Clearing the wire type and both paths makes the
     * transforms switch to NullLiveData, so no fetch runs until new CCS params fill the paths
     * again.
     */
    @Override // connection.ConnectionUseCase
    public void onConnectionChanged(boolean connected) {
        if (!connected) {
            LiveDataHelper.setIfChanged(this.wireTypeLiveData, null);
            LiveDataHelper.setIfChanged(this.ptzPathLiveData, null);
            LiveDataHelper.setIfChanged(this.cameraPathLiveData, null);
        }
    }

    /**
     * Dispatches on the parameter type to the per-mode getters. Any other type gives null, the
     * same result as missing data.
     */
    public List<String> getParamValues(CameraParamType cameraParamType, String cameraMode) {
        switch (cameraParamType) {
            case CAMERA_TYPE_ISO:
                return getIsoValues(cameraMode);
            case CAMERA_TYPE_S:
                return getShutterSpeeds(cameraMode);
            case CAMERA_TYPE_F:
                return getFNumbers(cameraMode);
            case CAMERA_TYPE_EV:
                return getExposureCompensations(cameraMode);
            case CAMERA_TYPE_WB:
                return getWhiteBalances(cameraMode);
            default:
                return null;
        }
    }

    @Nullable
    public String getPtzPath() {
        return this.ptzPathLiveData.getValue();
    }

    public List<CsvRecord> getPtzQualities() {
        return this.ptzQualityLiveData.getValue();
    }

    @Nullable
    public WireControlerType getWireType() {
        return this.wireTypeLiveData.getValue();
    }

    public boolean hasCameraParams() {
        return getCameraParams() != null;
    }

    public boolean hasCameraPath() {
        return !TextUtils.isEmpty(getCameraPath());
    }

    public boolean hasExposureCompensation(String cameraMode) {
        return getExposureCompensations(cameraMode) != null;
    }

    public boolean hasFNumber(String cameraMode) {
        return getFNumbers(cameraMode) != null;
    }

    public boolean hasIso(String cameraMode) {
        return getIsoValues(cameraMode) != null;
    }

    public boolean hasPtzParams() {
        return getPtzParams() != null;
    }

    public boolean hasPtzPath() {
        return !TextUtils.isEmpty(getPtzPath());
    }

    public boolean hasShutterSpeed(String cameraMode) {
        return getShutterSpeeds(cameraMode) != null;
    }

    public boolean hasWhiteBalance(String cameraMode) {
        return getWhiteBalances(cameraMode) != null;
    }

    /**
     * An unset value counts as false, even though updateConnected itself yields true whenever no
     * PTZ path or params exist.
     */
    public boolean isConnected() {
        Boolean value = this.connectedLiveData.getValue();
        return value != null && value.booleanValue();
    }

    public final boolean isNotEmpty(@Nullable List list) {
        return list != null && list.size() > 0;
    }

    /**
     * Returns true when there is no PTZ path, no params, no wire type, a wire type other than
     * COMMON_USB or SONY_USB, or no list for that type. Example: COMMON_USB with the entry
     * "PictureTrans=No" lowercases to a string containing both substrings, so the result is false.
     */
    public final boolean isPictureTransAllowed(WireControlerType wireControlerType, String ptzPath, EntityPtzParams entityPtzParams) {
        List<String> commonusb;
        if (TextUtils.isEmpty(ptzPath) || entityPtzParams == null) {
            return true;
        }
        if (wireControlerType != null) {
            if (wireControlerType != WireControlerType.COMMON_USB) {
                commonusb = wireControlerType == WireControlerType.SONY_USB ? getPtzParams().getSonyusb() : null;
            } else {
                commonusb = getPtzParams().getCommonusb();
            }
            if (commonusb == null) {
                return true;
            }
            // An entry naming "picturetrans" together with "no" disables picture transmission for this wire type
            for (int i = 0; i < commonusb.size(); i++) {
                String lowerCase = commonusb.get(i).toLowerCase();
                if (lowerCase.contains("picturetrans") && lowerCase.contains("no")) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * True when a path is known but its params are not, as during LOADING or after FAIL. Either
     * side alone is enough.
     */
    public boolean needsSync() {
        return (hasCameraPath() && !hasCameraParams()) || (hasPtzPath() && !hasPtzParams());
    }

    /**
     * Runs from update when camera params are supported but not synced. It clears the wire type
     * and camera path but keeps the PTZ path. Because onParamsChanged follows in the same update,
     * a camera path of "/a" that the params still carry goes to null and back to "/a", so
     * switchMap starts a fresh fetch.
     */
    @Override // app.camera.state.BaseCcsUseCase
    public void onDisconnected() {
        LiveDataHelper.setIfChanged(this.wireTypeLiveData, null);
        LiveDataHelper.setIfChanged(this.cameraPathLiveData, null);
    }

    /**
     * Values missing from the update keep their previous ones. An UNKNOW wire type, no PTZ path
     * flag or an empty camera path changes nothing, so only a disconnect or onDisconnected clears
     * them.
     */
    @Override // app.camera.state.BaseCcsUseCase
    public void onParamsChanged(CCSParams cCSParams) {
        WireControlerType wireControlerType = cCSParams.getWireControlerType();
        if (wireControlerType != WireControlerType.UNKNOW) {
            LiveDataHelper.setIfChanged(this.wireTypeLiveData, wireControlerType);
        }
        if (cCSParams.hasPtzParamsPath()) {
            LiveDataHelper.setIfChanged(this.ptzPathLiveData, cCSParams.getPtzParamsPath());
        }
        String cameraParamsPath = cCSParams.getCameraParamsPath();
        if (!TextUtils.isEmpty(cameraParamsPath)) {
            LiveDataHelper.setIfChanged(this.cameraPathLiveData, cameraParamsPath);
        }
    }

    /**
     * The PTZ-unsynced signal has no action here. The PTZ path reaches a fetch only through
     * onParamsChanged or refreshLiveData.
     */
    @Override // app.camera.state.BaseCcsUseCase
    public void onReady() {
    }

    /**
     * Re-emits the current path for each side that has no params. switchMap calls the transform
     * again on any emission, which starts a new fetch, while a null path still gives NullLiveData.
     */
    public void refreshLiveData() {
        if (!hasPtzParams()) {
            MutableLiveData<String> ptzPath = this.ptzPathLiveData;
            LiveDataHelper.setOnMainThread(ptzPath, ptzPath.getValue());
        }
        if (!hasCameraParams()) {
            MutableLiveData<String> cameraPath = this.cameraPathLiveData;
            LiveDataHelper.setOnMainThread(cameraPath, cameraPath.getValue());
        }
    }

    public LiveData<Boolean> getConnectedLiveData() {
        return this.connectedLiveData;
    }

    public LiveData<SynState> getStateLiveData() {
        return this.stateLiveData;
    }

    public LiveData<WireControlerType> getWireTypeLiveData() {
        return this.wireTypeLiveData;
    }
}
