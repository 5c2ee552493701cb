/*
 * Wraps one private-mode SharedPreferences file, chosen by name, as the PrefsAccess that value
 * stores read and edit through.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefsHolder implements PrefsAccess {

    private final SharedPreferences prefs;

    public SharedPrefsHolder(Context context, String name) {
        if (context == null) {
            throw new IllegalArgumentException("Context must not be null");
        }
        this.prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    @Override
    public SharedPreferences get() {
        return prefs;
    }

    @Override
    public SharedPreferences.Editor edit() {
        return prefs.edit();
    }

    @Override
    public boolean applyEditor(SharedPreferences.Editor editor) {
        // apply updates memory at once and writes to disk in the background, so true is returned
        // without knowing the disk result.
        editor.apply();
        return true;
    }
}
