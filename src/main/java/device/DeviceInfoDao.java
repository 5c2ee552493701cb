package device;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.dorratec.device.data.local.entity.AppDeviceInfo;
import com.dorratec.device.data.local.entity.DeviceInfo;

import java.util.List;

/**
 * Ordered queries sort by create_timestamp, so a device inserted without insertDeviceWithTimestamp
 * sorts by whatever timestamp it already carries. Single-row serial lookups return null when
 * nothing matches.
 */
@Dao
public interface DeviceInfoDao {

    // Insert a new device
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertDevice(DeviceInfo deviceInfo);

    // Update an existing device
    @Update(onConflict = OnConflictStrategy.REPLACE)
    void updateDevice(DeviceInfo deviceInfo);

    // Delete a device
    @Delete
    void deleteDevice(DeviceInfo deviceInfo);

    // Get all devices ordered by creation timestamp
    @Query("SELECT * FROM device_info ORDER BY create_timestamp DESC")
    LiveData<List<DeviceInfo>> getAllDevicesLiveData();

    // Get a device by its serial number
    @Query("SELECT * FROM device_info WHERE serial=:serial")
    LiveData<DeviceInfo> getDeviceLiveDataBySerial(int serial);

    // Get a device by its serial number
    @Query("SELECT * FROM device_info WHERE serial=:serial")
    DeviceInfo getDeviceBySerial(int serial);

    // Get N devices ordered by creation timestamp
    @Query("SELECT * FROM device_info ORDER BY create_timestamp DESC LIMIT :count")
    LiveData<List<DeviceInfo>> getRecentDevicesLiveData(int count);

    // Get N devices ordered by creation timestamp
    @Query("SELECT * FROM device_info ORDER BY create_timestamp DESC LIMIT :count")
    List<DeviceInfo> getRecentDevices(int count);

    // Delete all devices
    @Query("DELETE FROM device_info")
    void deleteAllDevices();



    // AppDeviceInfo operations
    @Insert(entity = AppDeviceInfo.class, onConflict = OnConflictStrategy.REPLACE)
    void insertAppDevices(AppDeviceInfo... appDevices);

    /**
     * Rows are deleted by primary key. Entries with no stored row are skipped, and an empty list
     * deletes nothing.
     */
    @Delete(entity = AppDeviceInfo.class)
    void deleteAppDevices(List<AppDeviceInfo> appDevices);

    /**
     * Uses the default ABORT strategy, so a constraint violation throws. A primary key with no
     * stored row changes nothing.
     */
    @Update(entity = AppDeviceInfo.class)
    void updateAppDevice(AppDeviceInfo appDevice);

    /**
     * Newest id first. Returns an empty list when there are no rows.
     */
    @Query("SELECT * FROM AppDeviceInfo ORDER BY id desc")
    List<AppDeviceInfo> getAppDevices();

    /**
     * Several rows may share a bts value, and the one with the highest id wins. Returns null when
     * none match.
     */
    @Query("select * from AppDeviceInfo where bts = :bts order by id desc limit 1")
    AppDeviceInfo getAppDeviceByBts(String bts);

    // Insert a device, setting its creation timestamp first
    default void insertDeviceWithTimestamp(DeviceInfo deviceInfo) {
        // With REPLACE, re-inserting an existing device gives it a fresh creation time and moves
        // it to the top of the ordered queries.
        DeviceTimestamps.insertWithCreateTimestamp(this, deviceInfo);
    }

    // Update a device, setting its update timestamp first
    default void updateDeviceWithTimestamp(DeviceInfo deviceInfo) {
        // Leaves create_timestamp untouched, so the device keeps its place in the ordered queries.
        DeviceTimestamps.updateWithUpdateTimestamp(this, deviceInfo);
    }
}
