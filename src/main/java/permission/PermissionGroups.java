/*
 * Named arrays of Android manifest permission strings, one array for each feature combination, for
 * callers to pass as a group. The STORAGE groups use the read and write external-storage
 * permissions, while the MEDIA groups use the separate image, video and audio read permissions
 * instead. The camera, location, Bluetooth, notification and nearby Wi-Fi groups combine these
 * with the related platform permissions.
 */
package permission;

import android.Manifest;
import android.annotation.SuppressLint;

/**
 * Lint's InlinedApi check flags platform constants from newer releases than the minimum SDK, such
 * as the READ_MEDIA, BLUETOOTH_SCAN, POST_NOTIFICATIONS and NEARBY_WIFI_DEVICES permissions used
 * below, so the check is suppressed for the class.
 */
@SuppressLint("InlinedApi")
public class PermissionGroups {
    /**
     * Only the array references are final. Each group is one shared array instance, so writing
     * into an element changes that group for every caller.
     */
    public static final String[] STORAGE_READ = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    public static final String[] STORAGE_READ_WRITE = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    public static final String[] STORAGE_LOCATION_WRITE = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    public static final String[] MEDIA_AUDIO = new String[]{
            Manifest.permission.READ_MEDIA_AUDIO
    };

    /**
     * The trailing comma is legal in a Java array initializer, so this group still holds exactly
     * two entries.
     */
    public static final String[] MEDIA_IMAGES_VIDEO = new String[]{
            Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_VIDEO,
    };

    public static final String[] MEDIA_IMAGES_VIDEO_AUDIO = new String[]{
            Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.READ_MEDIA_AUDIO
    };

    /**
     * Mirrors CAMERA_AUDIO_MEDIA below. This one asks for external-storage read and write instead
     * of media image and video reads.
     */
    public static final String[] CAMERA_AUDIO_STORAGE_WRITE = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    public static final String[] CAMERA_AUDIO_MEDIA = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_VIDEO
    };

    /**
     * Like CAMERA_AUDIO_STORAGE_WRITE, but it asks only for external-storage read.
     */
    public static final String[] CAMERA_AUDIO_LEGACY_STORAGE = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };


    /**
     * Asks for both fine and coarse location, while FINE_LOCATION asks for fine location alone.
     */
    public static final String[] LOCATION = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    public static final String[] FINE_LOCATION = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    public static final String[] STORAGE_FINE_LOCATION = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION
    };
    public static final String[] MEDIA_LOCATION = new String[]{
            Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.READ_MEDIA_AUDIO,
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    /**
     * FINE_LOCATION_FALLBACK, FINE_LOCATION_ALT and FINE_LOCATION_EXTRA each hold the single
     * fine-location permission. They are still distinct array objects, so comparing them with ==
     * gives false.
     */
    public static final String[] FINE_LOCATION_FALLBACK = {
            Manifest.permission.ACCESS_FINE_LOCATION,
    };

    public static final String[] FINE_LOCATION_ALT = {
            Manifest.permission.ACCESS_FINE_LOCATION,
    };
    public static final String[] FINE_LOCATION_EXTRA = {
            Manifest.permission.ACCESS_FINE_LOCATION,
    };



    public static final String[] BLUETOOTH_SCAN = new String[]{
            Manifest.permission.BLUETOOTH_SCAN
    };

    public static final String[] BLUETOOTH_CONNECT = new String[]{
            Manifest.permission.BLUETOOTH_CONNECT
    };

    public static final String[] BLUETOOTH_SCAN_CONNECT = new String[]{
            Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH_CONNECT
    };

    /**
     * Combines Bluetooth scan and connect with both location permissions, so a single request
     * covers all four.
     */
    public static final String[] BLUETOOTH_LOCATION = new String[]{
            Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    public static final String[] NOTIFICATIONS = new String[]{
            Manifest.permission.POST_NOTIFICATIONS
    };

    public static final String[] NEARBY_WIFI = new String[]{
            Manifest.permission.NEARBY_WIFI_DEVICES
    };
}
