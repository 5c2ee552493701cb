/*
 * Reports scoped storage as active on API 29 and later, unless the app still runs with legacy
 * external storage.
 */
package app.storage2;

import android.os.Build;
import android.os.Environment;

public final class ScopedStorage {

    public static boolean isScopedStorage() {
        return (Build.VERSION.SDK_INT >= 29 && !Environment.isExternalStorageLegacy());
    }

}
