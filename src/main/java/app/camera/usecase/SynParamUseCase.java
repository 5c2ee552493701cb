/*
 * Tracks the camera and PTZ parameter files a device advertises and loads them. CCS params set
 * wireType, ptzPath and cameraPath. Each path change goes through switchMap into a fresh
 * MutableLiveData running an 8000 ms guarded load, which emits LOADING and then SUCCESSFUL or FAIL
 * with the parsed entity. Two MediatorLiveData combine these: cameraState merges the camera and
 * PTZ sync states, and controlEnabled derives from the wire type and PTZ params whether picture
 * transfer is allowed. Getters read current LiveData values synchronously, so they return null
 * until a load has succeeded.
 */
package app.camera.usecase;

import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import app.cam.network.CameraParamsClient;
import app.protocol.messages.CsvRecord;
import com.dorratec.common.util.CommonUtilHelper;
import com.dorratec.protocol.message.bl.ccs.CCSParams;
import com.dorratec.zyplay.app.cam.logic.ccs.params.CameraParamType;
import com.dorratec.zyplay.app.cam.logic.ccs.params.EntityCameraParams;
import com.dorratec.zyplay.app.cam.logic.ccs.params.EntityPtzParams;
import com.dorratec.zyplay.app.cam.logic.ccs.params.SynState;
import app.util.Logger;
import app.livedata.EmptyLiveData;
import app.util.LiveDataUtils;

import java.util.ArrayList;
import java.util.List;

public class SynParamUseCase extends ConnectionAwareSyncUseCase {
    public static final String TAG = "SynParamUseCase";

    /**
     * Starts as null and returns to null on Wi-Fi loss or wire disconnect. A CCS value of UNKNOW
     * never overwrites it.
     */
    public final MutableLiveData<CCSParams.WireControlerType> wireType = new MutableLiveData<>(null);

    // Paths
    public final MutableLiveData<String> ptzPath = new MutableLiveData<>();
    /**
     * An empty or null path maps through switchMap to EmptyLiveData, so no load runs.
     */
    public final MutableLiveData<String> cameraPath = new MutableLiveData<>();

    /**
     * Merged sync state written by updateCameraState. MediatorLiveData observes its sources only
     * while it has an active observer, so the switchMap loads start only once this or
     * controlEnabled is observed.
     */
    public final MediatorLiveData<SynState> cameraState = new MediatorLiveData<>();
    /**
     * Picture-transfer permission written by updateControlEnabled whenever the wire type, PTZ path
     * or PTZ params change.
     */
    public final MediatorLiveData<Boolean> controlEnabled = new MediatorLiveData<>();

    /**
     * switchMap detaches the previous path's LiveData, so a late result for an old path no longer
     * reaches observers. Setting the same path again creates a new LiveData and reloads.
     */
    public final LiveData<Pair<SynState, EntityCameraParams>> cameraParamsLive = Transformations.switchMap(cameraPath, this::createCameraParamsLive);
    public final LiveData<Pair<SynState, EntityPtzParams>> ptzParamsLive = Transformations.switchMap(ptzPath, this::createPtzParamsLive);
    /**
     * A null pair, or a LOADING or FAIL pair with null params, maps to a null item list.
     */
    public final LiveData<List<CsvRecord>> ptzItemsLive = Transformations.map(ptzParamsLive, ptzParams -> {
        EntityPtzParams params = ptzParams == null ? null : ptzParams.second;
        return buildPtzItems(params);
    });

    public SynParamUseCase(boolean bleConnected) {
        super(bleConnected);
        // Three sources feed controlEnabled and two feed cameraState. ptzParamsLive feeds both, so
        // one PTZ emission updates both values.
        controlEnabled.addSource(wireType, new WireControllerTypeObserver(this));
        controlEnabled.addSource(ptzPath, new StringValueObserver(this));
        controlEnabled.addSource(ptzParamsLive, new ControlEnabledObserver(this));
        cameraState.addSource(ptzParamsLive, new PtzStateObserver(this));
        cameraState.addSource(cameraParamsLive, new CameraStateObserver(this));
    }

    /**
     * These static bridges take the use case explicitly. Each ignores its value argument and calls
     * the matching update method.
     */
    public static void onPathChangedUpdateControl(SynParamUseCase useCase, String path) {
        useCase.updateControlEnabled();
    }

    /**
     * Writes a FAIL pair with null params, which is exactly what getCameraParams and
     * getCameraState then report for this path.
     */
    public static void onCameraTimeout(MutableLiveData<Pair<SynState, EntityCameraParams>> cameraState) {
        Logger.debug(TAG, "synCameraParams OnRxTimerListener");
        LiveDataUtils.postValue(cameraState, Pair.create(SynState.STATE_FAIL, null));
    }

    public static void onCameraParamsChangedControl(SynParamUseCase useCase, Pair<SynState, EntityCameraParams> pair) {
        useCase.updateControlEnabled();
    }

    public static void onPtzTimeout(MutableLiveData<Pair<SynState, EntityPtzParams>> ptzState) {
        Logger.debug(TAG, "synPtzParams OnRxTimerListener");
        LiveDataUtils.postValue(ptzState, Pair.create(SynState.STATE_FAIL, null));
    }

    /**
     * Builds the per-path LiveData on the given instance. Calling it starts a load for any
     * non-empty path.
     */
    public static LiveData<Pair<SynState, EntityCameraParams>> createCameraParamsLiveStatic(SynParamUseCase useCase, String path) {
        return useCase.createCameraParamsLive(path);
    }

    public static LiveData<Pair<SynState, EntityPtzParams>> createPtzParamsLiveStatic(SynParamUseCase useCase, String path) {
        return useCase.createPtzParamsLive(path);
    }

    public static void onWireTypeChanged(SynParamUseCase useCase, CCSParams.WireControlerType wt) {
        useCase.updateControlEnabled();
    }

    public static void onPtzParamsChangedState(SynParamUseCase useCase, Pair<SynState, EntityPtzParams> pair) {
        useCase.updateCameraState();
    }

    /**
     * Looks up the option list for cameraMode in the loaded exposure-compensation data. Returns
     * null when params are not loaded, the lookup is absent, or the list is null or empty, so
     * callers never receive an empty list.
     */
    public final List<String> getExposureCompensations(String cameraMode) {
        EntityCameraParams cameraParams = getCameraParams();
        if (cameraParams == null) return null;
        if (cameraParams.getExposurecompensation() == null) return null;
        if (isNotEmpty(cameraParams.getExposurecompensation().get(cameraMode))) {
            return cameraParams.getExposurecompensation().get(cameraMode);
        }
        return null;
    }

    /**
     * Same null and empty rules as getExposureCompensations, applied to F-numbers.
     */
    public final List<String> getFNumbers(String cameraMode) {
        EntityCameraParams cameraParams = getCameraParams();
        if (cameraParams == null) return null;
        if (cameraParams.getFnumber() == null) return null;
        if (isNotEmpty(cameraParams.getFnumber().get(cameraMode))) {
            return cameraParams.getFnumber().get(cameraMode);
        }
        return null;
    }

    /**
     * Same null and empty rules, applied to ISO values.
     */
    public final List<String> getIsoValues(String cameraMode) {
        EntityCameraParams cameraParams = getCameraParams();
        if (cameraParams == null) return null;
        if (cameraParams.getIso() == null) return null;
        if (isNotEmpty(cameraParams.getIso().get(cameraMode))) {
            return cameraParams.getIso().get(cameraMode);
        }
        return null;
    }

    /**
     * Same null and empty rules, applied to shutter speeds.
     */
    public final List<String> getShutterSpeeds(String cameraMode) {
        EntityCameraParams cameraParams = getCameraParams();
        if (cameraParams == null) return null;
        if (cameraParams.getShutterspeed() == null) return null;
        if (isNotEmpty(cameraParams.getShutterspeed().get(cameraMode))) {
            return cameraParams.getShutterspeed().get(cameraMode);
        }
        return null;
    }

    /**
     * Same null and empty rules, applied to white balance values.
     */
    public final List<String> getWhiteBalances(String cameraMode) {
        EntityCameraParams cameraParams = getCameraParams();
        if (cameraParams == null) return null;
        if (cameraParams.getWhitebalance() == null) return null;
        if (isNotEmpty(cameraParams.getWhitebalance().get(cameraMode))) {
            return cameraParams.getWhitebalance().get(cameraMode);
        }
        return null;
    }

    public static void onCameraStateChangedStatic(SynParamUseCase useCase, Pair<SynState, EntityCameraParams> pair) {
        useCase.updateCameraState();
    }

    @Nullable
    public String getPtzPath() {
        return ptzPath.getValue();
    }

    @Nullable
    public final SynState getPtzState() {
        Pair<SynState, EntityPtzParams> entityPtzParams = ptzParamsLive.getValue();
        if (entityPtzParams == null) return null;
        return entityPtzParams.first;
    }

    /**
     * A null value, before updateControlEnabled has ever run, counts as disabled.
     */
    public boolean isControlEnabled() {
        Boolean controlEnabled = this.controlEnabled.getValue();
        return controlEnabled != null && controlEnabled;
    }

    /**
     * Defaults to allowed. It returns true with no PTZ path or no PTZ params, and also when the
     * wire type is null or neither COMMON_USB nor SONY_USB. Otherwise it scans that USB type's
     * list and denies if any entry contains both fragments.
     */
    public final boolean isPictureTransAllowed(CCSParams.WireControlerType wireType, String ptzPath, EntityPtzParams ptzParams) {
        if (TextUtils.isEmpty(ptzPath) || ptzParams == null) return true;
        boolean result = true;
        List<String> picturetrCustomerData = null;
        if (wireType != null) {
            switch (wireType) {
                case COMMON_USB:
                    picturetrCustomerData = getPtzParams().getCommonusb();
                    break;
                case SONY_USB:
                    picturetrCustomerData = getPtzParams().getSonyusb();
                    break;
                default:
                    break;
            }
        }
        if (picturetrCustomerData != null) {
            int size = picturetrCustomerData.size();
            for (int i = 0; i < size; i++) {
                // Matching is case-insensitive and by substring. "PictureTrans:NO" gives false,
                // "PictureTrans:yes" gives true, and "picturetrans:none" also gives false because
                // it contains "no". Once false, the result stays false for the rest of the loop.
                String entry = picturetrCustomerData.get(i).toLowerCase();
                if (entry.contains("picturetrans") && entry.contains("no"))
                    result = false;
            }
        }
        return result;
    }

    public LiveData<Boolean> getControlEnabledLive() {
        return controlEnabled;
    }

    public LiveData<SynState> getCameraStateLive() {
        return cameraState;
    }

    @Nullable
    public CCSParams.WireControlerType getWireType() {
        return wireType.getValue();
    }

    public LiveData<CCSParams.WireControlerType> getWireTypeLive() {
        return wireType;
    }

    /**
     * An empty string counts as no path, matching how createCameraParamsLive skips empty paths.
     */
    public boolean hasCameraPath() {
        return !TextUtils.isEmpty(getCameraPath());
    }

    public boolean hasPtzPath() {
        return !TextUtils.isEmpty(getPtzPath());
    }

    public boolean hasCameraParams() {
        return getCameraParams() != null;
    }

    public boolean hasPtzParams() {
        return getPtzParams() != null;
    }

    public final boolean isNotEmpty(@Nullable List<?> list) {
        return list != null && list.size() > 0;
    }

    /**
     * True only for a non-empty list, because the getters turn empty lists into null.
     */
    public boolean hasExposureCompensations(String cameraMode) {
        return getExposureCompensations(cameraMode) != null;
    }

    public boolean hasFNumbers(String cameraMode) {
        return getFNumbers(cameraMode) != null;
    }

    public boolean hasIsoValues(String cameraMode) {
        return getIsoValues(cameraMode) != null;
    }

    public boolean hasShutterSpeeds(String cameraMode) {
        return getShutterSpeeds(cameraMode) != null;
    }

    public boolean hasWhiteBalances(String cameraMode) {
        return getWhiteBalances(cameraMode) != null;
    }

    /**
     * True when a path is known but its params are not, such as while a load is running, after it
     * failed, or after it timed out, since all of these leave the pair's params null.
     */
    public boolean needsSync() {
        return (hasCameraPath() && !hasCameraParams()) || (hasPtzPath() && !hasPtzParams());
    }

    /**
     * Re-posts the current path value to retrigger switchMap, which builds a new LiveData and
     * reloads. LiveData notifies on every set, even with an equal value. A null or empty path
     * re-posted this way yields EmptyLiveData.
     */
    public void syncMissingParams() {
        if (!hasPtzParams()) {
            LiveDataUtils.postValue(ptzPath, ptzPath.getValue());
        }
        if (!hasCameraParams()) {
            LiveDataUtils.postValue(cameraPath, cameraPath.getValue());
        }
    }

    public final void setCameraState(SynState cameraState) {
        LiveDataUtils.setValue(this.cameraState, cameraState);
    }

    /**
     * An empty URL returns without posting, leaving the LiveData with no value. Otherwise this
     * posts LOADING, starts an 8000 ms timeout that posts FAIL, and fetches. Both callbacks cancel
     * the timeout.
     */
    public final void loadCameraParams(String url, MutableLiveData<Pair<SynState, EntityCameraParams>> cameraState) {
        if (TextUtils.isEmpty(url)) return;
        LiveDataUtils.postValue(cameraState, Pair.create(SynState.STATE_LOADING, null));
        // elapsedRealtime is monotonic, so wall-clock changes during the fetch do not distort the
        // lateness check below.
        final long startedAt = SystemClock.elapsedRealtime();
        CommonUtilHelper.TimeoutHandle timeoutHandle = CommonUtilHelper.startTimeout(8000L, new CameraTimeoutObserver(cameraState));
        Logger.debug(TAG, "synCameraParams");
        CameraParamsClient.fetchCameraParams(url, new CameraParamsClient.ParamsCallback<EntityCameraParams>() {
            @Override
            public void onSuccess(EntityCameraParams params) {
                Logger.debug(TAG, "synCameraParams onSuccess:" + params);
                CommonUtilHelper.cancelTimeout(timeoutHandle);
                // A success at or after 8000 ms is posted as FAIL with null params, matching the
                // timeout's result. For example, an 8200 ms response becomes FAIL and a 7900 ms
                // one SUCCESSFUL.
                boolean late = SystemClock.elapsedRealtime() - startedAt >= 8000L;
                LiveDataUtils.postValue(cameraState, Pair.create(late ? SynState.STATE_FAIL : SynState.STATE_SUCCESSFUL, late ? null : params));
            }

            @Override
            public void onFail() {
                Logger.debug(TAG, "synCameraParams onFail");
                CommonUtilHelper.cancelTimeout(timeoutHandle);
                LiveDataUtils.postValue(cameraState, Pair.create(SynState.STATE_FAIL, null));
            }
        });
    }

    /**
     * Same flow as loadCameraParams, for the PTZ file and its state LiveData, including the 8000
     * ms lateness rule.
     */
    public final void loadPtzParams(String url, MutableLiveData<Pair<SynState, EntityPtzParams>> ptzState) {
        if (TextUtils.isEmpty(url)) return;
        LiveDataUtils.postValue(ptzState, Pair.create(SynState.STATE_LOADING, null));
        final long startedAt = SystemClock.elapsedRealtime();
        CommonUtilHelper.TimeoutHandle timeoutHandle = CommonUtilHelper.startTimeout(8000L, new PtzTimeoutObserver(ptzState));
        Logger.debug(TAG, "synPtzParams");
        CameraParamsClient.fetchPtzParams(url, new CameraParamsClient.ParamsCallback<EntityPtzParams>() {
            @Override
            public void onSuccess(EntityPtzParams params) {
                Logger.debug(TAG, "synPtzParams onSuccess:" + params);
                CommonUtilHelper.cancelTimeout(timeoutHandle);
                boolean late = SystemClock.elapsedRealtime() - startedAt >= 8000L;
                LiveDataUtils.postValue(ptzState, Pair.create(late ? SynState.STATE_FAIL : SynState.STATE_SUCCESSFUL, late ? null : params));
            }

            @Override
            public void onFail() {
                Logger.debug(TAG, "synPtzParams onFail");
                CommonUtilHelper.cancelTimeout(timeoutHandle);
                LiveDataUtils.postValue(ptzState, Pair.create(SynState.STATE_FAIL, null));
            }
        });
    }

    /**
     * On disconnect this clears the wire type and both paths. The null paths swap both params
     * LiveData for EmptyLiveData via switchMap, and controlEnabled becomes true because
     * isPictureTransAllowed allows an empty PTZ path. Connecting changes nothing, and the paths
     * return with the next CCS params.
     */
    @Override
    public void onWifiConnectionChanged(boolean connected) {
        if (!connected) {
            LiveDataUtils.setValue(wireType, null);
            LiveDataUtils.setValue(ptzPath, null);
            LiveDataUtils.setValue(cameraPath, null);
        }
    }

    /**
     * This is the switchMap callback. Each non-empty path gets a new MutableLiveData and starts
     * its load at once, so its first emission is LOADING. An empty or null path gets EmptyLiveData
     * and no request.
     */
    public final LiveData<Pair<SynState, EntityCameraParams>> createCameraParamsLive(String path) {
        Logger.debug(TAG, "transformEntityCameraParamsLiveData:" + path);
        if (TextUtils.isEmpty(path)) {
            return new EmptyLiveData();
        }
        MutableLiveData<Pair<SynState, EntityCameraParams>> cameraState = new MutableLiveData<>();
        loadCameraParams(path, cameraState);
        return cameraState;
    }

    public final LiveData<Pair<SynState, EntityPtzParams>> createPtzParamsLive(String path) {
        Logger.debug(TAG, "transformEntityPtzParamsLiveData:" + path);
        if (TextUtils.isEmpty(path)) {
            return new EmptyLiveData();
        }
        MutableLiveData<Pair<SynState, EntityPtzParams>> ptzState = new MutableLiveData<>();
        loadPtzParams(path, ptzState);
        return ptzState;
    }

    /**
     * Example: with SONY_USB, a PTZ path set, and a sonyusb list of "PictureTrans:No", the result
     * is false. Before the PTZ params load, they are null and the result is true.
     */
    public final void updateControlEnabled() {
        boolean controlEnabled = isPictureTransAllowed(getWireType(), getPtzPath(), getPtzParams());
        LiveDataUtils.setValue(this.controlEnabled, controlEnabled);
    }

    /**
     * SUCCESSFUL wins when one side succeeded and the other succeeded or has no state. Otherwise
     * any LOADING wins over FAIL, then any FAIL applies, and otherwise the result is null. For
     * example, PTZ SUCCESSFUL with camera LOADING gives LOADING, and PTZ FAIL with camera
     * SUCCESSFUL gives FAIL.
     */
    public final void updateCameraState() {
        SynState ptzState = getPtzState();
        SynState cameraState = getCameraState();
        if (ptzState == SynState.STATE_SUCCESSFUL && cameraState == SynState.STATE_SUCCESSFUL) {
            setCameraState(SynState.STATE_SUCCESSFUL);
        } else if (ptzState == SynState.STATE_SUCCESSFUL && cameraState == null) {
            setCameraState(SynState.STATE_SUCCESSFUL);
        } else if (ptzState == null && cameraState == SynState.STATE_SUCCESSFUL) {
            setCameraState(SynState.STATE_SUCCESSFUL);
        } else if (ptzState == SynState.STATE_LOADING || cameraState == SynState.STATE_LOADING) {
            setCameraState(SynState.STATE_LOADING);
        } else if (ptzState == SynState.STATE_FAIL || cameraState == SynState.STATE_FAIL) {
            setCameraState(SynState.STATE_FAIL);
        } else {
            setCameraState(null);
        }
    }

    @Nullable
    public EntityCameraParams getCameraParams() {
        Pair<SynState, EntityCameraParams> pair = cameraParamsLive.getValue();
        return pair != null ? pair.second : null;
    }

    @Nullable
    public EntityPtzParams getPtzParams() {
        Pair<SynState, EntityPtzParams> pair = ptzParamsLive.getValue();
        return pair != null ? pair.second : null;
    }

    /**
     * UNKNOW keeps the previous wire type. The PTZ path is replaced whenever params has one, even with
     * an empty value, which drops the PTZ params. An empty camera path is ignored, so only a
     * disconnect clears it.
     */
    @Override
    public void applyParams(CCSParams params) {
        final CCSParams.WireControlerType type = params.getWireControlerType();
        if (type != CCSParams.WireControlerType.UNKNOW) {
            // Setting wireType re-runs updateControlEnabled through the controlEnabled mediator.
            LiveDataUtils.setValue(wireType, type);
        }
        if (params.hasPtzParamsPath()) {
            LiveDataUtils.setValue(ptzPath, params.getPtzParamsPath());
        }
        final String cameraPath = params.getCameraParamsPath();
        if (!TextUtils.isEmpty(cameraPath)) {
            LiveDataUtils.setValue(this.cameraPath, cameraPath);
        }
    }

    /**
     * update calls this before applyParams, so a non-empty camera path in the same params is set
     * again right after being cleared. The PTZ path is left unchanged.
     */
    @Override
    public void onWireDisconnected() {
        LiveDataUtils.setValue(wireType, null);
        LiveDataUtils.setValue(this.cameraPath, null);
    }

    @Override
    public void onWireConnected() {
    }

    /**
     * The mapped value updates only while ptzItemsLive has an active observer. Otherwise this can
     * return a stale or null list.
     */
    public List<CsvRecord> getPtzItems() {
        return ptzItemsLive.getValue();
    }

    /**
     * Wraps each picture-transfer quality string in a CsvRecord, keeping order. Null params, or a
     * null or empty list, give null rather than an empty list.
     */
    public final List<CsvRecord> buildPtzItems(EntityPtzParams ptzParams) {
        if (ptzParams == null) return null;
        if (isNotEmpty(ptzParams.getPicturetrsctrlquality())) {
            List<CsvRecord> items = new ArrayList<>();
            for (String value : ptzParams.getPicturetrsctrlquality()) {
                items.add(new CsvRecord(value));
            }
            return items;
        }
        return null;
    }

    @Nullable
    public String getCameraPath() {
        return cameraPath.getValue();
    }

    /**
     * Dispatches a CameraParamType to the matching getter. Any other type yields null, just like a
     * missing list.
     */
    public List<String> getParamOptions(CameraParamType type, String cameraMode) {
        switch (type) {
            case CAMERA_TYPE_F:
                return getFNumbers(cameraMode);
            case CAMERA_TYPE_S:
                return getShutterSpeeds(cameraMode);
            case CAMERA_TYPE_EV:
                return getExposureCompensations(cameraMode);
            case CAMERA_TYPE_ISO:
                return getIsoValues(cameraMode);
            case CAMERA_TYPE_WB:
                return getWhiteBalances(cameraMode);
            default:
                return null;
        }
    }

    @Nullable
    public final SynState getCameraState() {
        Pair<SynState, EntityCameraParams> entityCameraParams = cameraParamsLive.getValue();
        if (entityCameraParams == null) return null;
        return entityCameraParams.first;
    }
}
