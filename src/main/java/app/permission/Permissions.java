/*
 * Named String arrays of Android manifest permissions, ready to hand to a runtime request. The
 * legacy READ/WRITE_EXTERNAL_STORAGE sets sit beside sets built from the newer READ_MEDIA_*
 * permissions. InlinedApi is suppressed because several constants, such as READ_MEDIA_*,
 * POST_NOTIFICATIONS, NEARBY_WIFI_DEVICES and the BLUETOOTH_SCAN/CONNECT pair, come from API
 * levels above older minimum SDKs.
 */
package app.permission;

import android.Manifest;
import android.annotation.SuppressLint;

/***
 * 常用的运行时权限集
 */
@SuppressLint("InlinedApi")
public class Permissions {
    /**
     * Camera and microphone plus legacy external-storage read; CAMERA_MEDIA_PERMISSIONS below
     * swaps that read for image and video media access.
     */
    public static final String[] CAMERA_STORAGE_PERMISSIONS = new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE};

    public static final String[] CAMERA_MEDIA_PERMISSIONS = new String[]{Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_VIDEO};

    public static final String[] AUDIO_MEDIA_PERMISSIONS = new String[]{
            Manifest.permission.READ_MEDIA_AUDIO
    };

    /**
     * Same as CAMERA_STORAGE_PERMISSIONS plus legacy external-storage write.
     */
    public static final String[] CAMERA_STORAGE_WRITE_PERMISSIONS = new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};


    public static final String[] STORAGE_WRITE_PERMISSIONS = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public static final String[] STORAGE_PERMISSIONS = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};

    /**
     * All three READ_MEDIA_* permissions; IMAGE_VIDEO_PERMISSIONS below leaves out audio.
     */
    public final static String[] MEDIA_PERMISSIONS = new String[]{
            Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.READ_MEDIA_AUDIO
    };

    public final static String[] IMAGE_VIDEO_PERMISSIONS = new String[]{
            Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_VIDEO,
    };

    public static final String[] FINE_LOCATION_PERMISSIONS = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION};

    /**
     * Lists both fine and coarse location, unlike the fine-only sets.
     */
    public static final String[] LOCATION_PERMISSIONS = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};

    /**
     * Single-entry set for NEARBY_WIFI_DEVICES.
     */
    public static final String[] NEARBY_WIFI_PERMISSIONS = new String[]{
            Manifest.permission.NEARBY_WIFI_DEVICES
    };

    public static final String[] STORAGE_LOCATION_PERMISSIONS = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION};

    public static final String[] STORAGE_FINE_LOCATION_PERMISSIONS = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION};

    public final static String[] MEDIA_LOCATION_PERMISSIONS = new String[]{
            Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.READ_MEDIA_AUDIO,
            Manifest.permission.ACCESS_FINE_LOCATION
    };
    /**
     * Holds the same single ACCESS_FINE_LOCATION entry as FINE_LOCATION_PERMISSIONS,
     * FINE_LOCATION_BLUETOOTH_PERMISSIONS and FINE_LOCATION_SCAN_PERMISSIONS.
     */
    public static final String[] FINE_LOCATION_ONLY_PERMISSIONS = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION};

    public static final String[] BLUETOOTH_SCAN_PERMISSIONS = new String[]{
            Manifest.permission.BLUETOOTH_SCAN};

    public static final String[] BLUETOOTH_CONNECT_PERMISSIONS = new String[]{
            Manifest.permission.BLUETOOTH_CONNECT};

    public static final String[] FINE_LOCATION_BLUETOOTH_PERMISSIONS = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION};

    /**
     * Both Bluetooth runtime permissions; BLUETOOTH_SCAN_PERMISSIONS and
     * BLUETOOTH_CONNECT_PERMISSIONS each hold one of them.
     */
    public static final String[] BLUETOOTH_PERMISSIONS = new String[]{
            Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH_CONNECT
    };
    public static final String[] FINE_LOCATION_SCAN_PERMISSIONS = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION
    };
    /**
     * Both Bluetooth permissions plus fine and coarse location, combined into one request.
     */
    public final static String[] BLUETOOTH_LOCATION_PERMISSIONS = new String[]{
            Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };
    /**
     * Single-entry set for POST_NOTIFICATIONS.
     */
    public final static String[] NOTIFICATION_PERMISSIONS = new String[]{Manifest.permission.POST_NOTIFICATIONS};
}
