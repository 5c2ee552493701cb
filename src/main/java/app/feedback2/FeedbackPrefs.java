package app.feedback2;

import android.content.Context;

import appcontext.AppContextHolder;
import ui.PrefsUtil;

import com.dorratec.zyplay.app.data.db.entities.PhoneInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Feedback flag and a pending phone-info record, kept in the supported_feedback preference file
 * through the app-wide context.
 */
public class FeedbackPrefs extends PrefsUtil {

    public static final String SUPPORTED_FEEDBACK_PREF = "supported_feedback";
    public static final String FEEDBACK_KEY = "feedback";
    public static final String PHONE_INFO_KEY = "phone_info";

    public static boolean getFeedbackEnabled() {
        Context context = AppContextHolder.getInstance().getContext();
        return getBoolean2(context, SUPPORTED_FEEDBACK_PREF, FEEDBACK_KEY, false);
    }

    public static void setFeedbackEnabled(boolean enabled) {
        Context context = AppContextHolder.getInstance().getContext();
        putBoolean(context, SUPPORTED_FEEDBACK_PREF, FEEDBACK_KEY, enabled);
    }

    /**
     * Reads and consumes the stored record, so a second call returns null. Returns null when
     * nothing is stored. A missing key is read back as null.
     */
    public static PhoneInfo loadPhoneInfo() {
        Context context = AppContextHolder.getInstance().getContext();
        String json = getString2(context, SUPPORTED_FEEDBACK_PREF, PHONE_INFO_KEY, null);

        // Removed before parsing, so a malformed record is dropped rather than read again.
        removePref(context, SUPPORTED_FEEDBACK_PREF, PHONE_INFO_KEY);

        if (json == null) {
            return null;
        }

        try {
            PhoneInfo phoneInfo = new PhoneInfo();
            JSONObject jsonObject = new JSONObject(json);
            String deviceId = jsonObject.optString("deviceId", null);
            String brand = jsonObject.optString("brand", null);
            String model = jsonObject.optString("model", null);
            String marketingName = jsonObject.optString("marketingName", null);
            String camera = jsonObject.optString("camera", null);
            phoneInfo.setDeviceId(deviceId);
            phoneInfo.setBrand(brand);
            phoneInfo.setModel(model);
            phoneInfo.setMarketingName(marketingName);
            phoneInfo.setCamera(camera);

            return phoneInfo;

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Stores phone info as JSON, replacing any earlier record. A null getter value removes its key
     * in JSONObject.put, and loadPhoneInfo then reads that field back as null. Exceptions are
     * printed and nothing is stored.
     */
    public static void savePhoneInfo(PhoneInfo phoneInfo) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("deviceId", phoneInfo.getDeviceId());
            jsonObject.put("brand", phoneInfo.getBrand());
            jsonObject.put("model", phoneInfo.getModel());
            jsonObject.put("marketingName", phoneInfo.getMarketingName());
            jsonObject.put("camera", phoneInfo.getCamera());

            Context context = AppContextHolder.getInstance().getContext();
            putString(context, SUPPORTED_FEEDBACK_PREF, PHONE_INFO_KEY, jsonObject.toString());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
