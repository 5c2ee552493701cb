package app.camera.store;

import app.camera.data.SettingsPreferences;

/**
 * The crane camera's control settings as stored text: the first and second wheel sensitivities
 * ("nc-50" is half speed) and the time-lapse interval ("2.5s").
 */
public class CameraSettings {

    public static class CameraSettingsHolder {
        public static final CameraSettings INSTANCE = new CameraSettings();

        public static CameraSettings getInstance() {
            return INSTANCE;
        }
    }

    /** The focus wheel's sensitivity. */
    public String getFirstNc() {
        return SettingsPreferences.Holder.INSTANCE.getFocusSensitivityCam();
    }

    /** The zoom wheel's sensitivity. */
    public String getSecondNc() {
        return SettingsPreferences.Holder.INSTANCE.getZoomSensitivityCam();
    }

    public String getTimelapseInterval() {
        return SettingsPreferences.Holder.INSTANCE.getPanoIntervalTime();
    }
}
