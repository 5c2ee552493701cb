/*
 * Tracks the wire controller type and the PTZ and camera parameter paths taken from CCSParams
 * notifications, and fetches the parameter files behind each path. A new path value flows through
 * switchMap into a fetch whose LiveData moves from loading to success or failure, with an 8-second
 * timeout. Two mediators combine these results: synStateLiveData merges both fetch states, and
 * paramsValid checks the PTZ USB capability list for the current wire type. The remaining methods
 * read the current results and return per-mode camera value lists, or null when a list is absent
 * or empty.
 */
package app.cam.sync;

import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.dorratec.common.util.RxTimerUtil;
import com.dorratec.protocol.message.bl.ccs.CCSParams;
import com.dorratec.zyplay.app.cam.logic.ccs.params.CameraParamType;
import com.dorratec.zyplay.app.cam.logic.ccs.params.EntityCameraParams;
import com.dorratec.zyplay.app.cam.logic.ccs.params.EntityPtzParams;
import com.dorratec.zyplay.app.cam.logic.ccs.params.SynState;

import java.util.ArrayList;
import java.util.List;

import livedata.CameraContract;
import livedata.LiveDataUtils;

import app.cam.network.CameraParamsClient;

import app.util.Logger;

import app.protocol.messages.CsvRecord;

import kotlin.jvm.functions.Function1;

public class SynParamUseCase extends CcsSyncBase {
    public static final String TAG = "SynParamUseCase";
    /**
     * Starts as null, returns to null when cleared, and never receives UNKNOW from
     * onParamsUpdated.
     */
    public final MutableLiveData<CCSParams.WireControlerType> wireControllerType = new MutableLiveData<>(null);
    public final MutableLiveData<String> ptzPath = new MutableLiveData<>();
    public final MutableLiveData<String> cameraPath = new MutableLiveData<>();
    /**
     * Written only by updateSynState, which runs whenever either fetch result changes.
     */
    public final MediatorLiveData<SynState> synStateLiveData = new MediatorLiveData<>();
    public final MediatorLiveData<Boolean> paramsValid = new MediatorLiveData<>();
    /**
     * Each new path value builds a fresh source and starts a new fetch, even when the path is
     * unchanged. switchMap then stops forwarding the previous source, so a late answer for an
     * older path does not reach this result.
     */
    public final LiveData<Pair<SynState, EntityCameraParams>> cameraSynResult = Transformations.switchMap(cameraPath,
            (Function1<String, LiveData<Pair<SynState, EntityCameraParams>>>) this::transformCameraParams);
    public final LiveData<Pair<SynState, EntityPtzParams>> ptzSynResult = Transformations.switchMap(ptzPath,
            (Function1<String, LiveData<Pair<SynState, EntityPtzParams>>>) this::transformPtzParams);
    /**
     * A loading or failed pair carries null params, so the list is null in those states.
     */
    public final LiveData<List<CsvRecord>> ptzItems = Transformations.map(ptzSynResult,
            (Function1<Pair<SynState, EntityPtzParams>, List<CsvRecord>>) pair -> mapPtzItems(pair));

    /**
     * MediatorLiveData only observes its sources while it has active observers, so neither derived
     * value is recomputed until someone observes it.
     */
    public SynParamUseCase(boolean isConnected) {
        super(isConnected);
        paramsValid.addSource(wireControllerType, new WireTypeObserver(this));
        paramsValid.addSource(ptzPath, new PathObserver(this));
        paramsValid.addSource(ptzSynResult, new PtzPairObserver(this));
        // Both sync observers call the same method, so it does not matter which result each one is
        // attached to.
        synStateLiveData.addSource(ptzSynResult, new CameraStateObserver(this));
        synStateLiveData.addSource(cameraSynResult, new PtzStateObserver(this));
    }

    private List mapPtzItems(Pair pair) {
        EntityPtzParams params = pair == null ? null : (EntityPtzParams) pair.second;
        return toPictureItems(params);
    }

    private void onWireTypeChanged(CCSParams.WireControlerType type) {
        updateParamsValid();
    }

    private void onCameraPathChanged(String path) {
        updateParamsValid();
    }

    private void onPtzPairChanged(Pair<SynState, EntityPtzParams> pair) {
        updateParamsValid();
    }

    private void onCameraSynChanged(Pair<SynState, EntityCameraParams> pair) {
        updateSynState();
    }

    private void onPtzSynChanged(Pair<SynState, EntityPtzParams> pair) {
        updateSynState();
    }

    /**
     * Fires when the 8000 ms timer expires before any answer arrives. If a success arrives
     * afterwards, it is still posted and replaces this fail.
     */
    public static void onCameraParamsTimeout(MutableLiveData data) {
        Logger.debug(TAG, "synCameraParams OnRxTimerListener");
        LiveDataUtils.postValue(data, Pair.create(SynState.STATE_FAIL, null));
    }

    public static void onPtzParamsTimeout(MutableLiveData data) {
        Logger.debug(TAG, "synPtzParams OnRxTimerListener");
        LiveDataUtils.postValue(data, Pair.create(SynState.STATE_FAIL, null));
    }

    @Nullable
    public String ptzPath() {
        return ptzPath.getValue();
    }

    @Nullable
    public EntityPtzParams ptzParams() {
        // Null both before any fetch and while a fetch is loading or has failed, because those
        // pairs carry a null second.
        Pair pair = ptzSynResult.getValue();
        return (EntityPtzParams) (pair != null ? pair.second : null);
    }

    @Nullable
    public final SynState ptzSynState() {
        Pair pair = (Pair) ptzSynResult.getValue();
        return pair == null ? null : (SynState) pair.first;
    }

    @Nullable
    public String cameraPathValue() {
        return cameraPath.getValue();
    }

    @Nullable
    public EntityCameraParams cameraParams() {
        Pair pair = (Pair) cameraSynResult.getValue();
        return pair != null ? (EntityCameraParams) pair.second : null;
    }

    @Nullable
    public final SynState cameraSynState() {
        Pair pair = (Pair) cameraSynResult.getValue();
        return pair == null ? null : (SynState) pair.first;
    }

    @Nullable
    public CCSParams.WireControlerType currentWireControllerType() {
        return wireControllerType.getValue();
    }

    public LiveData<CCSParams.WireControlerType> getWireControllerTypeLiveData() {
        return wireControllerType;
    }

    /**
     * A null path and an empty path both count as absent.
     */
    public boolean hasCameraPath() {
        return !TextUtils.isEmpty(cameraPathValue());
    }

    public boolean hasCameraParams() {
        return cameraParams() != null;
    }

    public boolean hasPtzPath() {
        return !TextUtils.isEmpty(ptzPath());
    }

    public boolean hasPtzParams() {
        return ptzParams() != null;
    }

    @Override
    public void onWifiChanged(boolean connected) {
        if (!connected) {
            LiveDataUtils.setValue(wireControllerType, null);
            LiveDataUtils.setValue(ptzPath, null);
            LiveDataUtils.setValue(cameraPath, null);
        }
    }

    /**
     * For example, a camera path with no camera params gives true, even if the PTZ side is
     * complete.
     */
    public boolean isSyncNeeded() {
        return (hasCameraPath() && !hasCameraParams()) || (hasPtzPath() && !hasPtzParams());
    }

    @Override
    public void onParamsUpdated(CCSParams ccsParams) {
        CCSParams.WireControlerType type = ccsParams.getWireControlerType();
        if (type != CCSParams.WireControlerType.UNKNOW) {
            LiveDataUtils.setValue(wireControllerType, type);
        }
        if (ccsParams.hasPtzParamPath()) {
            LiveDataUtils.setValue(ptzPath, ccsParams.getPtzParamPath());
        }
        String cameraParamPath = ccsParams.getCameraParamPath();
        if (!TextUtils.isEmpty(cameraParamPath)) {
            LiveDataUtils.setValue(cameraPath, cameraParamPath);
        }
    }

    public final void postSynState(SynState synState) {
        LiveDataUtils.setValue(synStateLiveData, synState);
    }

    @Override
    public void onPtzSyncRequired() {
        LiveDataUtils.setValue(wireControllerType, null);
        LiveDataUtils.setValue(cameraPath, null);
    }

    public final void synCameraParams(String path, MutableLiveData<Pair<SynState, EntityCameraParams>> mutableLiveData) {
        // An empty path posts nothing, so the target stays at its previous value.
        if (!TextUtils.isEmpty(path)) {
            LiveDataUtils.postValue(mutableLiveData, Pair.create(SynState.STATE_LOADING, null));
            // The timer and the callback both post to the same target, and the last post wins.
            RxTimerUtil.Task timer = RxTimerUtil.startTimer(8000L, () -> onCameraParamsTimeout(mutableLiveData));
            Logger.debug(TAG, "synCameraParams");
            CameraParamsClient.fetchCameraParams(path, new CameraParamsClient.ParamsCallback<EntityCameraParams>() {
                @Override
                public void onSuccess(EntityCameraParams entityCameraParams) {
                    Logger.debug(TAG, "synCameraParams onSuccess:" + entityCameraParams);
                    // Cancelling first keeps the timeout from later overwriting this success with
                    // a fail.
                    RxTimerUtil.cancelTimer(timer);
                    LiveDataUtils.postValue(mutableLiveData, Pair.create(SynState.STATE_SUCCESSFUL, entityCameraParams));
                }

                @Override
                public void onFail() {
                    Logger.debug(TAG, "synCameraParams onFail");
                    RxTimerUtil.cancelTimer(timer);
                    LiveDataUtils.postValue(mutableLiveData, Pair.create(SynState.STATE_FAIL, null));
                }
            });
        }
    }

    @Override
    public void onCameraSyncRequired() {
    }

    /**
     * Reposting the current path makes switchMap start a new fetch for each side whose params are
     * missing. A null path leads to the empty source instead of a fetch.
     */
    public void refreshMissingParams() {
        if (!hasPtzParams()) {
            LiveDataUtils.postValue(ptzPath, ptzPath.getValue());
        }
        if (!hasCameraParams()) {
            LiveDataUtils.postValue(cameraPath, cameraPath.getValue());
        }
    }

    public final void synPtzParams(String path, MutableLiveData<Pair<SynState, EntityPtzParams>> mutableLiveData) {
        if (!TextUtils.isEmpty(path)) {
            LiveDataUtils.postValue(mutableLiveData, Pair.create(SynState.STATE_LOADING, null));
            // Same 8000 ms timeout and cancel order as the camera fetch.
            RxTimerUtil.Task timer = RxTimerUtil.startTimer(8000L, () -> onPtzParamsTimeout(mutableLiveData));
            Logger.debug(TAG, "synPtzParams");
            CameraParamsClient.fetchPtzParams(path, new CameraParamsClient.ParamsCallback<EntityPtzParams>() {
                @Override
                public void onSuccess(EntityPtzParams entityPtzParams) {
                    Logger.debug(TAG, "synPtzParams onSuccess:" + entityPtzParams);
                    RxTimerUtil.cancelTimer(timer);
                    LiveDataUtils.postValue(mutableLiveData, Pair.create(SynState.STATE_SUCCESSFUL, entityPtzParams));
                }

                @Override
                public void onFail() {
                    Logger.debug(TAG, "synPtzParams onFail");
                    RxTimerUtil.cancelTimer(timer);
                    LiveDataUtils.postValue(mutableLiveData, Pair.create(SynState.STATE_FAIL, null));
                }
            });
        }
    }

    public final LiveData<Pair<SynState, EntityCameraParams>> transformCameraParams(String path) {
        Logger.debug(TAG, "transformEntityCameraParamsLiveData:" + path);
        // An empty path never starts a fetch, so no loading state appears for it.
        if (TextUtils.isEmpty(path)) {
            return CameraContract.empty();
        }
        MutableLiveData<Pair<SynState, EntityCameraParams>> mutableLiveData = new MutableLiveData<>();
        synCameraParams(path, mutableLiveData);
        return mutableLiveData;
    }

    public final LiveData<Pair<SynState, EntityPtzParams>> transformPtzParams(String path) {
        Logger.debug(TAG, "transformEntityPtzParamsLiveData:" + path);
        if (TextUtils.isEmpty(path)) {
            return CameraContract.empty();
        }
        MutableLiveData<Pair<SynState, EntityPtzParams>> mutableLiveData = new MutableLiveData<>();
        synPtzParams(path, mutableLiveData);
        return mutableLiveData;
    }

    // Picture transmission is reported unusable when the USB capability list of the
    // current wire controller contains an entry with both "picturetrans" and "no".
    public final boolean validateParams(CCSParams.WireControlerType wireControlerType, String ptzParamPath,
            EntityPtzParams entityPtzParams) {
        List<String> list;
        boolean valid = true;
        // When there is no path or no params there is nothing to check, and the result counts as
        // valid.
        if (TextUtils.isEmpty(ptzParamPath) || entityPtzParams == null) {
            return true;
        }
        // A null wire type or any type other than the two USB kinds leaves the list null, which
        // also counts as valid.
        if (wireControlerType != null) {
            switch (wireControlerType) {
                case COMMON_USB:
                    // The list is read from the current PTZ result through ptzParams().
                    list = ptzParams().getCommonusb();
                    break;
                case SONY_USB:
                    list = ptzParams().getSonyusb();
                    break;
                default:
                    list = null;
                    break;
            }
        } else {
            list = null;
        }
        if (list != null) {
            int index = 0;
            while (true) {
                if (index >= list.size()) {
                    break;
                }
                String lowerCase = list.get(index).toLowerCase();
                // For example, "PictureTrans: No" lowercases to "picturetrans: no", which contains
                // both words, so the result is false. A single match is enough, and any later
                // entries cannot set the result back to true.
                if (lowerCase.contains("picturetrans") && lowerCase.contains("no")) {
                    valid = false;
                }
                index++;
            }
        }
        return valid;
    }

    public final void updateParamsValid() {
        // Reads the current values of all three inputs, so the result is correct no matter which
        // source fired.
        boolean validateParams = validateParams(currentWireControllerType(), ptzPath(), ptzParams());
        LiveDataUtils.setValue(paramsValid, Boolean.valueOf(validateParams));
    }

    /**
     * Examples: PTZ successful with camera null gives successful; PTZ successful with camera
     * loading gives loading; PTZ fail with camera loading gives loading; PTZ successful with
     * camera fail gives fail; both null gives null. Loading takes precedence over fail, and a side
     * that was never fetched (null) counts as done only when the other side succeeded.
     */
    public final void updateSynState() {
        SynState cameraSynState = cameraSynState();
        SynState ptzSynState = ptzSynState();
        SynState successful = SynState.STATE_SUCCESSFUL;
        if (ptzSynState == successful && cameraSynState == successful) {
            postSynState(successful);
            return;
        }
        if (ptzSynState == successful && cameraSynState == null) {
            postSynState(successful);
        } else if (ptzSynState == null && cameraSynState == successful) {
            postSynState(successful);
        } else {
            SynState loading = SynState.STATE_LOADING;
            if (ptzSynState == loading || cameraSynState == loading) {
                postSynState(loading);
            } else {
                SynState fail = SynState.STATE_FAIL;
                if (ptzSynState == fail || cameraSynState == fail) {
                    postSynState(fail);
                } else {
                    postSynState(null);
                }
            }
        }
    }

    public List<CsvRecord> ptzItemsValue() {
        return ptzItems.getValue();
    }

    /**
     * One CsvRecord per entry, in list order. The result is null rather than an empty list when
     * params or entries are absent.
     */
    public final List<CsvRecord> toPictureItems(@Nullable EntityPtzParams entityPtzParams) {
        if (entityPtzParams == null || !hasItems(entityPtzParams.getPicturetrsctrlquality())) {
            return null;
        }
        ArrayList<CsvRecord> records = new ArrayList<>();
        for (String qualityInfo : entityPtzParams.getPicturetrsctrlquality()) {
            records.add(new CsvRecord(qualityInfo));
        }
        return records;
    }

    public final boolean hasItems(@Nullable List list) {
        return list != null && list.size() > 0;
    }

    /**
     * Each case reads the current camera params for the given mode. An unhandled type, or a mode
     * with no non-empty list, gives null.
     */
    public List<String> getParamsByType(CameraParamType cameraParamType, String cameraMode) {
        switch (cameraParamType) {
            case CAMERA_TYPE_F:
                return fNumbers(cameraMode);
            case CAMERA_TYPE_S:
                return shutterSpeeds(cameraMode);
            case CAMERA_TYPE_EV:
                return exposureCompensations(cameraMode);
            case CAMERA_TYPE_ISO:
                return isoValues(cameraMode);
            case CAMERA_TYPE_WB:
                return whiteBalances(cameraMode);
            default:
                return null;
        }
    }

    /**
     * True only when the current camera params hold a non-empty list for this mode.
     */
    public boolean hasExposureCompensation(String cameraMode) {
        return exposureCompensations(cameraMode) != null;
    }

    public boolean hasShutterSpeed(String cameraMode) {
        return shutterSpeeds(cameraMode) != null;
    }

    public boolean hasFNumber(String cameraMode) {
        return fNumbers(cameraMode) != null;
    }

    public boolean hasIso(String cameraMode) {
        return isoValues(cameraMode) != null;
    }

    public boolean hasWhiteBalance(String cameraMode) {
        return whiteBalances(cameraMode) != null;
    }

    public LiveData<SynState> getSynStateLiveData() {
        return synStateLiveData;
    }

    public LiveData<Boolean> getParamsValidLiveData() {
        return paramsValid;
    }

    /**
     * Gives false until paramsValid has been computed at least once.
     */
    public boolean isParamsValid() {
        Boolean valid = paramsValid.getValue();
        return valid != null && valid.booleanValue();
    }

    public final List<String> whiteBalances(String cameraMode) {
        EntityCameraParams cameraParams = cameraParams();
        // Returns null in four cases: no camera params, no map, no entry for the mode, or an empty
        // list. The list is then looked up again to return it.
        if (cameraParams == null || cameraParams.getWhitebalance() == null || !hasItems((List) cameraParams.getWhitebalance().get(cameraMode))) {
            return null;
        }
        return (List) cameraParams.getWhitebalance().get(cameraMode);
    }

    public final List<String> shutterSpeeds(String cameraMode) {
        EntityCameraParams cameraParams = cameraParams();
        if (cameraParams == null || cameraParams.getShutterspeed() == null || !hasItems((List) cameraParams.getShutterspeed().get(cameraMode))) {
            return null;
        }
        return (List) cameraParams.getShutterspeed().get(cameraMode);
    }

    public final List<String> isoValues(String cameraMode) {
        EntityCameraParams cameraParams = cameraParams();
        if (cameraParams == null || cameraParams.getIso() == null || !hasItems((List) cameraParams.getIso().get(cameraMode))) {
            return null;
        }
        return (List) cameraParams.getIso().get(cameraMode);
    }

    public final List<String> fNumbers(String cameraMode) {
        EntityCameraParams cameraParams = cameraParams();
        if (cameraParams == null || cameraParams.getFnumber() == null || !hasItems((List) cameraParams.getFnumber().get(cameraMode))) {
            return null;
        }
        return (List) cameraParams.getFnumber().get(cameraMode);
    }

    public final List<String> exposureCompensations(String cameraMode) {
        EntityCameraParams cameraParams = cameraParams();
        if (cameraParams == null || cameraParams.getExposurecompensation() == null || !hasItems((List) cameraParams.getExposurecompensation().get(cameraMode))) {
            return null;
        }
        return (List) cameraParams.getExposurecompensation().get(cameraMode);
    }
}
