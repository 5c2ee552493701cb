/*
 * Keeps a BLE connection use case and, once connect is called, a wifi connection use case whose
 * connected state is mirrored into wifiStatus. wifiStatus has no source and no value until connect
 * creates the use case; onCleared disposes the BLE use case and runs the wifi one if it was made.
 */
package com.dorratec.zyplay.app.cam.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import camera.LiveDataCompat;

import com.dorratec.zyplay.app.cam.logic.connect.WifiConnectedUseCase;

import app.connection.DeviceConnectionState;

import livedata.LiveDataUtils;

import app.muxer.Logger;

public class WifiViewModel extends AndroidViewModel {
    public final DeviceConnectionState bleUseCase = new DeviceConnectionState();
    public WifiConnectedUseCase wifiUseCase;

    public WifiViewModel(@NonNull Application application) {
        super(application);
    }

    public final LiveData<Boolean> bleConnected = LiveDataCompat.retainLiveData(bleUseCase.getConnectedState());

    /**
     * Mediator with the wifi use case's connected LiveData as its only source, added in connect.
     */
    public final MediatorLiveData<Boolean> wifiStatus = new MediatorLiveData<>();


    public static final String TAG = "WifiViewModel";

    private void postWifiStatus(Boolean status) {
        LiveDataUtils.setValue(wifiStatus, status);
    }

    public void connect(boolean firstConnectWithBle, boolean canChangeStabilizer) {
        Logger.log(TAG, "create WifiViewModel, firstConnectWithBle: " + firstConnectWithBle + " canChangeStabilizer:" + canChangeStabilizer);
        // The guard makes connect effective once; later calls still log but ignore their flags.
        if (wifiUseCase == null) {
            wifiUseCase = new WifiConnectedUseCase(getApplication(),firstConnectWithBle, canChangeStabilizer);
            LiveData<Boolean> observer = LiveDataCompat.retainLiveData(wifiUseCase.getConnectedLiveData());
            // Forwards each connected value unchanged into wifiStatus.
            wifiStatus.addSource(observer, status -> WifiViewModel.this.postWifiStatus(status));
        }
    }

    @Override
    public void onCleared() {
        super.onCleared();
        bleUseCase.dispose();
        // wifiUseCase is null if connect was never called, so it is only run after being created.
        if (wifiUseCase != null) {
            wifiUseCase.run();
        }
    }
}
