/*
 * Keeps the camera's connection facts from CCSParams as LiveData: camera info, whether this side
 * holds control, the ready flag, and the VT and camera USB links. applyParams writes each field
 * that is present and posts a CamEvent when updateValue returns true. A control request made by
 * refresh() is answered by the next ctrl param, which sets resultLiveData to granted or refused.
 * usbAvailableLiveData combines the VT and camera USB values, with VT taking precedence.
 */
package app.camera.usecase;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import app.protocol.messages.CameraInfo;
import app.util.LiveDataUtils;
import com.dorratec.device.DeviceManager.DeviceHolder;
import com.dorratec.protocol.message.bl.ccs.CCSParams;
import com.dorratec.zyplay.app.cam.data.CamEvent;
import com.dorratec.zyplay.app.camera.CameraUtils;

public class DeviceConnectionUseCase extends ConnectionAwareSyncUseCase {

    private MutableLiveData<CameraInfo> cameraInfoLiveData = new MutableLiveData<>();
    private MutableLiveData<Boolean> ctrlLiveData = new MutableLiveData<>();
    private MutableLiveData<Boolean> cameraUsbLiveData = new MutableLiveData<>();
    private MutableLiveData<Boolean> vtLiveData = new MutableLiveData<>();
    /**
     * Derived from vtLiveData and cameraUsbLiveData by updateUsbAvailable.
     */
    private MediatorLiveData<Boolean> usbAvailableLiveData;
    // The camera's ready flag (CCS ready): null while Wi-Fi is down, true on connect until the
    // params say otherwise.
    private MutableLiveData<Boolean> readyLiveData = new MutableLiveData<>();
    // The answer to this side's request for control: set once per refresh().
    private MutableLiveData<CtrlResult> resultLiveData = new MutableLiveData<>();
    /**
     * Set by refresh() and cleared by the next ctrl param, so a single CtrlResult answers even if
     * refresh() ran several times before that param.
     */
    private boolean ctrlRequested;

    /** The camera's answer to a request for control. */
    public static final class CtrlResult {
        public static final int STATUS_GRANTED = 1;
        public static final int STATUS_REFUSED = 2;

        private final int status;

        public CtrlResult(int status) {
            this.status = status;
        }

        public int getStatus() {
            return status;
        }
    }

    public DeviceConnectionUseCase(boolean wireWifiConnected) {
        super(wireWifiConnected);
        MediatorLiveData<Boolean> usbAvailableMediator = new MediatorLiveData<>();
        usbAvailableMediator.addSource(vtLiveData, b -> {
            updateUsbAvailable();
        });
        usbAvailableMediator.addSource(cameraUsbLiveData, b -> {
            updateUsbAvailable();
        });
        usbAvailableLiveData = usbAvailableMediator;
        // Sets the starting values for the given link state. On connect, control is true, camera
        // USB is false and ready is true; VT stays null.
        onWifiConnectionChanged(wireWifiConnected);
    }

    @Override
    public void onWifiConnectionChanged(boolean wifiConnected) {
        // vt is left untouched on connect, so usbAvailable follows cameraUsb until a VT value
        // arrives.
        if (!wifiConnected) {
            LiveDataUtils.updateValue(cameraInfoLiveData, null);
            LiveDataUtils.updateValue(ctrlLiveData, null);
            LiveDataUtils.updateValue(cameraUsbLiveData, null);
            LiveDataUtils.updateValue(vtLiveData, null);
            LiveDataUtils.updateValue(readyLiveData, null);
        } else {
            LiveDataUtils.updateValue(ctrlLiveData, true);
            LiveDataUtils.updateValue(cameraUsbLiveData, false);
            LiveDataUtils.updateValue(readyLiveData, true);
        }
    }

    @Override
    public void applyParams(CCSParams params) {
        if (params.hasCtrl()) {
            //相机是否被控制
            final boolean ctrl = params.isCtrl();
            // The event is posted only when updateValue returns true, but a pending request is
            // answered either way. For example, ctrl false reported again after refresh() yields
            // REFUSED with no event.
            if (LiveDataUtils.updateValue(ctrlLiveData, ctrl)) {
                postEvent(ctrl ? CamEvent.EVENT_DEVICE_CTRL : CamEvent.EVENT_DEVICE_VIEWER);
            }
            if (ctrlRequested) {
                ctrlRequested = false;
                LiveDataUtils.setValue(resultLiveData, new CtrlResult(ctrl ? CtrlResult.STATUS_GRANTED : CtrlResult.STATUS_REFUSED));
            }
        }

        if (params.has(CCSParams.ID_READY)) {
            LiveDataUtils.updateValue(readyLiveData, params.isReady());
        }

        if (params.hasCameraInfo()) {
            CameraInfo cameraInfo = params.getCameraInfo();
            LiveDataUtils.setValue(cameraInfoLiveData, cameraInfo);
        }

        if (params.hasVt()) {
            boolean vt = params.isVt();
            if (LiveDataUtils.updateValue(vtLiveData, vt)) {
                postEvent(vt ? CamEvent.EVENT_USB_VT_CONNECT : CamEvent.EVENT_USB_VT_DISCONNECT);
            }
        }

        if (params.hasCameraUsb()) {
            boolean cameraUsb = params.isCameraUsb();
            if (LiveDataUtils.updateValue(cameraUsbLiveData, cameraUsb)) {
                postEvent(cameraUsb ? CamEvent.EVENT_USB_CAMERA_CONNECT : CamEvent.EVENT_USB_CAMERA_DISCONNECT);
            }
        }
    }

    @Override
    public void onWireDisconnected() {
    }

    @Override
    public void onWireConnected() {
    }

    public void sendCameraInfoRequest() {
        // Sends only when this side holds control and camera info has arrived. The first argument
        // is 1 here and 2 in sendCameraInfoRetry.
        if (isCtrl()) {
            CameraInfo cameraInfo = getCameraInfo();
            if (cameraInfo != null) {
                DeviceHolder.getInstance().sendCameraInfo(1, cameraInfo.getId(), cameraInfo.getName(), null);
            }
        }
    }

    public LiveData<Boolean> getCameraUsbLiveData() {
        return cameraUsbLiveData;
    }

    public LiveData<Boolean> getCtrlLiveData() {
        return ctrlLiveData;
    }

    @Nullable
    public CameraInfo getCameraInfo() {
        return cameraInfoLiveData.getValue();
    }

    public String getCameraName() {
        CameraInfo cameraInfo = getCameraInfo();
        return cameraInfo == null ? "" : cameraInfo.getName();
    }

    public boolean isUsbAvailable() {
        Boolean available = usbAvailableLiveData.getValue();
        return available != null && available;
    }

    public LiveData<Boolean> getUsbAvailableLiveData() {
        return usbAvailableLiveData;
    }

    public LiveData<CameraInfo> getCameraInfoLiveData() {
        return cameraInfoLiveData;
    }

    public boolean isCameraUsb() {
        Boolean cameraUsb = cameraUsbLiveData.getValue();
        return cameraUsb != null && cameraUsb;
    }

    public boolean isCtrl() {
        //本地没有连接上相机，该值为null，只有在连接上相机后，该值才会改为true/false
        Boolean ctrl = ctrlLiveData.getValue();
        return ctrl != null && ctrl;
    }

    public void sendCameraInfoRetry() {
        if (isCtrl()) {
            CameraInfo cameraInfo = getCameraInfo();
            if (cameraInfo != null) {
                DeviceHolder.getInstance().sendCameraInfo(2, cameraInfo.getId(), cameraInfo.getName(), null);
            }
        }
    }

    public void startCameraIfNotControlled() {
        // A viewer sends its device info; a controlling side sends nothing.
        if (isCtrl()) {
            return;
        }
        CameraUtils.sendDeviceInfo();
    }

    private void updateUsbAvailable() {
        // Null only when both inputs are null. Otherwise vt takes precedence; if vt is null, the
        // camera USB value is used and a VT connect or disconnect event matching it is posted. For
        // example, vt null with cameraUsb false gives false and posts EVENT_USB_VT_DISCONNECT.
        Boolean vt = vtLiveData.getValue();
        Boolean cameraUsb = cameraUsbLiveData.getValue();
        Boolean available;
        if (vt == null && cameraUsb == null) {
            available = null;
        } else {
            available = vt;
            if (available == null) {
                postEvent(cameraUsb
                    ? CamEvent.EVENT_USB_VT_CONNECT
                    : CamEvent.EVENT_USB_VT_DISCONNECT);
                available = cameraUsb;
            }
        }
        LiveDataUtils.updateValue(usbAvailableLiveData, available);
    }

    /** The camera is ready (its CCS ready flag); null while Wi-Fi is down. */
    public LiveData<Boolean> isReady() {
        return readyLiveData;
    }

    public LiveData<Boolean> getReadyLiveData() {
        return readyLiveData;
    }

    public LiveData<Boolean> getCameraReadyLive() {
        return readyLiveData;
    }

    public LiveData<Boolean> getDeviceStateLive() {
        return readyLiveData;
    }

    public LiveData<Boolean> getWifiStateLive() {
        return ctrlLiveData;
    }

    /** Whether this side holds control: what a request for control waits for. */
    public LiveData<Boolean> getReadyState() {
        return ctrlLiveData;
    }

    public LiveData<CtrlResult> getResultState() {
        return resultLiveData;
    }

    /** Asks the camera for control again (a viewer introduces itself); the answer comes with the next ctrl param. */
    public void refresh() {
        // A side that already holds control sends no request, and resultLiveData keeps its old
        // value.
        if (isCtrl()) {
            return;
        }
        ctrlRequested = true;
        // Cleared first so observers do not mistake a previous answer for this request's.
        LiveDataUtils.setValue(resultLiveData, null);
        startCameraIfNotControlled();
    }
}
