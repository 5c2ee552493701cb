/*
 * Holds camera connection state received as CCS params: camera info, control versus viewer mode,
 * and the USB links of the VT and the camera, each as LiveData. onParamsChanged applies only the
 * fields present and posts a CamEvent when the control mode or a USB flag actually changes.
 * usbConnectedState merges the two USB flags through two observer classes that both call
 * refreshUsbState. Device commands are sent only in control mode with known camera info.
 */
package app.camera.state;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import app.livedata2.LiveDataHelper;

import com.dorratec.device.DeviceManager;
import com.dorratec.protocol.message.bl.ccs.CCSParams;
import com.dorratec.zyplay.app.cam.data.CamEvent;
import com.dorratec.zyplay.app.camera.CameraUtils;

import app.protocol.messages.CameraInfo;

public class CameraConnectionUseCase extends BaseCcsUseCase {

    private MutableLiveData<CameraInfo> deviceInfo = new MutableLiveData<>();
    private MutableLiveData<Boolean> ctrlMode = new MutableLiveData<>();
    private MutableLiveData<Boolean> usbCameraConnected = new MutableLiveData<>();
    private MutableLiveData<Boolean> usbVtConnected = new MutableLiveData<>();
    /**
     * Merged USB state computed by refreshUsbState, and recomputed only while it has active
     * observers.
     */
    private MediatorLiveData<Boolean> usbConnectedState;

    public CameraConnectionUseCase(boolean isConnected) {
        super(isConnected);
        usbConnectedState = new MediatorLiveData<>();
        usbConnectedState.addSource(usbVtConnected, new VtStateObserver(this));
        usbConnectedState.addSource(usbCameraConnected, new CameraStateObserver2(this));
        // Seeds every value from the initial connection flag, after the mediator sources are in
        // place, so the merged state follows.
        onConnectionChanged(isConnected);
    }

    public LiveData<Boolean> getUsbCameraState() {
        return usbCameraConnected;
    }

    public LiveData<Boolean> getCtrlModeState() {
        return ctrlMode;
    }

    @Nullable
    public CameraInfo getDeviceInfo() {
        return deviceInfo.getValue();
    }

    @Override
    public void onConnectionChanged(boolean connected) {
        if (!connected) {
            // Disconnect clears all four values to null, so the boolean getters return false and
            // getDeviceName returns "".
            LiveDataHelper.setIfChanged(deviceInfo, null);
            LiveDataHelper.setIfChanged(ctrlMode, null);
            LiveDataHelper.setIfChanged(usbCameraConnected, null);
            LiveDataHelper.setIfChanged(usbVtConnected, null);
        } else {
            // On connect the code assumes control mode and an unplugged camera until params say
            // otherwise; the VT flag is left as it was.
            LiveDataHelper.setIfChanged(ctrlMode, true);
            LiveDataHelper.setIfChanged(usbCameraConnected, false);
        }
    }

    @Override
    public void onParamsChanged(CCSParams ccsParams) {

        // Each field is applied only when present in the message, so a partial update leaves the
        // other values untouched.
        if (ccsParams.hasCtrlMode()) {
            boolean newCtrlMode = ccsParams.isCtrlMode();
            boolean ctrlModeChanged = LiveDataHelper.setIfChanged(ctrlMode, newCtrlMode);
            if (ctrlModeChanged) {
                notifyCamEvent(newCtrlMode ? CamEvent.EVENT_DEVICE_CTRL : CamEvent.EVENT_DEVICE_VIEWER);
            }
        }

        if (ccsParams.hasCameraInfo()) {
            CameraInfo newDeviceStatus = ccsParams.getCameraInfo();
            // Stored through setOnMainThread with no change check, unlike the other fields.
            LiveDataHelper.setOnMainThread(deviceInfo, newDeviceStatus);
        }

        if (ccsParams.hasUsbVtConnected()) {
            final boolean currentConnected = ccsParams.isUsbVtConnected();
            boolean connectionChanged = LiveDataHelper.setIfChanged(usbVtConnected, currentConnected);
            if (connectionChanged) {
                notifyCamEvent(currentConnected ? CamEvent.EVENT_USB_VT_CONNECT : CamEvent.EVENT_USB_VT_DISCONNECT);
            }
        }

        if (ccsParams.hasUsbCameraConnected()) {
            final boolean currentConnected = ccsParams.isUsbCameraConnected();
            boolean connectionChanged = LiveDataHelper.setIfChanged(usbCameraConnected, currentConnected);
            if (connectionChanged) {
                notifyCamEvent(currentConnected ? CamEvent.EVENT_USB_CAMERA_CONNECT : CamEvent.EVENT_USB_CAMERA_DISCONNECT);
            }
        }
    }

    @Override
    public void onDisconnected() {

    }

    @Override
    public void onReady() {
    }

    public String getDeviceName() {
        CameraInfo deviceInfo = getDeviceInfo();
        // Returns "" rather than null before camera info arrives.
        return deviceInfo == null ? "" : deviceInfo.getName();
    }

    public boolean isUsbConnected() {
        Boolean value = usbConnectedState.getValue();
        return value != null && value;
    }

    public boolean isUsbCameraConnected() {
        Boolean value = usbCameraConnected.getValue();
        return value != null && value;
    }

    public boolean isCtrlMode() {
        Boolean value = ctrlMode.getValue();
        return value != null && value;
    }

    public LiveData<CameraInfo> getDeviceInfoState() {
        return deviceInfo;
    }

    /**
     * Sends the current camera id and name with a first argument of 1. It does nothing outside
     * control mode or before camera info is known.
     */
    public void sendModeCommand() {
        if (!isCtrlMode()) {
            return;
        }
        final CameraInfo deviceInfo = getDeviceInfo();
        if (deviceInfo != null) {
            DeviceManager.DeviceSession.getInstance().sendCameraInfo(1, deviceInfo.getId(), deviceInfo.getName(), null);
        }
    }

    /**
     * Same guards as sendModeCommand, but the first argument is 2.
     */
    public void sendSecondaryCommand() {
        if (!isCtrlMode()) {
            return;
        }
        final CameraInfo deviceInfo = getDeviceInfo();
        if (deviceInfo != null) {
            DeviceManager.DeviceSession.getInstance().sendCameraInfo(2, deviceInfo.getId(), deviceInfo.getName(), null);
        }
    }

    /**
     * Does nothing when already in control mode.
     */
    public void enterViewerMode() {
        if (isCtrlMode()) {
            return;
        }
        CameraUtils.connectCrane();
    }

    public LiveData<Boolean> getUsbConnectedState() {
        return usbConnectedState;
    }

    /**
     * Camera flag unknown: the result is the VT flag. VT flag unknown: the result is the camera
     * flag. Both known: the VT flag wins, so vt=false with camera=true gives false.
     */
    final void refreshUsbState() {
        Boolean vtConnected = usbVtConnected.getValue();
        Boolean cameraConnected = usbCameraConnected.getValue();

        Boolean result;
        // 一根线或者二根线的
        if (cameraConnected == null) {
            result = vtConnected;
        } else if (vtConnected == null) {
            result = cameraConnected;
            notifyCamEvent(cameraConnected ? CamEvent.EVENT_USB_VT_CONNECT : CamEvent.EVENT_USB_VT_DISCONNECT);
        }else{
            result = vtConnected;
        }

        LiveDataHelper.setIfChanged(usbConnectedState, result);
    }

    /**
     * Ignores the passed flag and recomputes the merged state from both current values.
     */
    public static void onUsbVtUpdated(CameraConnectionUseCase owner, Boolean connected) {
        owner.refreshUsbState();
    }

    public static void onUsbCameraUpdated(CameraConnectionUseCase owner, Boolean connected) {
        owner.refreshUsbState();
    }
}
