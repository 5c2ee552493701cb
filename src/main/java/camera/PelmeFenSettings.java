/*
 * Stores and reads a camera manufacturer code per device model in the "camera_brand_preference"
 * preferences. It uses the inherited PrefsUtil helpers and the app context from AppContextHolder,
 * and one shared instance is reached through getInstance.
 */
package camera;

import android.content.Context;

import ui.PrefsUtil;

import appcontext.AppContextHolder;

import com.dorratec.protocol.constants.CameraManufacturer;

public class PelmeFenSettings extends PrefsUtil {

    public static final String prefName = "camera_brand_preference";
    public static final String keyDeviceModel = "device_model";

    public static class InstanceHolder {
        public static PelmeFenSettings instance = new PelmeFenSettings();

        public static PelmeFenSettings getInstance() {
            return PelmeFenSettings.InstanceHolder.instance;
        }
    }

    public static PelmeFenSettings getInstance() {
        return PelmeFenSettings.InstanceHolder.getInstance();
    }

    public static Context getAppContext() {
        return AppContextHolder.getInstance().getContext();
    }

    public void saveBrand(String deviceModel, CameraManufacturer manufacturer) {
        // Each model gets its own key, so model "X" is stored under "device_modelX" with the
        // manufacturer's value field.
        putInt(getAppContext(), prefName, keyDeviceModel + deviceModel, manufacturer.value);
    }

    public int getBrand(String deviceModel) {
        // Reads the same per-model key, passing 0 as the fallback argument for a model never
        // saved.
        return getInt2(getAppContext(), prefName, keyDeviceModel + deviceModel, 0);
    }
}
