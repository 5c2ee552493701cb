package com.dorratec.zyplay.app.cam.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dorratec.zyplay.app.cam.logic.connect.WifiConnectedUseCase;
import com.dorratec.zyplay.app.camera.CameraUtils;

import app.camera.usecase.CameraSdcardUseCase;
import app.camera.usecase.DeviceConnectionUseCase;

/**
 * The three links the camera album and player watch: the camera's Wi-Fi, the camera on the
 * gimbal's USB, and the camera's SD card, built the way CameraStateViewModel builds them.
 */
public class ConnectionStatusViewModel extends ViewModel {
    public final DeviceConnectionUseCase deviceState = new DeviceConnectionUseCase(CameraUtils.isControllable());
    public final CameraSdcardUseCase sdcardState = new CameraSdcardUseCase(CameraUtils.isControllable(), deviceState.getCameraUsbLiveData());
    /** Answers false while no Wi-Fi connection use case is running. */
    public final MutableLiveData<Boolean> noWifi = new MutableLiveData<>(false);

    public LiveData<Boolean> getWifiConnected() {
        WifiConnectedUseCase useCase = WifiConnectedUseCase.instance == null ? null : WifiConnectedUseCase.instance.get();
        return useCase == null ? noWifi : useCase.getConnectedLiveData();
    }

    public LiveData<Boolean> getUsbCameraConnected() {
        return deviceState.getCameraUsbLiveData();
    }

    public LiveData<Boolean> getSdcardOpened() {
        return sdcardState.getSdcardOpenedLiveData();
    }
}
