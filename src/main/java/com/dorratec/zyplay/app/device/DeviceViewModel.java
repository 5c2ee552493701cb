/*
 * Holds state shared between the device screen and its presenter. Camera UI choices posted through
 * postCamera reach the fragment, which passes each one to the presenter; restriction states set
 * here are shown by the fragment as dialogs and then reset to NONE. mapDevicePair turns a LiveData
 * of Resource-wrapped device and firmware pairs into a LiveData of the pair alone.
 */
package com.dorratec.zyplay.app.device;

import android.util.Pair;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.dorratec.device.data.local.entity.DeviceInfo;
import com.dorratec.device.data.local.entity.FirmwareInfo;

import livedata.LiveDataUtils;
import livedata.SingleLiveData;

import data.resource.Resource;

public class DeviceViewModel extends ViewModel {
    public SingleLiveData<CameraUI> cameraState = new SingleLiveData<>();
    // 限制状态
    public final MutableLiveData<RestrictionState> restrictionState = new MutableLiveData<>();

    public LiveData<CameraUI> getCameraState() {
        return cameraState;
    }

    public final LiveData<Pair<DeviceInfo, FirmwareInfo>> mapDevicePair(LiveData<Resource<Pair<DeviceInfo, FirmwareInfo>>> data) {
        // Each Resource emission is mapped to its data field, so its status is dropped and
        // observers receive only the pair.
        return Transformations.map(data, input -> input.data);
    }

    public void postCamera(CameraUI ui) {
        // postValue may be called from any thread; observers receive the value on the main thread,
        // and if several posts happen before dispatch only the last is delivered.
        cameraState.postValue(ui);
    }

    public void setRestrictionState(RestrictionState state){
        LiveDataUtils.setValueSafely(restrictionState, state);
    }

    public enum OperationStatus {
        // 未知
        OPERATION_STATUS_NONE,
        // 激活
        OPERATION_STATUS_ACTIVE,
        // 强制固件升级
        OPERATION_STATUS_FORCE_UPDATE,
        // 网络错误
        OPERATION_STATUS_RESTRICTIONS_NET_ERROR,
        OPERATION_STATUS_RESTRICTIONS_NO_ERROR,
        // 正常使用
        OPERATION_STATUS_NORMAL;
    }

    public enum RestrictionState {
        // 正常
        RESTRICTION_STATE_NONE,
        // 网络问题
        RESTRICTION_STATE_NET_ERROR,
        // 有限制
        RESTRICTION_STATE_RESTRICTION;
    }

    public enum Status {
        RUNNING,
        SUCCESS_OK,
        SUCCESS_EMPTY,
        FAILED,
        NET_ERROR;//网络错误
    }
}
