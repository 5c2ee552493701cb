/*
 * Exposes device readiness as LiveData flags derived from camera use cases, each built with
 * CameraUtils.isControllable(). Most flags come from combineLiveData, a MediatorLiveData that
 * reruns a supplier whenever any source emits; the supplier reads current state from the use cases
 * and passes the result to LiveDataHelper.setIfChanged. Some flags chain: the syn flags feed
 * hOrJReadyLive, which together with wifiLive2Bool feeds cameraReadyLive. connectionReady stays
 * null until initConnection is called, and onCleared releases all eight use cases held here.
 */
package com.dorratec.zyplay.app.cam.viewmodel;

import android.text.TextUtils;
import android.util.Pair;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import ble.BleUseCase;

import app.viewmodel.CamEventViewModel;
import app.viewmodel.WorkingModeViewModel;

import com.dorratec.zyplay.app.cam.data.CamEvent;
import com.dorratec.zyplay.app.cam.logic.ccs.params.CameraParamType;
import com.dorratec.zyplay.app.cam.logic.ccs.params.SynState;
import com.dorratec.zyplay.app.cam.logic.connect.WifiConnectedUseCase;
import com.dorratec.zyplay.app.camera.CameraUtils;

import hotspot.HotspotStatusWrapper;

import java.util.function.Supplier;

import java.util.List;

import app.livedata2.LiveDataHelper;
import app.livedata2.LiveDataTransforms;
import camera2.LiveDataUtil;
import app.camera.CameraPreferences;
import app.camera.state.BoxWorkingModeUseCase;
import app.camera.state.CameraConnectionUseCase;
import app.camera.state.CameraParamsUseCase;
import app.camera.state.CameraSdcardUseCase;
import usecase.StabilizerInfoUseCase;
import app.camera.state.SynParamUseCase;

public class DeviceStateViewModel extends ViewModel {
    public final BoxWorkingModeUseCase bleService = new BoxWorkingModeUseCase(CameraUtils.isControllable());
    public final CamEventViewModel bleCallbacks = new CamEventViewModel();
    public final CameraConnectionUseCase wifiService = new CameraConnectionUseCase(CameraUtils.isControllable());
    public final CameraParamsUseCase deviceInfo = new CameraParamsUseCase(CameraUtils.isControllable());
    /**
     * wifiService must be declared above this line because its USB camera state is read here.
     * Field initializers run top to bottom, and the same holds for stabilizerStatus and for every
     * LiveData field below that reads a use case.
     */
    public final CameraSdcardUseCase cameraStatus = new CameraSdcardUseCase(CameraUtils.isControllable(),
            wifiService.getUsbCameraState());

    public final StabilizerInfoUseCase stabilizerStatus = new StabilizerInfoUseCase(CameraUtils.isControllable(),
            wifiService.getUsbConnectedState());
    public final SynParamUseCase synState = new SynParamUseCase(CameraUtils.isControllable());
    public final WorkingModeViewModel wifiCallbacks = new WorkingModeViewModel(CameraUtils.isControllable());

    public LiveData<CamEvent> camEventLive = LiveDataUtil.retainLiveData(bleCallbacks.getCamEventData());
    public LiveData<Boolean> connectionReady;
    public final LiveData<Boolean> alwaysTrue = new MutableLiveData<>(Boolean.TRUE);
    public final LiveData<Boolean> alwaysToggled = Transformations.map(alwaysTrue, new BooleanCastFunction());
    /**
     * createWifiLiveData reads wifiService and bleService, so this field must stay below both. It
     * is true when the camera is in control mode and the box is not in host mode.
     */
    public final LiveData<Boolean> wifiLive = createWifiLiveData();
    /**
     * Seeded from the stored preference; toggleWifiData writes the preference and this LiveData
     * together so that they stay in step.
     */
    public final MutableLiveData<Boolean> rockerCamLive =
            new MutableLiveData<>(CameraPreferences.Companion.getInstance().isRockerCam());
    public final LiveData<Pair<Boolean, Boolean>> restrictStateLive = LiveDataTransforms.map(bleService.getRestrictState(), new PairCastFunction());

    /**
     * True only when wifiLive and rockerCamLive both hold true; a null value, as happens before
     * either has emitted, counts as false.
     */
    public final LiveData<Boolean> connectedAndEnabledLive = combineLiveData(
            this::isConnectedAndEnabled,
            wifiLive, rockerCamLive);


    /**
     * Each createWifiLiveData call builds a separate mediator with its own sources, so wifiLive2
     * to wifiLive6 are independent copies of the same flag; wifiLive2Bool feeds cameraReadyLive.
     */
    public final LiveData<Boolean> wifiLive2 = createWifiLiveData();
    public final LiveData<Boolean> wifiLive2Bool = Transformations.map(wifiLive2, new BooleanCastFunction());
    public final LiveData<Boolean> wifiLive3 = createWifiLiveData();
    public final LiveData<Boolean> wifiLive3Bool = Transformations.map(wifiLive3, new BooleanCastFunction());
    public final LiveData<Boolean> wifiLive4 = createWifiLiveData();
    public final LiveData<Boolean> wifiLive4Bool = Transformations.map(wifiLive4, new BooleanCastFunction());
    public final LiveData<Boolean> wifiLive5 = createWifiLiveData();
    public final LiveData<Boolean> wifiLive5Bool = Transformations.map(wifiLive5, new BooleanCastFunction());
    public final LiveData<Boolean> wifiLive6 = createWifiLiveData();
    public final LiveData<Boolean> wifiLive6Bool = Transformations.map(wifiLive6, new BooleanCastFunction());
    public final LiveData<Boolean> synLive = createSynLiveData();
    public final LiveData<Boolean> synLiveBool = Transformations.map(synLive, new BooleanCastFunction());
    public final LiveData<Boolean> synLive2 = createSynLiveData();
    public final LiveData<Boolean> synLive2Bool = Transformations.map(synLive2, new BooleanCastFunction());
    public final LiveData<Boolean> synLive3 = createSynLiveData();
    public final LiveData<Boolean> synLive3Bool = Transformations.map(synLive3, new BooleanCastFunction());
    /**
     * The supplier reads synLiveBool and synLive2Bool through getValue. Because they are also its
     * sources, they are observed and kept current whenever this mediator is active.
     */
    public final LiveData<Boolean> hOrJReadyLive = combineLiveData(
            this::isHOrJReady,
            synLiveBool, synLive2Bool);
    /**
     * True only when hOrJReadyLive and wifiLive2Bool are both true, so it depends on control mode
     * and host mode through two chained mediators.
     */
    public final LiveData<Boolean> cameraReadyLive = combineLiveData(
            this::isCameraReady,
            hOrJReadyLive, wifiLive2Bool);

    /**
     * Recomputed whenever any of the five exposure values changes.
     */
    public final LiveData<Boolean> hasConnectionInfoLive = combineLiveData(this::hasConnectionInfo,
            deviceInfo.getEvLiveData(), deviceInfo.getIsoLiveData(), deviceInfo.getWhiteBalanceLiveData(),
            deviceInfo.getApertureLiveData(), deviceInfo.getShutterLiveData());

    public final LiveData<Boolean> bleReadyLive = combineLiveData(this::isBleReady,
            synState.getConnectedLiveData(), wifiService.getUsbConnectedState());

    public final LiveData<Boolean> stabilizerReadyLive = combineLiveData(this::isStabilizerReady,
            stabilizerStatus.getInfoLiveData(), synState.ptzQualityLiveData);

    public LiveData<HotspotStatusWrapper> hotspotStatusLive = LiveDataTransforms.map(wifiService.getDeviceInfoState(), new DeviceStateCaster());
    public final LiveData<Boolean> sdcardOpenLive = LiveDataUtil.retainLiveData(cameraStatus.getSdcardOpenState());
    public final LiveData<SynState> synStateLive2 = LiveDataUtil.retainLiveData(synState.getStateLiveData());
    public final LiveData<Boolean> normalStateLive = LiveDataTransforms.map(bleService.getNormalState(), new BooleanCastFunction());

    /**
     * Emits only when stabilizer readiness actually flips; for example, true, true, false passes
     * on true and then false.
     */
    public final LiveData<Boolean> stabilizerReadyChanged = Transformations.distinctUntilChanged(stabilizerReadyLive);

    private Boolean isConnectedAndEnabled() {
        Boolean enabled = wifiLive.getValue();
        Boolean connected = rockerCamLive.getValue();
        return enabled != null && enabled && connected != null && connected;
    }

    public final boolean isBleReady() {
        return synState.isConnected() && wifiService.isUsbConnected();
    }

    /**
     * Builds connectionReady once and ignores any later call, so the supplier keeps checking the
     * WifiConnectedUseCase passed on the first call. Until this runs, connectionReady is null.
     */
    public void initConnection(BleUseCase bleUseCase, WifiConnectedUseCase wifiUseCase) {
        if (connectionReady == null) {
            connectionReady = combineLiveData(() -> checkWifi(wifiUseCase),
                    wifiUseCase.getConnectedData(),
                    wifiService.getUsbConnectedState(),
                    synState.getConnectedLiveData(),
                    wifiService.getUsbCameraState(),
                    wifiService.getCtrlModeState());
        }
    }

    /**
     * Options for a parameter depend on the current camera mode, so the same key can give
     * different lists after a mode change.
     */
    public List<String> getParamOptions(CameraParamType key) {
        final String cameraMode = deviceInfo.getCameraModeValue();
        return synState.getParamValues(key, cameraMode);
    }

    public final LiveData<Boolean> createSynLiveData() {
        return combineLiveData(wifiService::isCtrlMode, wifiService.getCtrlModeState());
    }

    public final LiveData<Boolean> createWifiLiveData() {
        return combineLiveData(this::isWifiReady, wifiService.getCtrlModeState(),
                bleService.isNotHostState);
    }

    public final boolean isStabilizerReady() {
        // Needs both a non-empty stabilizer name and non-null PTZ qualities, matching the two
        // sources of stabilizerReadyLive.
        return !TextUtils.isEmpty(stabilizerStatus.getInfoName()) && synState.getPtzQualities() != null;
    }

    public boolean isWifiReady() {
        return wifiService.isCtrlMode() && bleService.isNotHostMode();
    }

    public final boolean isStabilizerOn() {
        return isTrue(stabilizerReadyLive.getValue());
    }

    /**
     * Concatenates the five current values and reports whether the joined text is non-empty. If
     * all five are empty strings the result is false, while a single non-empty value such as an
     * ISO makes it true.
     */
    public final boolean hasConnectionInfo() {
        StringBuilder builder = new StringBuilder();
        builder.append(deviceInfo.getApertureValue());
        builder.append(deviceInfo.getEvValue());
        builder.append(deviceInfo.getIsoValue());
        builder.append(deviceInfo.getShutterValue());
        builder.append(deviceInfo.getWhiteBalanceValue());
        return !TextUtils.isEmpty(builder.toString());
    }

    /**
     * Flips the stored preference first, then pushes the new value to rockerCamLive, which drives
     * a recompute of connectedAndEnabledLive while that mediator is active.
     */
    public void toggleWifiData() {
        boolean next = !CameraPreferences.Companion.getInstance().isRockerCam();
        CameraPreferences.Companion.getInstance().setRockerCam(next);
        LiveDataHelper.setIfChanged(rockerCamLive, next);
    }


    public boolean isBleOnly() {
        return isUsbReady();
    }

    public final boolean isHOrJReady() {
        return isTrue(synLiveBool.getValue()) || isTrue(synLive2Bool.getValue());
    }

    /**
     * Returns true when Wi-Fi is not connected, or when it is connected but no USB camera is
     * attached. Otherwise it requires syn connected and USB not connected; for example, wifi true,
     * USB camera true, syn true and USB true gives false.
     */
    public final boolean isWifiAvailable(boolean wifiConnected) {
        boolean available = true;
        if (wifiConnected) {
            boolean synReady = synState.isConnected() && !wifiService.isUsbConnected();
            if (wifiService.isUsbCameraConnected()) {
                available = synReady;
            }
        }
        return available;
    }

    /**
     * Supplier for connectionReady; it reads the current Wi-Fi connection from the use case rather
     * than any value emitted by a source.
     */
    private Boolean checkWifi(WifiConnectedUseCase wifiUseCase) {
        return isWifiAvailable(wifiUseCase.isWifiConnected());
    }

    public boolean isUsbReady() {
        return bleService.hasWorkingMode() && wifiService.isCtrlMode();
    }

    public final boolean isCameraReady() {
        return this.isTrue(this.hOrJReadyLive.getValue()) &&
                this.isTrue(this.wifiLive2Bool.getValue());
    }

    /**
     * Null-safe unboxing for mediator values that have not emitted yet.
     */
    public boolean isTrue(Boolean value) {
        return value != null && value;
    }

    @Override
    public void onCleared() {
        super.onCleared();
        bleService.release();
        bleCallbacks.release();
        deviceInfo.release();
        cameraStatus.release();
        wifiService.release();
        stabilizerStatus.release();
        synState.release();
        wifiCallbacks.release();
    }

    /**
     * The returned mediator has no value until a source emits while it is active, so getValue
     * returns null before that; readers therefore guard with isTrue.
     */
    public final <O> LiveData<O> combineLiveData(Supplier<O> supplier, LiveData<?>... observables) {
        MediatorLiveData<O> liveData = new MediatorLiveData<>();
        bindSources(liveData, supplier, observables);
        return liveData;
    }

    // Recomputes the combined value whenever any of the sources changes.
    public final <O> void bindSources(final MediatorLiveData<O> liveData, final Supplier<O> supplier,
                                      final LiveData<?>... observables) {
        // A null source array gives a mediator with no sources, which never emits.
        if (observables == null) {
            return;
        }
        for (LiveData<?> observable : observables) {
            // MediatorLiveData rejects a source already added with a different observer, and each
            // lambda here is a new observer, so passing the same LiveData twice throws
            // IllegalArgumentException. The emitted value o is ignored, so the supplier must read
            // current state itself.
            liveData.addSource(observable, (o) -> {
                LiveDataHelper.setIfChanged(liveData, supplier.get());
            });
        }
    }
}
