/*
 * Holds the Wi-Fi connection use cases for a screen. bleState mirrors WifiStateObserver's
 * connected state from construction. connectedState stays empty until startConnect creates the
 * WifiConnectedUseCase and forwards its connected values. onCleared calls run() on both use cases.
 */
package com.dorratec.zyplay.app.cam.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.dorratec.zyplay.app.cam.logic.connect.WifiConnectedUseCase;

import wificonnect.WifiStateObserver;

import livedata.LiveDataUtils;

import app.muxer.Logger;

import app.viewmodel.util.LiveDataUtil;

public class WifiConnectionViewModel extends AndroidViewModel {
    public static final String TAG = "WifiViewModel";

    public final WifiStateObserver bleUseCase = new WifiStateObserver();
    public WifiConnectedUseCase connectUseCase;

    public final LiveData<Boolean> bleState = LiveDataUtil.keepAlive(bleUseCase.getConnectedState());
    public final MediatorLiveData<Boolean> connectedState = new MediatorLiveData<>();

    public WifiConnectionViewModel(@NonNull Application application) {
        super(application);
    }

    public void startConnect(boolean firstConnectWithBle, boolean canChangeStabilizer) {
        Logger.log(TAG, "create WifiViewModel, firstConnectWithBle: " + firstConnectWithBle + " canChangeStabilizer:" + canChangeStabilizer);
        // Only the first call builds the use case; later calls just log, and their flags are
        // ignored.
        if (connectUseCase == null) {
            connectUseCase = new WifiConnectedUseCase(getApplication(), firstConnectWithBle, canChangeStabilizer);
            // Forwards each connected value unchanged into connectedState.
            connectedState.addSource(LiveDataUtil.keepAlive(connectUseCase.connectedLiveData), connected -> LiveDataUtils.setValue(connectedState, connected));
        }
    }

    @Override
    public void onCleared() {
        super.onCleared();
        this.bleUseCase.run();
        // The null check is needed because the use case exists only after startConnect.
        if (this.connectUseCase != null) {
            this.connectUseCase.run();
        }
    }
}
