/*
 * Gathers the camera link state for the camera screens. Eight helper objects expose LiveData, and
 * seven of them are built with CameraUtils.isControllable(). This ViewModel derives Boolean flags
 * from that LiveData. Many flags come from combineSources, which adds every given source to a
 * MediatorLiveData. On any change it reruns a Supplier that reads the helpers' current values
 * rather than the emitted one. Field initializers run top to bottom before the constructor body,
 * so the helpers must stay above the flags that read them. The inner Control, Sync and Device
 * classes group accessors over the same helpers, and onCleared calls run() on each helper.
 */
package com.dorratec.zyplay.app.cam.viewmodel;

import android.text.TextUtils;
import android.util.Pair;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.dorratec.zyplay.app.cam.data.CamEvent;
import com.dorratec.zyplay.app.cam.logic.ccs.params.CameraParamType;
import com.dorratec.zyplay.app.cam.logic.ccs.params.SynState;
import com.dorratec.zyplay.app.cam.logic.connect.WifiConnectedUseCase;
import com.dorratec.zyplay.app.camera.CameraUtils;

import wificonnect.WifiStateObserver;

import app.protocol.messages.CameraInfo;

import java.util.List;

import com.dorratec.device.DeviceManager;
import java.util.function.Supplier;

import app.livedata2.LiveDataTransforms;
import livedata.LiveDataUtils;

import app.camera.data.SettingsPreferences;

import app.camera.usecase.BoxWorkingModeUseCase;
import app.camera.usecase.CameraParamsUseCase;
import app.camera.usecase.CameraSdcardUseCase;
import app.camera.usecase.CameraViewModel;
import app.camera.usecase.DeviceConnectionUseCase;
import app.camera.usecase.SynParamUseCase;

import app.viewmodel.util.LiveDataUtil;

import app.viewmodel.CameraEventViewModel;
import app.viewmodel.WorkingModeViewModel;

public class CameraStateViewModel extends ViewModel {
    /**
     * These helpers must stay above every derived field below. Those initializers call into them
     * while the object is being built, and would hit null if the helpers were moved later.
     */
    public final BoxWorkingModeUseCase bleStatus = new BoxWorkingModeUseCase(CameraUtils.isControllable());
    public final CameraEventViewModel cameraInfo = new CameraEventViewModel();
    public final DeviceConnectionUseCase cameraState = new DeviceConnectionUseCase(CameraUtils.isControllable());
    public final CameraParamsUseCase paramsState = new CameraParamsUseCase(CameraUtils.isControllable());
    /**
     * networkState and mediaState take LiveData from cameraState, so cameraState must be
     * initialized before them.
     */
    public final CameraSdcardUseCase networkState = new CameraSdcardUseCase(CameraUtils.isControllable(), cameraState.getCameraUsbLiveData());
    public final CameraViewModel mediaState = new CameraViewModel(CameraUtils.isControllable(), cameraState.getUsbAvailableLiveData());
    public final SynParamUseCase synStatus = new SynParamUseCase(CameraUtils.isControllable());
    public final WorkingModeViewModel settingsStore = new WorkingModeViewModel(CameraUtils.isControllable());
    public LiveData<CamEvent> camEvents = LiveDataUtil.keepAlive(cameraInfo.getCameraEvents());
    /**
     * DeviceInfoCastFunction only casts, so this emits the same CameraInfo objects as
     * cameraState's LiveData.
     */
    public LiveData<CameraInfo> deviceInfo = LiveDataTransforms.map(cameraState.getCameraInfoLiveData(), new DeviceInfoCastFunction());
    public final LiveData<Boolean> online = new MutableLiveData<>(true);
    /**
     * The lambda returns its input, so this emits the same value as online, which starts at true.
     */
    public final LiveData<Boolean> notOnline = Transformations.map(online, isOnline -> isOnline);
    /**
     * deviceReady, wifiReady, bleReady, paramsReady, cameraReady and sensorReady are six separate
     * mediators. Each computes isWifiReady from the same two sources, so each holds the same
     * result whenever it is observed.
     */
    public final LiveData<Boolean> deviceReady = createVideoReady();
    public final MutableLiveData<Boolean> featureEnabled = new MutableLiveData<>(SettingsPreferences.Holder.INSTANCE.isRockerCam());
    public final LiveData<Boolean> wifiReady = createVideoReady();
    /**
     * Each field ending in Inverted maps with a lambda that returns its input, so it mirrors its
     * source's value.
     */
    public final LiveData<Boolean> wifiReadyInverted = Transformations.map(wifiReady, isConnected -> isConnected);
    public final LiveData<Boolean> bleReady = createVideoReady();
    public final LiveData<Boolean> bleReadyInverted = Transformations.map(bleReady, isConnected -> isConnected);
    public final LiveData<Boolean> paramsReady = createVideoReady();
    public final LiveData<Boolean> paramsReadyInverted = Transformations.map(paramsReady, isConnected -> isConnected);
    public final LiveData<Boolean> cameraReady = createVideoReady();
    public final LiveData<Boolean> cameraReadyInverted = Transformations.map(cameraReady, isConnected -> isConnected);
    public final LiveData<Boolean> sensorReady = createVideoReady();
    public final LiveData<Boolean> sensorReadyInverted = Transformations.map(sensorReady, isConnected -> isConnected);

    /**
     * videoReady, fetchReady and liveReady are three mediators over the same control LiveData, and
     * each emits cameraState.isCtrl().
     */
    public final LiveData<Boolean> videoReady = createLiveReady();
    public final LiveData<Boolean> videoReadyInverted = Transformations.map(videoReady, isUseCaseActive -> isUseCaseActive);
    public final LiveData<Boolean> fetchReady = createLiveReady();
    public final LiveData<Boolean> fetchReadyInverted = Transformations.map(fetchReady, isConnected -> isConnected);
    public final LiveData<Boolean> liveReady = createLiveReady();
    public final LiveData<Boolean> liveReadyInverted = Transformations.map(liveReady, isLiveEnabled -> isLiveEnabled);
    public final LiveData<Boolean> networkConnected = LiveDataUtil.keepAlive(networkState.getSdcardOpenedLiveData());
    public final LiveData<SynState> synStateLive = LiveDataUtil.keepAlive(synStatus.getCameraStateLive());
    /**
     * BooleanCastFunction and PairCastFunction only cast, so these pass the restriction LiveData
     * through as typed values.
     */
    public final LiveData<Boolean> deviceOnline = LiveDataTransforms.map(bleStatus.getRestrictLiveData(), new BooleanCastFunction());
    public final LiveData<Pair<Boolean, Boolean>> pairState = LiveDataTransforms.map(bleStatus.getRestrictResultLiveData(), new PairCastFunction());
    // The camera screen's names for the three above: the camera's parameter sync, the device's
    // activation check and the regional restriction check (passed, and whether the network is to
    // blame).
    public final LiveData<SynState> paramSynState = synStateLive;
    public final LiveData<Boolean> activationState = deviceOnline;
    public final LiveData<Pair<Boolean, Boolean>> restrictAreaState = pairState;
    /**
     * Recomputed when any of the five parameter LiveData changes; hasParamsText reads the current
     * values, not the emitted one.
     */
    public final LiveData<Boolean> paramsNotEmpty = combineSources(this::hasParamsText, paramsState.getEvLiveData(), paramsState.getIsoLiveData(), paramsState.getWhiteBalanceLiveData(), paramsState.getApertureLiveData(), paramsState.getShutterLiveData());
    /**
     * True only when parameter control is enabled and USB is available, as computed by
     * isVideoReady.
     */
    public final LiveData<Boolean> cameraAllowed = combineSources(this::isVideoReady, synStatus.getControlEnabledLive(), cameraState.getUsbAvailableLiveData());
    public final LiveData<Boolean> mediaEnabled = combineSources(this::isMediaReady, mediaState.getCameraInfoLiveData(), synStatus.ptzItemsLive);
    /**
     * distinctUntilChanged drops repeats, so observers hear only real flips; for example true,
     * true, false yields true, false.
     */
    public final LiveData<Boolean> mediaAvailableChanged = Transformations.distinctUntilChanged(mediaEnabled);
    /**
     * These three are assigned in the constructor because their suppliers read deviceReady,
     * featureEnabled and the Inverted fields. The field initializers have already created those by
     * then.
     */
    public final LiveData<Boolean> readyAndEnabled;
    public final LiveData<Boolean> videoAvailable;
    public final LiveData<Boolean> bothReady;

    /**
     * Stays null until bindConnection is first called, so observers must wait for that call.
     */
    public LiveData<Boolean> connectionReady;
    /**
     * A viewer's request for control of the camera (code 0: a new request). Cleared once this side
     * has answered it.
     */
    public final MutableLiveData<ViewerRequest> viewerRequest = new MutableLiveData<>();
    public final Control control = new Control();
    public final Sync sync = new Sync();
    public final Device device = new Device();

    public static class ViewerRequest {
        public final int code;
        public final String name;

        public ViewerRequest(int code, String name) {
            this.code = code;
            this.name = name;
        }

        public int getCode() {
            return code;
        }
    }

    /** This side's control of the camera, its parameters, the video transmission and a viewer's request. */
    public final class Control {
        public LiveData<Boolean> getControlData() {
            return cameraState.getCtrlLiveData();
        }

        public boolean hasControl() {
            return cameraState.isCtrl();
        }

        public LiveData<SynState> getParamsData() {
            return synStatus.getCameraStateLive();
        }

        public boolean hasParams() {
            return synStatus.hasCameraParams();
        }

        public LiveData<Boolean> getVtData() {
            return cameraState.getUsbAvailableLiveData();
        }

        public boolean hasVt() {
            return cameraState.isUsbAvailable();
        }

        public LiveData<ViewerRequest> getRequestData() {
            return viewerRequest;
        }

        /**
         * Returns an empty string when no request is pending; otherwise returns the stored name.
         */
        public String getRequesterName() {
            ViewerRequest request = viewerRequest.getValue();
            return request == null ? "" : request.name;
        }

        /**
         * Accepting and refusing both do the same thing here: they clear the pending request,
         * which notifies observers of viewerRequest.
         */
        public void acceptRequest() {
            LiveDataUtils.setValue(viewerRequest, null);
        }

        public void refuseRequest() {
            LiveDataUtils.setValue(viewerRequest, null);
        }
    }

    /** The parameter sync between the camera and the gimbal, and the camera's Wi-Fi through the gimbal. */
    public final class Sync {
        public boolean isEnabled() {
            return synStatus.isControlEnabled();
        }

        public LiveData<SynState> getSyncData() {
            return synStatus.getCameraStateLive();
        }

        /**
         * Wi-Fi sync through the gimbal is offered only when bleStatus reports a connection.
         */
        public boolean canSyncWifi() {
            return bleStatus.isConnected();
        }

        public void syncWifi() {
            DeviceManager.getInstance().connectWifiWithBle();
        }
    }

    /** The gimbal's link, as the camera screens see it. */
    public final class Device {
        /**
         * Both fields are read once, when the Device object is built together with the enclosing
         * ViewModel.
         */
        public final LiveData<SynState> synStateData = synStatus.getCameraStateLive();
        public final LiveData<?> bleStateData = bleStatus.getWorkingModeLiveData();

        public boolean isConnected() {
            return bleStatus.isConnected();
        }
    }

    public CameraStateViewModel() {
        // Yields featureEnabled's value only when deviceReady is true and featureEnabled is
        // non-null. For example, ready true with enabled false gives false, and ready null gives
        // false.
        this.readyAndEnabled = this.combineSources(() -> {
            Boolean ready = this.deviceReady.getValue();
            Boolean enabled = this.featureEnabled.getValue();
            if (ready != null && ready && enabled != null) {
                return enabled;
            }
            return false;
        }, this.deviceReady, this.featureEnabled);
        // True when either the video flag or the fetch flag is true. bothReady then adds the Wi-Fi
        // flag, so it must be built after videoAvailable.
        this.videoAvailable = this.combineSources(this::hasAnyVideoReady, this.videoReadyInverted, this.fetchReadyInverted);
        this.bothReady = this.combineSources(this::isBothReady, this.videoAvailable, this.wifiReadyInverted);
    }

    public final boolean isMediaAvailable() {
        return this.isTrue(this.mediaEnabled.getValue());
    }

    /**
     * Same result as isBleReady: the working mode reports connected and this side has control.
     */
    public boolean isLinked() {
        return this.isBleReady();
    }

    /**
     * Reads the mediators' last values, so it stays false while either one has no observer yet and
     * still holds null.
     */
    public final boolean isBothReady() {
        return this.isTrue(this.videoAvailable.getValue()) && this.isTrue(this.wifiReadyInverted.getValue());
    }

    public final boolean isVideoReady() {
        return this.synStatus.isControlEnabled() && this.cameraState.isUsbAvailable();
    }

    /**
     * A null value counts as false, through isTrue.
     */
    public final boolean hasAnyVideoReady() {
        return this.isTrue(this.videoReadyInverted.getValue()) || this.isTrue(this.fetchReadyInverted.getValue());
    }

    public boolean isTrue(Boolean value) {
        return value != null && value;
    }

    /**
     * The options depend on the camera's current raw mode, so one parameter type can yield
     * different lists in different modes.
     */
    public List<String> getSupportedValues(CameraParamType type) {
        String mode = paramsState.getCameraModeRaw();
        return synStatus.getParamOptions(type, mode);
    }

    /**
     * Each call returns a new mediator, and cameraState.isCtrl() is reread on every change instead
     * of using the emitted value.
     */
    public final LiveData<Boolean> createLiveReady() {
        return this.combineSources(cameraState::isCtrl, cameraState.getCtrlLiveData());
    }

    /**
     * Recomputes isWifiReady whenever the control LiveData or bleStatus's connected LiveData
     * changes.
     */
    public final LiveData<Boolean> createVideoReady() {
        return this.combineSources(this::isWifiReady, cameraState.getCtrlLiveData(), bleStatus.connectedData);
    }

    /**
     * With no sources the mediator never emits and keeps a null value. It updates only while the
     * result has an active observer, because MediatorLiveData listens to its sources only then.
     */
    public final <O> LiveData<O> combineSources(Supplier<O> computation, LiveData<?> ... liveData) {
        MediatorLiveData<O> result = new MediatorLiveData<O>();
        this.addSupplierSources(result, computation, liveData);
        return result;
    }

    /**
     * Needs both control and the bleStatus connection; if either is false the result is false.
     */
    public boolean isWifiReady() {
        return cameraState.isCtrl() && bleStatus.isConnected();
    }

    /**
     * The five values are joined into one string, so a single non-empty value makes this true. A
     * null value becomes the text null under Java string concatenation and also counts as text.
     */
    public final boolean hasParamsText() {
        String text = paramsState.getApertureValue() + paramsState.getEvValue() + paramsState.getIsoValue() + paramsState.getShutterValue() + paramsState.getWhiteBalanceValue();
        return !TextUtils.isEmpty(text);
    }

    /**
     * Builds connectionReady on the first call only, so later calls leave it bound to the first
     * wifiUseCase. Its supplier reads wifiUseCase.isWifiConnected() and reruns when any of the
     * five sources changes.
     */
    public void bindConnection(WifiStateObserver bleUseCase, WifiConnectedUseCase wifiUseCase) {
        if (connectionReady == null) {
            this.connectionReady = this.combineSources(() -> this.shouldEnableWifi(wifiUseCase.isWifiConnected()), wifiUseCase.getConnectedLiveData(), cameraState.getUsbAvailableLiveData(), synStatus.getControlEnabledLive(), cameraState.getCameraUsbLiveData(), cameraState.getCtrlLiveData());
        }
    }

    public boolean isBleReady() {
        return this.bleStatus.isWorkingModeConnected() && this.cameraState.isCtrl();
    }

    /**
     * Needs a non-empty camera name from mediaState and a non-null getPtzItems() result from
     * synStatus.
     */
    public final boolean isMediaReady() {
        return !TextUtils.isEmpty(mediaState.getCameraName()) && synStatus.getPtzItems() != null;
    }

    /**
     * Flips the stored rocker-cam setting and writes it back, so a stored true becomes false. It
     * then pushes the new value to featureEnabled so readyAndEnabled recomputes.
     */
    public void toggleFeature() {
        final SettingsPreferences settings = SettingsPreferences.Holder.INSTANCE;
        boolean isRockerCam = !settings.isRockerCam();
        settings.setRockerCam(isRockerCam);
        LiveDataUtils.setValue(featureEnabled, isRockerCam);
    }

    /**
     * Not connected gives true, and connected with isCameraUsb false also gives true. Only
     * connected with isCameraUsb true depends on the rest: control enabled with USB unavailable
     * gives true, while USB available gives false.
     */
    public final boolean shouldEnableWifi(boolean connected) {
        if (connected) {
            boolean canNotSet = synStatus.isControlEnabled() && !cameraState.isUsbAvailable();
            if (!cameraState.isCameraUsb()) {
                return true;
            }
            return canNotSet;
        } else {
            return true;
        }
    }

    @Override
    public void onCleared() {
        // Calls super first, then run() on each of the eight helpers built above.
        super.onCleared();
        this.bleStatus.run();
        this.cameraInfo.run();
        this.paramsState.run();
        this.networkState.run();
        this.cameraState.run();
        this.mediaState.run();
        this.synStatus.run();
        this.settingsStore.run();
    }

    public final <O> void addSupplierSources(MediatorLiveData<O> result, Supplier<O> computation, LiveData<?> ... liveData) {
        if (liveData != null) {
            for (LiveData<?> item : liveData) {
                // The emitted value o is ignored. Each change reruns computation and sets its
                // result, so all sources share one recompute.
                result.addSource(item, o -> LiveDataUtils.setValue(result, computation.get()));
            }
        }
    }
}
