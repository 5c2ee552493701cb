package com.dorratec.zyplay.app.me.mydevice;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dorratec.net.BaseEntity;
import com.dorratec.protocol.constants.Model;
import com.dorratec.zyplay.app.api.AppApi;
import com.dorratec.zyplay.app.me.mydevice.data.BindDeviceInfo;
import com.dorratec.zyplay.app.me.mydevice.data.BindDeviceInfoEntity;
import com.dorratec.zyplay.app.me.mydevice.data.BindDeviceInfoList;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import account.AccountRepository;
import app.device.rx.DeviceInfo2;
import app.device.rx.FirmwareVersion;
import com.dorratec.device.connection.TimeoutStateCheck;
import app.net.ApiCallback;

/**
 * The "My devices" screens' state (MyDeviceActivity with DeviceListFragment and
 * DeviceDetailFragment, shared through the activity): the user's bound devices (device/bind/list),
 * the selected one (deviceInfo, its detail from device/info), and the outcome of each bind or
 * unbind as a BindOperateState that the screens turn into toasts.
 * The answers come on the network's callback thread, so they are posted to the LiveData.
 * The connected device's side: bindConnectedDevice reads its info and selects it for the bind.
 */
public class DeviceBindViewModel extends ViewModel {

    /** The device list's loading state. */
    public enum Status {
        RUNNING, SUCCESS_OK, SUCCESS_EMPTY, NET_ERROR, FAILED
    }

    /** The outcome of a bind or unbind, START while it runs. */
    public enum BindOperateState {
        BIND_OPERATE_STATE_START,
        BIND_OPERATE_STATE_BIND_SUCCESS,
        BIND_OPERATE_STATE_BIND_FAIL,
        BIND_OPERATE_STATE_DEVICE_ERROR,
        BIND_OPERATE_STATE_ALREADY_BIND,
        BIND_OPERATE_STATE_BIND_OTHERS,
        BIND_OPERATE_STATE_UNBIND_SUCCESS,
        BIND_OPERATE_STATE_UNBIND_FAIL,
        BIND_OPERATE_STATE_NOT_BIND,
        BIND_OPERATE_STATE_FORCE_UPDATE,
        BIND_OPERATE_STATE_ACTIVATION
    }

    public final MutableLiveData<Status> status = new MutableLiveData<>();
    public final MutableLiveData<List<BindDeviceInfo>> deviceList = new MutableLiveData<>();
    /** The selected device, shown by the detail screen. */
    public final MutableLiveData<BindDeviceInfo> deviceInfo = new MutableLiveData<>();
    /** The same selected device, under the name the detail screen's binding reads. */
    public final MutableLiveData<BindDeviceInfo> mOperationDeviceInfo = deviceInfo;
    /** The device connected now, as the server knows it; null while none is connected. */
    public final MutableLiveData<BindDeviceInfo> connectedDevice = new MutableLiveData<>();
    public final MutableLiveData<Boolean> mIsDeviceConnected = new MutableLiveData<>(false);
    public final MutableLiveData<BindDeviceInfo> mRecentConnectedDeviceInfo = new MutableLiveData<>();
    private final MutableLiveData<BindOperateState> bindOperateState = new MutableLiveData<>();
    /** The last bind or unbind, repeated by retry(). */
    private Runnable lastOperation;

    /** Starts the screens afresh: no selection, no pending outcome. */
    public void init() {
        deviceInfo.setValue(null);
        lastOperation = null;
    }

    private static String token() {
        return AccountRepository.getInstance().getToken2();
    }

    public void loadBindDevices() {
        status.setValue(Status.RUNNING);
        AppApi.INSTANCE.getBindDeviceInfoList(token()).enqueue(new ApiCallback<BindDeviceInfoList>() {
            @Override
            public void onSuccess(BindDeviceInfoList result) {
                List<BindDeviceInfo> list = result.getList() == null ? new ArrayList<>() : result.getList();
                deviceList.postValue(list);
                status.postValue(list.isEmpty() ? Status.SUCCESS_EMPTY : Status.SUCCESS_OK);
            }

            @Override
            public void onError(Throwable throwable, int code, String message) {
                status.postValue(code == CODE_FAILURE ? Status.NET_ERROR : Status.FAILED);
            }
        });
    }

    public BindDeviceInfo getSelectedDevice() {
        return deviceInfo.getValue();
    }

    public void setSelectedDevice(BindDeviceInfo info) {
        deviceInfo.setValue(info);
    }

    public BindDeviceInfo getBindDeviceInfo() {
        return deviceInfo.getValue();
    }

    /** Whether the selected device is bound to the user. */
    public boolean hasBound() {
        BindDeviceInfo info = deviceInfo.getValue();
        return info != null && info.getBindAt() != null;
    }

    /** Whether the user has any bound device left. */
    public boolean hasBoundDevice() {
        List<BindDeviceInfo> list = deviceList.getValue();
        return list != null && !list.isEmpty();
    }

    /** Whether the selected device is the one connected now (same serial). */
    public boolean isConnecting() {
        BindDeviceInfo selected = deviceInfo.getValue();
        BindDeviceInfo connected = connectedDevice.getValue();
        return selected != null && connected != null && connected.getSn() != null
                && connected.getSn().equalsIgnoreCase(selected.getSn());
    }

    public boolean isConnectedDeviceBound() {
        BindDeviceInfo info = connectedDevice.getValue();
        return info != null && info.getBindAt() != null;
    }

    public LiveData<BindOperateState> getBindOperateState() {
        return bindOperateState;
    }

    public void setBindOperateState(BindOperateState state) {
        bindOperateState.setValue(state);
    }

    /** Binds the selected device to the user. */
    public void bindDevice() {
        BindDeviceInfo info = deviceInfo.getValue();
        if (info == null) {
            bindOperateState.setValue(BindOperateState.BIND_OPERATE_STATE_DEVICE_ERROR);
            return;
        }
        lastOperation = this::bindDevice;
        bindOperateState.setValue(BindOperateState.BIND_OPERATE_STATE_START);
        AppApi.INSTANCE.bindDevice(token(), info.getSn(), info.getActiveCode()).enqueue(new ApiCallback<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity result) {
                bindOperateState.postValue(BindOperateState.BIND_OPERATE_STATE_BIND_SUCCESS);
            }

            @Override
            public void onError(Throwable throwable, int code, String message) {
                bindOperateState.postValue(BindOperateState.BIND_OPERATE_STATE_BIND_FAIL);
            }
        });
    }

    /** Hands on the connected device, read from the gimbal (see bindConnectedDevice). */
    public interface ConnectedDeviceCallback {
        void onDevice(DeviceInfo2 device);
    }

    /**
     * Reads the connected gimbal's info, selects it (serial and model) as the device that
     * bindDevice binds, and hands it to {@code callback} for the user's confirmation. With no
     * readable device the outcome is DEVICE_ERROR.
     */
    public void bindConnectedDevice(ConnectedDeviceCallback callback) {
        TimeoutStateCheck check = TimeoutStateCheck.getInstance();
        check.ensureDeviceInfo().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(ok -> {
            DeviceInfo2 device = check.getDeviceInfo();
            if (!ok || device == null) {
                bindOperateState.setValue(BindOperateState.BIND_OPERATE_STATE_DEVICE_ERROR);
                return;
            }
            BindDeviceInfo info = new BindDeviceInfo();
            info.setSn(device.makeInfo);
            info.setModel(device.model);
            info.setDeviceName(device.name);
            info.setFirmwareVersion(device.version);
            deviceInfo.setValue(info);
            callback.onDevice(device);
        }, e -> bindOperateState.setValue(BindOperateState.BIND_OPERATE_STATE_DEVICE_ERROR));
    }

    /** Unbinds {@code info} from the user (the list's delete button). */
    public void unbindDevice(BindDeviceInfo info) {
        unbind(info);
    }

    /** Unbinds {@code info} from the user; on success it leaves the device list. */
    public void unbind(BindDeviceInfo info) {
        if (info == null) {
            bindOperateState.setValue(BindOperateState.BIND_OPERATE_STATE_UNBIND_FAIL);
            return;
        }
        lastOperation = () -> unbind(info);
        bindOperateState.setValue(BindOperateState.BIND_OPERATE_STATE_START);
        AppApi.INSTANCE.unBindDevice(token(), info.getId()).enqueue(new ApiCallback<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity result) {
                List<BindDeviceInfo> list = deviceList.getValue();
                if (list != null) {
                    List<BindDeviceInfo> left = new ArrayList<>(list);
                    for (int i = left.size() - 1; i >= 0; i--) {
                        if (Objects.equals(left.get(i).getId(), info.getId())) {
                            left.remove(i);
                        }
                    }
                    deviceList.postValue(left);
                }
                info.setBindAt(null);
                bindOperateState.postValue(BindOperateState.BIND_OPERATE_STATE_UNBIND_SUCCESS);
            }

            @Override
            public void onError(Throwable throwable, int code, String message) {
                bindOperateState.postValue(BindOperateState.BIND_OPERATE_STATE_UNBIND_FAIL);
            }
        });
    }

    /** Repeats the last bind or unbind. */
    public void retry() {
        if (lastOperation != null) {
            lastOperation.run();
        }
    }

    /** Reads the selected device's detail and binding again from the server. */
    public void refreshBindState(String activeCode, String sn) {
        fetchDeviceInfo(activeCode, sn, deviceInfo);
    }

    /**
     * After a bind or unbind from the list: the connected device's binding is read again when it
     * is the device of {@code sn}.
     */
    public void updateDeviceBindState(String activeCode, String sn) {
        BindDeviceInfo connected = connectedDevice.getValue();
        if (connected != null && connected.getSn() != null && connected.getSn().equalsIgnoreCase(sn)) {
            fetchDeviceInfo(activeCode, sn, connectedDevice);
        }
    }

    private void fetchDeviceInfo(String activeCode, String sn, MutableLiveData<BindDeviceInfo> target) {
        AppApi.INSTANCE.getDeviceInfo(token(), sn, activeCode).enqueue(new ApiCallback<BindDeviceInfoEntity>() {
            @Override
            public void onSuccess(BindDeviceInfoEntity result) {
                BindDeviceInfo info = result.getBindDeviceInfo();
                if (info != null) {
                    BindDeviceInfo old = target.getValue();
                    if (info.getModel() == null && old != null) {
                        info.setModel(old.getModel());
                    }
                    if (info.getDeviceName() == null && old != null) {
                        info.setDeviceName(old.getDeviceName());
                    }
                    info.setFetchSuccess(true);
                    target.postValue(info);
                }
            }

            @Override
            public void onError(Throwable throwable, int code, String message) {
            }
        });
    }

    /** A device that is not activated must be activated before it is bound, unless its model is unknown. */
    public boolean needActivation(Model model) {
        return model != null && model != Model.UNKNOWN;
    }

    /** The selected device's firmware after an update (the update screen's answer). */
    public void updateFirmwareVersion(FirmwareVersion version) {
        BindDeviceInfo info = deviceInfo.getValue();
        if (info != null) {
            info.setFirmwareVersion(version);
            deviceInfo.setValue(info);
        }
    }

    /** Leaves the screens: nothing is repeated any more. */
    public void release() {
        lastOperation = null;
    }
}
