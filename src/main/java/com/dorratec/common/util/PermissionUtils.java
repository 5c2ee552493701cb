/*
 * Checks runtime permissions through ContextCompat and stops at the first one not granted.
 */
package com.dorratec.common.util;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/** Runtime permissions. */
public final class PermissionUtils {
    private PermissionUtils() {
    }

    /** Whether every one of the permissions is granted (true for none). */
    public static boolean hasPermissions(Context context, String... permissions) {
        // A null array counts as asking for nothing. An empty array also passes, because the loop
        // never runs.
        if (permissions == null) {
            return true;
        }
        for (String permission : permissions) {
            // Any state other than PERMISSION_GRANTED fails the whole check. For example, camera
            // granted and microphone denied gives false.
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
