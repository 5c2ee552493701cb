/*
 * Holds the camera's shooting parameters as reported in CCSParams and exposes each one as
 * LiveData. applyParams copies only the fields a message carries, skipping the values "+" and "-"
 * for the five exposure settings, so a partial message leaves the rest untouched. Losing Wi-Fi or
 * the wire clears the camera and record modes to null and resets the exposure values to the empty
 * string. Connecting the wire resets only the exposure values.
 */
package app.camera.usecase;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import app.util.LiveDataUtils;
import com.dorratec.protocol.message.bl.ccs.CCSParams;
import com.dorratec.zyplay.app.cam.logic.ccs.params.CameraMode;
import com.dorratec.zyplay.app.cam.logic.ccs.params.CameraParamType;

public class CameraParamsUseCase extends ConnectionAwareSyncUseCase {

    private MutableLiveData<String> recordModeLiveData = new MutableLiveData<>();
    private MutableLiveData<String> cameraModeRaw = new MutableLiveData<>();
    /**
     * Parsed view of cameraModeRaw: each raw change goes through CameraMode.get.
     */
    private LiveData<CameraMode> cameraModeLiveData = Transformations.map(cameraModeRaw, cameraMode -> CameraMode.get(cameraMode));
    /**
     * The five exposure values start as the empty string, the same value resetParams writes, so
     * readers see "" rather than null before the first message.
     */
    private MutableLiveData<String> isoLiveData = new MutableLiveData<>("");
    private MutableLiveData<String> evLiveData = new MutableLiveData<>("");
    private MutableLiveData<String> apertureLiveData = new MutableLiveData<>("");
    private MutableLiveData<String> shutterLiveData = new MutableLiveData<>("");
    private MutableLiveData<String> whiteBalanceLiveData = new MutableLiveData<>("");

    public CameraParamsUseCase(boolean wireWifiConnected) {
        super(wireWifiConnected);
    }

    public LiveData<String> getWhiteBalanceLiveData() {
        return whiteBalanceLiveData;
    }

    @Override
    public void onWifiConnectionChanged(boolean wifiConnected) {
        if (!wifiConnected) {
            LiveDataUtils.updateValue(cameraModeRaw, null);
            LiveDataUtils.updateValue(recordModeLiveData, null);
            resetParams();
        }
    }

    @Override
    public void applyParams(CCSParams params) {
        // The camera and record modes take any value that is present, unlike the exposure values
        // below.
        if (params.hasCameraMode()) {
            LiveDataUtils.updateValue(cameraModeRaw, params.getCameraMode());
        }
        if (params.hasRecordMode()) {
            LiveDataUtils.updateValue(recordModeLiveData, params.getRecordMode());
        }

        final String ev = params.getEv();
        // A present value of "+" or "-" is dropped and the last accepted value is kept. For
        // example, an ev of "-" leaves evLiveData at its previous value.
        if (params.hasEv() && isValidParam(ev)) {
            LiveDataUtils.updateValue(evLiveData, ev);
        }

        final String aperture = params.getAperture();
        if (params.hasAperture() && isValidParam(aperture)) {
            LiveDataUtils.updateValue(apertureLiveData, aperture);
        }

        final String shutter = params.getShutter();
        if (params.hasShutter() && isValidParam(shutter)) {
            LiveDataUtils.updateValue(shutterLiveData, shutter);
        }

        final String iso = params.getIso();
        if (params.hasIso() && isValidParam(iso)) {
            LiveDataUtils.updateValue(isoLiveData, iso);
        }
        final String wb = params.getWhiteBalance();
        if (params.hasWhiteBalance() && isValidParam(wb)) {
            LiveDataUtils.updateValue(whiteBalanceLiveData, wb);
        }
    }

    @Override
    public void onWireDisconnected() {
        // Clears more than onWireConnected does: the modes go to null here, while a wire connect
        // keeps them.
        LiveDataUtils.updateValue(cameraModeRaw, null);
        LiveDataUtils.updateValue(recordModeLiveData, null);
        resetParams();
    }

    @Override
    public void onWireConnected() {
        resetParams();
    }

    private boolean isValidParam(String param) {
        // Rejects only the exact strings "+" and "-"; an empty string or null passes.
        return !"+".equals(param)
            && !"-".equals(param);
    }

    private void resetParams() {
        LiveDataUtils.updateValue(evLiveData, "");
        LiveDataUtils.updateValue(apertureLiveData, "");
        LiveDataUtils.updateValue(shutterLiveData, "");
        LiveDataUtils.updateValue(isoLiveData, "");
        LiveDataUtils.updateValue(whiteBalanceLiveData, "");
    }

    public CameraMode getCameraMode() {
        // Passes "" rather than null to CameraMode.get when no mode is known.
        return CameraMode.get(getCameraModeRaw());
    }

    public String getCameraModeRaw() {
        String value = cameraModeRaw.getValue();
        return value != null ? value : "";
    }

    public LiveData<String> getCameraModeRawLiveData() {
        return cameraModeRaw;
    }

    public LiveData<String> getRecordModeLiveData() {
        return recordModeLiveData;
    }

    public String getParamValue(CameraParamType cameraType) {
        // Types outside the five handled here give "".
        switch (cameraType) {
            case CAMERA_TYPE_F:
                return getApertureValue();
            case CAMERA_TYPE_S:
                return getShutterValue();
            case CAMERA_TYPE_EV:
                return getEvValue();
            case CAMERA_TYPE_ISO:
                return getIsoValue();
            case CAMERA_TYPE_WB:
                return getWhiteBalanceValue();
        }
        return "";
    }

    public LiveData<String> getParamLiveData(CameraParamType cameraType) {
        // Uses the same mapping as getParamValue, but an unhandled type gives null.
        switch (cameraType) {
            case CAMERA_TYPE_F:
                return apertureLiveData;
            case CAMERA_TYPE_S:
                return shutterLiveData;
            case CAMERA_TYPE_EV:
                return evLiveData;
            case CAMERA_TYPE_ISO:
                return isoLiveData;
            case CAMERA_TYPE_WB:
                return getWhiteBalanceLiveData();
        }
        return null;
    }

    public String getEvValue() {
        return evLiveData.getValue();
    }

    public LiveData<String> getEvLiveData() {
        return evLiveData;
    }

    public String getApertureValue() {
        return apertureLiveData.getValue();
    }

    public LiveData<String> getApertureLiveData() {
        return apertureLiveData;
    }

    public String getIsoValue() {
        return isoLiveData.getValue();
    }

    public LiveData<String> getIsoLiveData() {
        return isoLiveData;
    }

    public String getShutterValue() {
        return shutterLiveData.getValue();
    }

    public LiveData<String> getShutterLiveData() {
        return shutterLiveData;
    }

    public String getWhiteBalanceValue() {
        return whiteBalanceLiveData.getValue();
    }
}
