/*
 * Builds the camera configuration from preferences. A JSON copy saved in a private preferences
 * file wins; otherwise a bundled raw JSON template is parsed. In both cases the photo width and
 * height are then overridden from a "width height" string kept in the app's default preferences.
 * Writers store the configuration, and a map of three-axis values, as JSON under two keys of the
 * same private file. Clearing that file removes both keys but not the resolution entry, which
 * lives in the default preferences.
 */
package app.camera;

import android.content.Context;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.reflect.TypeToken;
import com.dorratec.common.util.gson.GsonUtils;
import com.dorratec.common.util.ResourceUtils;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.camera.PreferenceKeys;
import com.dorratec.zyplay.app.data.db.entities.CameraConfiguration;
import com.dorratec.zyplay.app.data.db.entities.ThreeAxis;

import java.util.Map;

import appcontext.AppContextHolder;
import app.logging.PrefsUtil;

public class CameraPreferences2 extends PrefsUtil {

    public static final String TAG = "CameraPreference";

    /**
     * Preferences file that holds both JSON keys below; clearPreferences empties all of it at
     * once.
     */
    public static final String PREF_NAME = "sharedpreference_name_camera";

    public static final String PTZ_THREE_AXIS_KEY = "sharedpreference_key_configuration_ptz_three_axis";

    public static final String CONFIGURATION_KEY = "sharedpreference_key_configuration_camera";

    public static void saveThreeAxisConfigs(Map<String, ThreeAxis> configs){
        // Serialises the whole map as one JSON string, passing Gson the generic map type, and
        // overwrites any earlier value under the three-axis key.
        String json = GsonUtils.toJson(new TypeToken<Map<String, ThreeAxis>>(){}.getType(), configs);

        PrefsUtil.putString(AppContextHolder.getInstance().getContext(),
                PREF_NAME, PTZ_THREE_AXIS_KEY, json);
    }

    //clear all preferences
    public static void clearPreferences(){
        AppContextHolder.getInstance().getContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().clear().apply();
    }

    /**
     * An empty or missing stored JSON falls back to the template. The resolution override then
     * runs on a stored configuration too, so any saved photo size is replaced whenever a
     * resolution string exists for templateId.
     */
    public static CameraConfiguration getCameraConfiguration(int templateId) {
        String json = PrefsUtil.getString(AppContextHolder.getInstance().getContext(), PREF_NAME, CONFIGURATION_KEY, null);

        CameraConfiguration configuration;
        if (TextUtils.isEmpty(json)){
            configuration = loadTemplateConfiguration(templateId);
        } else {
            configuration = GsonUtils.fromJson(CameraConfiguration.class, json);
        }

        String preViewResult = getCameraResolution(templateId);
        try {
            String[] widthHeight;
            String width;
            String height;
            // Example: "1920 1080" splits into width 1920 and height 1080. If only the height
            // fails to parse, setWidth has already run when the NumberFormatException is caught,
            // so the photo keeps the new width with its old height.
            if(!TextUtils.isEmpty(preViewResult)) {
                widthHeight = TextUtils.split(preViewResult, " ");
                width = widthHeight[0];
                height = widthHeight[1];
                configuration.getPhoto().setWidth(Integer.parseInt(width));
                configuration.getPhoto().setHeight(Integer.parseInt(height));
            }
        }catch (NumberFormatException e){
            e.printStackTrace();
        }

        CameraConfiguration.Photo photo = configuration.getPhoto();
        Log.d(TAG, "cameraId=" + templateId +
                " width" + photo.getWidth() +
                " height=" + photo.getHeight());

        return configuration;
    }

    public static CameraConfiguration loadTemplateConfiguration(int cameraId){
        Context context = AppContextHolder.getInstance().getContext();
        // The template is read and parsed again on every call, so each caller gets its own
        // configuration object.
        String json = ResourceUtils.readRawResource(context, R.raw.camera_configurations_template);

        CameraConfiguration configuration = GsonUtils.fromJson(CameraConfiguration.class, json);
        String preViewResult = getCameraResolution(cameraId);
        try {
            String[] widthHeight;
            String width;
            String height;
            // Applies the same override as getCameraConfiguration; an empty resolution string
            // leaves the template's photo size as parsed.
            if(!TextUtils.isEmpty(preViewResult)) {
                widthHeight = TextUtils.split(preViewResult, " ");
                width = widthHeight[0];
                height = widthHeight[1];
                configuration.getPhoto().setWidth(Integer.parseInt(width));
                configuration.getPhoto().setHeight(Integer.parseInt(height));
            }
        }catch (NumberFormatException e){
            e.printStackTrace();
        }
        return configuration;
    }

    // Stored as "width height" in the default preferences
    public static String getCameraResolution(int templateId){
        // The key is derived from templateId, and an absent entry yields the empty string, which
        // both readers treat as no override.
        return PreferenceManager.getDefaultSharedPreferences(AppContextHolder.getInstance().getContext()).getString(PreferenceKeys.getResolutionKey(templateId), "");
    }

    public static void saveCameraConfiguration(CameraConfiguration configuration){
        // The saved JSON takes priority over the template on the next getCameraConfiguration call,
        // though its photo size is still replaced by any stored resolution.
        PrefsUtil.putString(AppContextHolder.getInstance().getContext(),
                PREF_NAME, CONFIGURATION_KEY, GsonUtils.toJson(CameraConfiguration.class, configuration));
    }

}
