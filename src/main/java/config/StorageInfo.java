package config;

import android.os.Environment;
import android.os.StatFs;

/** Free space where recordings are saved. */
public final class StorageInfo {
    private StorageInfo() {
    }

    /** Megabytes still free on the shared storage; 0 when it cannot be read. */
    public static long getAvailableSpaceMb() {
        try {
            StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
            return stat.getAvailableBytes() / (1024L * 1024L);
        } catch (IllegalArgumentException e) {
            return 0;
        }
    }

    /** The same free space in megabytes, under the names the camera screens use. */
    public static long getAvailableSpace() {
        return getAvailableSpaceMb();
    }

    public static long getFreeSpaceMb() {
        return getAvailableSpaceMb();
    }
}
