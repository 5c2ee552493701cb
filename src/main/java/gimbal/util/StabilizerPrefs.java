/*
 * Reads and writes one string per stabilizer in the app's default SharedPreferences, keyed by the
 * stabilizer's own preference key.
 */
package gimbal.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.dorratec.device.Stabilizer;

public class StabilizerPrefs {
    public static String getSavedValue(Context context, Stabilizer stabilizer) {
        // Falls back to the stabilizer's default value when nothing has been saved under its key.
        return PreferenceManager.getDefaultSharedPreferences(context)
                                .getString(stabilizer.getPreferenceKey(), stabilizer.getDefaultPreferenceValue());
    }

    public static void saveValue(Context context, Stabilizer stabilizer, String value) {
        SharedPreferences preference = PreferenceManager.getDefaultSharedPreferences(context);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a following getSavedValue already sees the new value.
        preference.edit()
                  .putString(stabilizer.getPreferenceKey(), value)
                  .apply();
    }
}
