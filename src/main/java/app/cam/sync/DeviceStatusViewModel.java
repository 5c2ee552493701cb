/*
 * Keeps the device's control role, its camera info, and the USB VT and USB camera states in
 * LiveData, fed by params updates and Wi-Fi changes from CcsSyncBase. Each field of a params
 * update is applied only when present, and an event is published only when a flag actually
 * changes. combinedState merges the VT and camera flags. The capture and camera-settings actions
 * are gated on the control flag.
 */
package app.cam.sync;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.dorratec.device.DeviceManager;
import com.dorratec.protocol.message.bl.ccs.CCSParams;
import com.dorratec.zyplay.app.cam.data.CamEvent;
import com.dorratec.zyplay.app.camera.CameraHelper;

import livedata.LiveDataUtils;

import app.protocol.messages.CameraInfo;

public class DeviceStatusViewModel extends CcsSyncBase {
    public MutableLiveData<CameraInfo> deviceInfo = new MutableLiveData<>();
    public MutableLiveData<Boolean> controlFlag = new MutableLiveData<>();
    public MutableLiveData<Boolean> cameraFlag = new MutableLiveData<>();

    public MutableLiveData<Boolean> vtFlag = new MutableLiveData<>();

    /**
     * Follows vtFlag and falls back to cameraFlag while vtFlag is unknown. It is recomputed
     * whenever either source changes.
     */
    public MediatorLiveData<Boolean> combinedState = new MediatorLiveData<>();

    public DeviceStatusViewModel(boolean isConnected) {
        super(isConnected);
        combinedState.addSource(vtFlag, this::onVtChanged);
        combinedState.addSource(cameraFlag, this::onCameraFlagChanged);
        // Seeds the flags from the initial Wi-Fi state after the sources are attached.
        onWifiChanged(isConnected);
    }

    @Override
    public void onWifiChanged(boolean isConnected) {
        // Losing Wi-Fi clears every value to unknown. Regaining it assumes control and no USB
        // camera until params say otherwise, and leaves deviceInfo and vtFlag untouched.
        if (!isConnected) {
            LiveDataUtils.setIfChanged(deviceInfo, null);
            LiveDataUtils.setIfChanged(controlFlag, null);
            LiveDataUtils.setIfChanged(cameraFlag, null);
            LiveDataUtils.setIfChanged(vtFlag, null);
        } else {
            LiveDataUtils.setIfChanged(controlFlag, true);
            LiveDataUtils.setIfChanged(cameraFlag, false);
        }
    }

    @Override
    public void onCameraSyncRequired() {

    }

    @Override
    public void onPtzSyncRequired() {

    }

    @Override
    public void onParamsUpdated(CCSParams params) {
        //  如果有控制信息
        if (params.hasControl()) {
            final boolean isControl = params.isControl();
            // setIfChanged returns true only when the value changed, so a repeated control flag
            // publishes nothing.
            if (LiveDataUtils.setIfChanged(controlFlag, isControl)) {
                publish(isControl ? CamEvent.EVENT_DEVICE_CTRL : CamEvent.EVENT_DEVICE_VIEWER);
            }
        }
        //  更新 设备信息
        if (params.hasCameraInfo()) {
            // Forced, unlike the flags, so observers receive each camera info update.
            LiveDataUtils.forceSet(this.deviceInfo, params.getCameraInfo());
        }
        //  VT信息
        if (params.hasUsbVt()) {
            final boolean isVt = params.isUsbVt();
            if (LiveDataUtils.setIfChanged(vtFlag, isVt)) {
                publish(isVt ? CamEvent.EVENT_USB_VT_CONNECT : CamEvent.EVENT_USB_VT_DISCONNECT);
            }
        }
        //  相机信息
        if (params.hasUsbCamera()) {
            final boolean isCamera = params.isUsbCamera();
            if (LiveDataUtils.setIfChanged(cameraFlag, isCamera)) {
                publish(isCamera ? CamEvent.EVENT_USB_CAMERA_CONNECT : CamEvent.EVENT_USB_CAMERA_DISCONNECT);
            }
        }
    }

    public void startCapture() {
        // Only the controlling side sends capture commands, and only once camera info is known.
        if (!isControlling()) {
            return;
        }

        final CameraInfo deviceInfo2 = getDeviceInfo();
        if (deviceInfo2 != null) {
            DeviceManager.getInstance().sendCameraInfo(1, deviceInfo2.getId(), deviceInfo2.getName(),null);
        }
    }

    public LiveData<Boolean> getCameraFlagLiveData() {
        return cameraFlag;
    }

    public LiveData<Boolean> getControlFlagLiveData() {
        return controlFlag;
    }

    @Nullable
    public CameraInfo getDeviceInfo() {
        return deviceInfo.getValue();
    }

    public String getDeviceName() {
        final CameraInfo deviceInfo2 = getDeviceInfo();
        // Returns an empty string when no camera info has arrived.
        return deviceInfo2 == null ? "" : deviceInfo2.getName();
    }

    public boolean isCombinedActive() {
        final Boolean value = combinedState.getValue();
        // An unknown value counts as inactive.
        return value != null && value;
    }

    public LiveData<Boolean> getCombinedStateLiveData() {
        return combinedState;
    }

    public LiveData<CameraInfo> getDeviceInfoLiveData() {
        return deviceInfo;
    }

    public boolean isCameraConnected() {
        final Boolean value = cameraFlag.getValue();
        return value != null && value;
    }

    public boolean isControlling() {
        final Boolean value = controlFlag.getValue();
        return value != null && value;
    }

    public void stopCapture() {
        if (!isControlling()) {
            return;
        }
        final CameraInfo deviceInfo2 = getDeviceInfo();
        if (deviceInfo2 != null) {
            DeviceManager.getInstance().sendCameraInfo(2, deviceInfo2.getId(), deviceInfo2.getName(),null);
        }
    }

    public void openCameraSettings() {
        // Camera settings open only when this side is not in control.
        if (isControlling()) {
            return;
        }
        CameraHelper.connectCrane();
    }

    private void onVtChanged(Boolean isVtConncet) {
        updateCombinedState();
    }

    private void onCameraFlagChanged(Boolean isCameraConnect) {
        updateCombinedState();
    }

    public final void updateCombinedState() {
        Boolean vtFlag = this.vtFlag.getValue();
        Boolean cameraFlag = this.cameraFlag.getValue();

        // Example: with vtFlag null and cameraFlag true, combined becomes true and
        // EVENT_USB_VT_CONNECT is published. A vtFlag of false overrides any camera flag, and when
        // both are null the result is null.
        if (cameraFlag != null || vtFlag != null) {
            if (vtFlag == null) {
                vtFlag = cameraFlag;
                publish(cameraFlag ? CamEvent.EVENT_USB_VT_CONNECT : CamEvent.EVENT_USB_VT_DISCONNECT);
            }
        } else {
            vtFlag = null;
        }

        // Observers are notified only when the merged value differs.
        LiveDataUtils.setIfChanged(combinedState, vtFlag);
    }
}
