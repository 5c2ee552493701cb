/*
 * Mirrors the camera's exposure parameters (EV, aperture, shutter, ISO, white balance), its mode
 * string and its model name from CCS params into LiveData. An exposure value of "+" or "-" is
 * ignored, so the last real value stays shown. The five exposure values reset to "" on disconnect,
 * on ready and on loss of connection, while mode and model name are cleared only on disconnect.
 * getParamValue and getParamLiveData pick one of the five by CameraParamType.
 */
package app.camera.state;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.dorratec.protocol.message.bl.ccs.CCSParams;
import com.dorratec.zyplay.app.cam.logic.ccs.params.CameraMode;
import com.dorratec.zyplay.app.cam.logic.ccs.params.CameraParamType;

import app.livedata2.LiveDataHelper;

public class CameraParamsUseCase extends BaseCcsUseCase {

    private MutableLiveData<String> modelName = new MutableLiveData<>();
    private MutableLiveData<String> cameraModeSource = new MutableLiveData<>();
    /**
     * Derived lazily through CameraMode.get whenever cameraModeSource changes and the result is
     * observed.
     */
    private LiveData<CameraMode> cameraMode = Transformations.map(cameraModeSource, input -> CameraMode.get(input));
    /**
     * The exposure values start as "" rather than null, so the getters return "" before the first
     * message.
     */
    private MutableLiveData<String> isoValue = new MutableLiveData<>("");
    private MutableLiveData<String> evValue = new MutableLiveData<>("");
    private MutableLiveData<String> apertureValue = new MutableLiveData<>("");
    private MutableLiveData<String> shutterValue = new MutableLiveData<>("");
    private MutableLiveData<String> whiteBalanceValue = new MutableLiveData<>("");

    public CameraParamsUseCase(boolean isConnected) {
        super(isConnected);
    }

    @Override
    public void onConnectionChanged(boolean connected) {
        // Connecting changes nothing; values wait for the next params message.
        if (!connected) {
            LiveDataHelper.setIfChanged(cameraModeSource, null);
            LiveDataHelper.setIfChanged(modelName, null);
            resetParams();
        }
    }

    @Override
    public void onParamsChanged(CCSParams ccsParams) {

        if (ccsParams.hasCameraMode()) {
            LiveDataHelper.setIfChanged(cameraModeSource, ccsParams.getCameraMode());
        }
        if (ccsParams.hasModelName()) {
            LiveDataHelper.setIfChanged(modelName, ccsParams.getModelName());
        }
        //处理EV
        String newEvValue = ccsParams.getEv();
        // Example: an EV of "+" is skipped and the previous value stays; "0.3" replaces it, and
        // listeners are notified only if it differs.
        if (ccsParams.hasEv() && isValidParam(newEvValue)) {
            LiveDataHelper.setIfChanged(evValue, newEvValue);
        }

        //处理光圈
        String newApertureValue = ccsParams.getAperture();
        if (ccsParams.hasAperture() && isValidParam(newApertureValue)) {
            LiveDataHelper.setIfChanged(apertureValue, newApertureValue);
        }

        //处理快门
        String newShutterValue = ccsParams.getShutter();
        if (ccsParams.hasShutter() && isValidParam(newShutterValue)) {
            LiveDataHelper.setIfChanged(shutterValue, newShutterValue);
        }

        //处理ISO
        String newIsoValue = ccsParams.getIso();
        if (ccsParams.hasIso() && isValidParam(newIsoValue)) {
            LiveDataHelper.setIfChanged(isoValue, newIsoValue);
        }

        //处理白平衡
        String newWhiteBalanceValue = ccsParams.getWhiteBalance();
        if (ccsParams.hasWhiteBalance() && isValidParam(newWhiteBalanceValue)) {
            LiveDataHelper.setIfChanged(whiteBalanceValue, newWhiteBalanceValue);
        }
    }

    @Override
    public void onDisconnected() {
        LiveDataHelper.setIfChanged(cameraModeSource, null);
        LiveDataHelper.setIfChanged(modelName, null);
        resetParams();
    }

    /**
     * Only the exact strings "+" and "-" are rejected; null and "" count as valid.
     */
    private boolean isValidParam(String param) {
        return !("+".equals(param) || "-".equals(param));
    }

    private void resetParams() {
        LiveDataHelper.setIfChanged(evValue, "");
        LiveDataHelper.setIfChanged(apertureValue, "");
        LiveDataHelper.setIfChanged(shutterValue, "");
        LiveDataHelper.setIfChanged(isoValue, "");
        LiveDataHelper.setIfChanged(whiteBalanceValue, "");
    }

    /**
     * Types not handled by the switch return "".
     */
    public String getParamValue(CameraParamType cameraType) {
        String value = "";
        switch (cameraType) {
            case CAMERA_TYPE_ISO:
                value = getIsoValue();
                break;
            case CAMERA_TYPE_EV:
                value = getEvValue();
                break;
            case CAMERA_TYPE_F:
                value = getApertureValue();
                break;
            case CAMERA_TYPE_S:
                value = getShutterValue();
                break;
            case CAMERA_TYPE_WB:
                value = getWhiteBalanceValue();
                break;
        }
        return value;
    }

    /**
     * Types not handled by the switch return null, unlike getParamValue.
     */
    public LiveData<String> getParamLiveData(CameraParamType cameraType) {
        LiveData<String> paramLiveData = null;
        switch (cameraType) {
            case CAMERA_TYPE_ISO:
                paramLiveData = getIsoLiveData();
                break;
            case CAMERA_TYPE_EV:
                paramLiveData = getEvLiveData();
                break;
            case CAMERA_TYPE_F:
                paramLiveData = getApertureLiveData();
                break;
            case CAMERA_TYPE_S:
                paramLiveData = getShutterLiveData();
                break;
            case CAMERA_TYPE_WB:
                paramLiveData = getWhiteBalanceLiveData();
                break;
        }
        return paramLiveData;
    }

    public LiveData<String> getWhiteBalanceLiveData() {
        return whiteBalanceValue;
    }

    @Override
    public void onReady() {
        resetParams();
    }

    public CameraMode getCameraMode() {
        // With no mode known, this is CameraMode.get("").
        return CameraMode.get(getCameraModeValue());
    }

    public String getCameraModeValue() {
        String value = this.cameraModeSource.getValue();
        return value == null ? "" : value;
    }

    public LiveData<String> getCameraModeSource() {
        return cameraModeSource;
    }

    public LiveData<String> getModelNameLiveData() {
        return modelName;
    }

    public String getEvValue() {
        return evValue.getValue();
    }

    public LiveData<String> getEvLiveData() {
        return evValue;
    }

    public String getApertureValue() {
        return apertureValue.getValue();
    }

    public LiveData<String> getApertureLiveData() {
        return apertureValue;
    }

    public String getIsoValue() {
        return isoValue.getValue();
    }

    public LiveData<String> getIsoLiveData() {
        return isoValue;
    }

    public String getShutterValue() {
        return shutterValue.getValue();
    }

    public LiveData<String> getShutterLiveData() {
        return shutterValue;
    }

    public String getWhiteBalanceValue() {
        return whiteBalanceValue.getValue();
    }
}
