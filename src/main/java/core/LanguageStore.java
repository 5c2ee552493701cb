package core;

import android.content.Context;
import android.content.SharedPreferences;

import appcontext.AppContextHolder;

/**
 * The language screen's checked button (LanguagePresenter), kept beside the language code that
 * appdata.AccountInfoProvider stores, so that the screen opens with the same button checked.
 */
public final class LanguageStore {
    public static final String PREFS_NAME = "app_language_choice";
    public static final String KEY_LANGUAGE_ID = "language_id";

    private LanguageStore() {
    }

    private static SharedPreferences prefs() {
        return AppContextHolder.getInstance().getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static void saveLanguageId(int id) {
        prefs().edit().putInt(KEY_LANGUAGE_ID, id).apply();
    }

    /** The saved button id, or {@code defaultId} when none was saved. */
    public static int getLanguageId(int defaultId) {
        return prefs().getInt(KEY_LANGUAGE_ID, defaultId);
    }
}
