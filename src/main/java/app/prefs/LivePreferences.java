/*
 * Stores settings in one private SharedPreferences file, reached through a lazily created
 * singleton built from the app-wide context. It offers boolean values, key removal and clearing,
 * plus one object type, AuthData, saved as a Gson JSON string. Every write goes through its own
 * editor and ends in apply().
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.dorratec.accountcore.data.me.remote.AccountManager;

import appcontext.AppContextHolder;

public class LivePreferences {

    public static final String LIVE_PREFS_NAME = "SP_SAVE_LIVE";

    public final SharedPreferences prefs;

    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance; the
     * second null check inside the lock stops two threads from each creating one.
     */
    public static volatile LivePreferences INSTANCE = null;

    public static LivePreferences getInstance() {
        if (INSTANCE == null) {
            synchronized (LivePreferences.class) {
                if (INSTANCE == null) {
                    INSTANCE = new LivePreferences(AppContextHolder.getInstance().getContext(), LIVE_PREFS_NAME);
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Public, so callers can also open other files by name; only getInstance uses LIVE_PREFS_NAME.
     */
    public LivePreferences(Context context, String preferenceName) {
        prefs = context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
    }

    /**
     * 清空当前配置文件中的所有内容
     */
    public void clear() {
        SharedPreferences.Editor editor = prefs.edit();
        editor.clear();
        editor.apply();
    }

    /**
     * 清除配置文件中指定的key- value
     */
    public void remove(String key) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove(key);
        editor.apply();
    }

    /**
     * A missing key reads as an empty string and returns defaultObject unchanged. Otherwise the
     * JSON is parsed into defaultObject's runtime class, so defaultObject must be non-null. A
     * parse failure is printed and also yields the default.
     */
    public AccountManager.AuthData getObject(String key, AccountManager.AuthData defaultObject) {
        AccountManager.AuthData myObject = defaultObject;
        try {
            Gson gson = new Gson();

            String objectJson = prefs.getString(key, "");

            if (objectJson.equals("") || objectJson.length() <= 0) {
                return myObject;
            } else {
                myObject = gson.fromJson(objectJson, defaultObject.getClass());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return myObject;
    }


    public void putBoolean(String key, Boolean value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    /**
     * If toJson throws, nothing is put, but apply() still commits an editor with no changes, so
     * the old value stays in place.
     */
    public void putObject(String key, AccountManager.AuthData value) {
        SharedPreferences.Editor editor = prefs.edit();
        try {
            Gson gson = new Gson();
            String json = gson.toJson(value);
            editor.putString(key, json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        editor.apply();
    }

    /**
     * 获取Boolean参数
     *
     * @param key          字段名称
     * @param defaultValue 如果没有此字段值,就默认返回
     * @return 返回对应字段值
     */
    public boolean getBoolean(String key, Boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

}
