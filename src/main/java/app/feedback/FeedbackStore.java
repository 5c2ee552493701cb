/*
 * Keeps a feedback-enabled flag and one pending PhoneInfo record in preferences through the static
 * PrefsUtil helpers, with every call passing supportedFeedbackPref as the group. savePhoneInfo
 * writes the record as a JSON string, and loadPhoneInfo reads it back and deletes it, so each
 * saved record is handed out once. A caller that takes the record and then fails must save it
 * again, as TipsDisplay.uploadPhoneInfo does, and that method's success path is the one that turns
 * the flag on.
 */
package app.feedback;

import android.content.Context;

import com.dorratec.zyplay.app.data.db.entities.PhoneInfo;

import org.json.JSONException;
import org.json.JSONObject;

import ui.PrefsUtil;

import appcontext.AppContextHolder;

public class FeedbackStore extends PrefsUtil {
    public static final String feedbackKey = "feedback";
    public static final String phoneInfoKey = "phone_info";
    public static final String supportedFeedbackPref = "supported_feedback";

    public FeedbackStore() {
        super();
    }

    public static void setFeedbackEnabled(boolean enabled) {
        putBoolean(AppContextHolder.getInstance().getContext(), supportedFeedbackPref, feedbackKey, enabled);
    }

    public static boolean isFeedbackEnabled() {
        // Passes false as the fallback for when no value has been stored.
        return getBoolean2(AppContextHolder.getInstance().getContext(), supportedFeedbackPref, feedbackKey, false);
    }

    /**
     * Reads the stored phone info and removes it from the preferences.
     */
    public static PhoneInfo loadPhoneInfo() {
        Context context = AppContextHolder.getInstance().getContext();
        String key = supportedFeedbackPref;
        String pref = getString2(context, key, phoneInfoKey, null);
        // The entry is removed before parsing, so a record that fails to parse is dropped as well,
        // and a second call with no new save in between returns null.
        removePref(context, key, phoneInfoKey);
        if (pref == null) {
            return null;
        }
        try {
            PhoneInfo info = new PhoneInfo();
            // The JSON keys read below must match the ones written in savePhoneInfo.
            JSONObject object = new JSONObject(pref);
            // A field that was saved as null is left out of the JSON, so it is read back as null.
            String deviceId = object.optString("deviceId", null);
            String brand = object.optString("brand", null);
            String model = object.optString("model", null);
            String name = object.optString("marketingName", null);
            String camera = object.optString("camera", null);

            info.setDeviceId(deviceId);
            info.setBrand(brand);
            info.setModel(model);
            info.setMarketingName(name);
            info.setCamera(camera);

            return info;
        } catch (JSONException e) {
            // A malformed string gives null, the same result as having no stored record.
            e.printStackTrace();
            return null;
        }

    }


    /**
     * Overwrites any earlier record under phoneInfoKey; if building the JSON throws, including
     * when info is null, the error is printed and nothing is stored.
     */
    public static void savePhoneInfo(PhoneInfo info) {
        try {
            JSONObject object = new JSONObject();
            object.put("deviceId", info.getDeviceId());
            object.put("brand", info.getBrand());
            object.put("model", info.getModel());
            object.put("marketingName", info.getMarketingName());
            object.put("camera", info.getCamera());
            putString(AppContextHolder.getInstance().getContext(), supportedFeedbackPref, phoneInfoKey, object.toString());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

}
