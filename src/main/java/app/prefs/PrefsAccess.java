/*
 * Wraps a SharedPreferences instance, its editor, and how an editor's changes get saved.
 */
package app.prefs;

import android.content.SharedPreferences;

public interface PrefsAccess {

    SharedPreferences get();

    SharedPreferences.Editor edit();

    boolean applyEditor(SharedPreferences.Editor editor);
}
