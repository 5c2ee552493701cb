package device;

import com.dorratec.device.data.local.entity.DeviceInfo;

/**
 * Helpers that stamp device timestamps before saving.
 */
public final class DeviceTimestamps {
    /**
     * Insert a device with current creation timestamp
     */
    public static void insertWithCreateTimestamp(DeviceInfoDao deviceDao, DeviceInfo deviceInfo) {
        // Mutates the caller's object, using wall-clock milliseconds, before inserting it.
        deviceInfo.setCreateTimestamp(System.currentTimeMillis());
        deviceDao.insertDevice(deviceInfo);
    }

    /**
     * Update a device with current update timestamp
     */
    public static void updateWithUpdateTimestamp(DeviceInfoDao deviceDao, DeviceInfo deviceInfo) {
        // Only the update timestamp changes. The creation timestamp keeps whatever value the
        // object already holds.
        deviceInfo.setUpdateTimestamp(System.currentTimeMillis());
        deviceDao.updateDevice(deviceInfo);
    }
}
