package com.dorratec.permission;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

/**
 * Asks the system to switch Bluetooth on; the answer comes to onActivityResult of the caller with
 * the same request code (see BluetoothPermissions).
 */
public final class BluetoothPermissionHelper {

    private BluetoothPermissionHelper() {
    }

    public static void enableBluetoothForActivity(@NonNull Activity activity, int requestCode) {
        BluetoothPermissions.startEnableBluetoothActivity(activity, requestCode);
    }

    public static void enableBluetoothForFragment(@NonNull Fragment fragment, int requestCode) {
        BluetoothPermissions.startEnableBluetoothActivity(fragment, requestCode);
    }
}
