package com.dorratec.sdk.oss;

import android.content.Context;
import android.content.SharedPreferences;

/** Maps a local file path to the object name of its earlier failed upload, so a retry resumes it. */
class OssData {
    static final String PREFS = "oss_upload_names";

    private final SharedPreferences prefs;

    OssData(Context context) {
        Context app = context.getApplicationContext();
        prefs = (app != null ? app : context).getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    String getString(String key) {
        return prefs.getString(key, null);
    }

    void saveString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    void removeKey(String key) {
        prefs.edit().remove(key).apply();
    }
}
