/*
 * Stamps a DeviceInfo with the current wall-clock time in milliseconds, as its create or update
 * time, then passes it to the matching DeviceInfoDao write. The object passed in is modified.
 */
package device.database;

import com.dorratec.device.data.local.entity.DeviceInfo;

public final class DeviceTimestampHelper {
    
    public static void insertWithCreateTime(DeviceInfoDao dao, DeviceInfo deviceInfo) {
        deviceInfo.setCreateTimestamp(System.currentTimeMillis());
        dao.insertDeviceInfo(deviceInfo);
    }
    
    
    public static void updateWithUpdateTime(DeviceInfoDao dao, DeviceInfo deviceInfo) {
        deviceInfo.setUpdateTimestamp(System.currentTimeMillis());
        dao.updateDeviceInfo(deviceInfo);
    }
}
