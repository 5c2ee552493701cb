package com.dorratec.permission;

import android.Manifest;
import android.os.Build;

import androidx.core.util.Pair;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The runtime permissions that the app asks for, each with the manifest names it stands for and
 * the request code it is asked with.
 */
public enum Permission {
    /** Photos and videos of the album. */
    MEDIA(101, mediaPermissions()),
    PHONE(102, Manifest.permission.READ_PHONE_STATE),
    LOCATION_GROUP(103, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
    LOCATION_FINE(104, Manifest.permission.ACCESS_FINE_LOCATION),
    LOCATION_COARSE(105, Manifest.permission.ACCESS_COARSE_LOCATION),
    BLUETOOTH_GROUP(106, bluetoothPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)),
    BLUETOOTH_CONNECT(107, bluetoothPermissions(Manifest.permission.BLUETOOTH_CONNECT)),
    BLUETOOTH_SCAN(108, bluetoothPermissions(Manifest.permission.BLUETOOTH_SCAN)),
    STORAGE(109, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE),
    CAMERA(110, Manifest.permission.CAMERA),
    AUDIO(111, Manifest.permission.RECORD_AUDIO),
    NOTIFICATION(112, notificationPermissions());

    /** The album's pictures and videos (the same as MEDIA). */
    public static final Permission VIDEO_AND_IMAGES_STORAGE = MEDIA;
    public static final Permission FINE_LOCATION = LOCATION_FINE;
    /** Recording sound (the same as AUDIO). */
    public static final Permission RECORD = AUDIO;

    public final int requestCode;
    public final String[] PERMISSIONS;

    Permission(int requestCode, String... permissions) {
        this.requestCode = requestCode;
        this.PERMISSIONS = permissions;
    }

    private static String[] mediaPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO};
        }
        return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }

    /**
     * Before Android 12 the Bluetooth runtime permissions do not exist; scanning then needs the
     * location permission.
     */
    private static String[] bluetoothPermissions(String... permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return permissions;
        }
        return new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
    }

    /** Before Android 13 notifications need no runtime permission. */
    private static String[] notificationPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return new String[]{Manifest.permission.POST_NOTIFICATIONS};
        }
        return new String[0];
    }

    /**
     * The permission asked with the pair's request code (first), or null for an unknown code.
     */
    public static Permission fromPair(Pair<Integer, Boolean> pair) {
        if (pair == null || pair.first == null) {
            return null;
        }
        for (Permission permission : values()) {
            if (permission.requestCode == pair.first) {
                return permission;
            }
        }
        return null;
    }

    /** Whether the result pair (request code, granted) answers the request with this code. */
    public static boolean matchesRequestCode(int code, Pair<Integer, Boolean> pair) {
        return pair != null && pair.first != null && pair.first == code;
    }

    /** Whether the permission stands for the manifest permission name, or has that enum name. */
    public static boolean matchesName(String permissionName, Permission permission) {
        if (permissionName == null || permission == null) {
            return false;
        }
        return permission.name().equals(permissionName) || Arrays.asList(permission.PERMISSIONS).contains(permissionName);
    }

    /**
     * Two results for one request code: granted only when both are granted.
     */
    public static Pair<Integer, Boolean> mergeResults(Pair<Integer, Boolean> a, Pair<Integer, Boolean> b) {
        boolean granted = Boolean.TRUE.equals(a.second) && Boolean.TRUE.equals(b.second);
        return new Pair<>(a.first, granted);
    }

    /**
     * Joins two (granted, denied) lists of permission names.
     */
    public static Pair<List<String>, List<String>> merge(Pair<List<String>, List<String>> a, Pair<List<String>, List<String>> b) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        if (a.first != null) granted.addAll(a.first);
        if (b.first != null) granted.addAll(b.first);
        if (a.second != null) denied.addAll(a.second);
        if (b.second != null) denied.addAll(b.second);
        return new Pair<>(granted, denied);
    }
}
