package app.camera.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.dorratec.common.util.ResourceUtils;
import com.dorratec.common.util.gson.GsonUtils;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.data.db.entities.CameraConfiguration;
import com.dorratec.zyplay.app.data.db.entities.ThreeAxis;

import java.util.Map;

import appcontext.AppContextHolder;

/**
 * Where the camera configuration and the gimbal's scene-mode axes are kept: the camera
 * preferences file, as JSON. Without a saved configuration the bundled template is used.
 */
public class CameraConfigDataSource {

    public static final String PREF_NAME = "sharedpreference_name_camera";
    public static final String PTZ_THREE_AXIS_KEY = "sharedpreference_key_configuration_ptz_three_axis";
    public static final String CONFIGURATION_KEY = "sharedpreference_key_configuration_camera";

    public static SharedPreferences prefs() {
        return AppContextHolder.getInstance().getContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static void writeConfiguration(CameraConfiguration config) {
        prefs().edit().putString(CONFIGURATION_KEY, GsonUtils.newGson().toJson(config)).apply();
    }

    /** The saved configuration, or the template when none is saved (or it does not parse). */
    public static CameraConfiguration readCachedConfiguration(int deviceModel) {
        String json = prefs().getString(CONFIGURATION_KEY, null);
        CameraConfiguration config = TextUtils.isEmpty(json) ? null : GsonUtils.fromJson(CameraConfiguration.class, json);
        return config != null ? config : readConfiguration(deviceModel);
    }

    /** The bundled template; the saved configuration is ignored. */
    public static CameraConfiguration readConfiguration(int deviceModel) {
        Context context = AppContextHolder.getInstance().getContext();
        return GsonUtils.fromJson(CameraConfiguration.class,
                ResourceUtils.readRawText(context, R.raw.camera_configurations_template));
    }

    public static void writeSceneModes(Map<String, ThreeAxis> config) {
        String json = GsonUtils.newGson().toJson(config, new TypeToken<Map<String, ThreeAxis>>() {}.getType());
        prefs().edit().putString(PTZ_THREE_AXIS_KEY, json).apply();
    }
}
