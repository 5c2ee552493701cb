/*
 * Offers static entry points for Bluetooth: one opens the system prompt that asks the user to
 * switch Bluetooth on, and others request Bluetooth runtime permissions through
 * EasyPermissionHelp. The int-code permission overloads wrap the activity or fragment in a
 * callback and pass it to the FragmentManager overloads. Those build a RequestBuilder and show it
 * on the given manager. The outcome of the enable prompt comes back through the caller's
 * onActivityResult with the same request code.
 */
package com.dorratec.permission;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.permission.ActivityRequestCallback;
import callback.FragmentRequestCallback;
import app.permission.PermissionCallback;

public class BluetoothPermissions {
    /**
     * FragmentActivity is an Activity, so this call resolves to the Activity overload below.
     */
    public static void requestEnableBluetooth(FragmentActivity activity, int requestCode) {
        startEnableBluetoothActivity(activity, requestCode);
    }

    public static void requestEnableBluetooth(Fragment fragment, int requestCode) {
        startEnableBluetoothActivity(fragment, requestCode);
    }

    public static void startEnableBluetoothActivity(@NonNull Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), requestCode);
    }

    public static void startEnableBluetoothActivity(@NonNull Fragment fragment, int requestCode) {
        fragment.startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), requestCode);
    }

    public static void requestConnectPermission(@NonNull Fragment fragment, int requestCode) {
        // Uses the child fragment manager so the helper fragment is attached under this fragment.
        // The message is null, so the helper takes its text from the permission.
        requestConnectPermission(fragment.getChildFragmentManager(), null, new FragmentRequestCallback(fragment, requestCode));
    }

    public static void requestConnectPermission(@NonNull FragmentActivity activity, int requestCode) {
        requestConnectPermission(activity.getSupportFragmentManager(), null, new ActivityRequestCallback(activity, requestCode));
    }

    public static void requestBluetoothPermissions(@NonNull FragmentManager fm, @Nullable String message31,
                                                   @Nullable String message, PermissionCallback callback) {
        // Picks the text by platform level: from Android 12 (S) upward `message` is used, and
        // below that `message31`. For example, on API 30 message31 is shown. A null choice lets
        // the helper fall back to text derived from the permission.
        String msg = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? message : message31;
        new EasyPermissionHelp.RequestBuilder(Permission.BLUETOOTH_GROUP, msg)
                .setCallback(callback)
                .show(fm);
    }

    public static void requestConnectPermission(@NonNull FragmentManager fm, @Nullable String message,
                                                PermissionCallback callback) {
        // Requests the connect permission alone and passes one message, with no choice by platform
        // level.
        new EasyPermissionHelp.RequestBuilder(Permission.BLUETOOTH_CONNECT, message)
                .setCallback(callback)
                .show(fm);
    }

    public static void requestScanPermission(@NonNull FragmentManager fm, @Nullable String message31,
                                             @Nullable String message, PermissionCallback callback) {
        // Chooses the message the same way as requestBluetoothPermissions, but requests only the
        // scan permission.
        String msg = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? message : message31;
        new EasyPermissionHelp.RequestBuilder(Permission.BLUETOOTH_SCAN, msg)
                .setCallback(callback)
                .show(fm);
    }
}
