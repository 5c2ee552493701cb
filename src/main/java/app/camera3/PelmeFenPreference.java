/*
 * Stores one camera manufacturer value per device model in the camera_brand_preference store,
 * through a shared instance that reads and writes with the application context.
 */
package app.camera3;

import android.content.Context;

import com.dorratec.protocol.constants.CameraManufacturer;

import appcontext.AppContextHolder;
import ui.PrefsUtil;

/**
 * 设备品牌存储
 */
public class PelmeFenPreference extends PrefsUtil {

    public static final String PREF_NAME = "camera_brand_preference";


    public static final String KEY_DEVICE_MODEL = "device_model";

    public PelmeFenPreference() {
        super();
    }

    public static class Holder {
        /**
         * Created eagerly when Holder is first loaded; both getInstance methods return this same
         * object.
         */
        public static PelmeFenPreference instance = new PelmeFenPreference(0);

        public static PelmeFenPreference getInstance() {
            return instance;
        }
    }

    private static Context getContext() {
        return AppContextHolder.getInstance().getContext();
    }

    public static PelmeFenPreference getInstance() {
        return Holder.instance;
    }

    public int getBrand(String model) {
        // The key is the prefix plus the model, so model X1 reads device_modelX1; 0 comes back
        // when nothing is stored.
        return getInt2(getContext(), PREF_NAME, KEY_DEVICE_MODEL + model, 0);
    }

    public void setBrand(String model, CameraManufacturer manufacturer) {
        // Writes under the same key that getBrand reads, storing the manufacturer's numeric value.
        putInt(getContext(), PREF_NAME, (String.valueOf(KEY_DEVICE_MODEL) + model),
                manufacturer.value);
    }

    public PelmeFenPreference(int i) {
        super();
    }
}
