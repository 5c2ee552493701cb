/*
 * Keeps camera settings as JSON in a private preferences file and merges in a per-camera photo
 * resolution that is stored in the default preferences. getCameraConfiguration reads the saved
 * configuration, or falls back to loadTemplateConfiguration when nothing is saved. In both cases
 * it then overrides the photo width and height from getPhotoSizeString. Every method reaches
 * storage through the AppContext singleton's context, so that context must be set up before any
 * call.
 */
package app.camera.store;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.reflect.TypeToken;
import com.dorratec.common.util.ResourceUtils;
import com.dorratec.common.util.gson.GsonUtils;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.camera.PreferenceKeys;
import com.dorratec.zyplay.app.data.db.entities.CameraConfiguration;
import com.dorratec.zyplay.app.data.db.entities.ThreeAxis;

import java.lang.reflect.Type;
import java.util.Map;

import app.logging.PrefsUtil;

import appcontext.AppContext;

public class CameraPreferences extends PrefsUtil {
    public static final String TAG = "CameraPreference";
    public static final String PREFS_NAME = "sharedpreference_name_camera";
    public static final String KEY_THREE_AXIS = "sharedpreference_key_configuration_ptz_three_axis";
    public static final String KEY_CAMERA_CONFIG = "sharedpreference_key_configuration_camera";


    /**
     * TypeToken keeps the generic Map<String, ThreeAxis> type at runtime so Gson writes each value
     * as a ThreeAxis; the whole map replaces any earlier JSON under KEY_THREE_AXIS.
     */
    public static void saveThreeAxisConfigs(Map<String, ThreeAxis> configs) {
        Type type = new TypeToken<Map<String, ThreeAxis>>() {
        }.getType();
        String json = GsonUtils.toJsonMap(type, configs);
        PrefsUtil.putString(AppContext.getInstance().getContext(), PREFS_NAME, KEY_THREE_AXIS, json);
    }

    /**
     * Clears only PREFS_NAME, so both JSON entries go, but the resolution values in the default
     * preferences read by getPhotoSizeString stay.
     */
    public static void clearPrefs() {
        SharedPreferences prefs = AppContext.getInstance().getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        prefs.edit().clear().apply();
    }

    public static CameraConfiguration getCameraConfiguration(int cameraId) {

        String cameraConfigruationJsonString = getString(AppContext.getInstance().getContext(), PREFS_NAME, KEY_CAMERA_CONFIG, null);
        CameraConfiguration cameraConfiguration;
        // Null is the default, so a missing entry and an empty string both lead to the raw
        // template.
        if (TextUtils.isEmpty(cameraConfigruationJsonString)) {
            cameraConfiguration = loadTemplateConfiguration(cameraId);
        } else {
            cameraConfiguration = GsonUtils.fromJson(CameraConfiguration.class, cameraConfigruationJsonString);
        }

        String photoSizeString = getPhotoSizeString(cameraId);

        try {
            // The size string is expected as width and height separated by one space, e.g. "1920
            // 1080" gives width 1920 and height 1080. If the height part fails to parse, the width
            // has already been set. When the template path was taken, the same size is applied a
            // second time.
            if (!TextUtils.isEmpty(photoSizeString)) {
                String[] sizeStrs = TextUtils.split(photoSizeString, " ");
                String widthStr = sizeStrs[0];
                String heightStr = sizeStrs[1];

                cameraConfiguration.getPhoto().setWidth(Integer.parseInt(widthStr));
                cameraConfiguration.getPhoto().setHeight(Integer.parseInt(heightStr));
            }
        } catch (NumberFormatException nfe) {
            nfe.printStackTrace();
        }

        CameraConfiguration.Photo photo = cameraConfiguration.getPhoto();
        StringBuilder sb = new StringBuilder();
        sb.append("cameraId=").append(cameraId);
        sb.append(" width").append(photo.getWidth());
        sb.append(" height=").append(photo.getHeight());
        Log.d(TAG, sb.toString());
        return cameraConfiguration;
    }

    /**
     * Parses the bundled raw JSON template on every call, then applies the saved resolution the
     * same way getCameraConfiguration does; nothing is written back to storage.
     */
    public static CameraConfiguration loadTemplateConfiguration(int cameraId) {
        String json = ResourceUtils.readRawString(AppContext.getInstance().getContext(), R.raw.camera_configurations_template);
        CameraConfiguration configuration = GsonUtils.fromJson(CameraConfiguration.class, json);

        String photoSizeString = getPhotoSizeString(cameraId);

        try {
            if (!TextUtils.isEmpty(photoSizeString)) {
                String[] sizeStrs = TextUtils.split(photoSizeString, " ");
                String widthStr = sizeStrs[0];
                String heightStr = sizeStrs[1];

                configuration.getPhoto().setWidth(Integer.parseInt(widthStr));
                configuration.getPhoto().setHeight(Integer.parseInt(heightStr));
            }
        } catch (NumberFormatException nfe) {
            nfe.printStackTrace();
        }
        return configuration;
    }

    /**
     * Reads the default shared preferences, not PREFS_NAME, under the key PreferenceKeys builds
     * for this camera id; "" when nothing is stored, which the callers above treat as keeping the
     * configuration's own size.
     */
    public static String getPhotoSizeString(int cameraId) {
        Context context = AppContext.getInstance().getContext();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        String photoSizeKey = PreferenceKeys.getResolutionKey(cameraId);
        String photoSizeString = prefs.getString(photoSizeKey, "");
        return photoSizeString;
    }

    /**
     * Overwrites the single KEY_CAMERA_CONFIG entry, which getCameraConfiguration reads for every
     * camera id alike.
     */
    public static void saveCameraConfiguration(CameraConfiguration cameraConfiguration) {
        PrefsUtil.putString(AppContext.getInstance().getContext(), PREFS_NAME, KEY_CAMERA_CONFIG,
                GsonUtils.toJson(CameraConfiguration.class, cameraConfiguration));
    }
}
