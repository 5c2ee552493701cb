/*
 * Provides one static helper for Android R and above whose body returns 0 for any deleter.
 */
package mediastore;

import android.os.Build;

import androidx.annotation.RequiresApi;

public final class ScopedStorageCompat {
    @RequiresApi(api = Build.VERSION_CODES.R)
    public static int getMediaStoreVersion(MediaDeleter deleter) {
        return 0;
    }
}
