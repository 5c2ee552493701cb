/*
 * Room DAO for device_info rows, looked up by serial, and for AppDeviceInfo rows, looked up by
 * bts, with blocking and LiveData reads. Two default methods stamp the current time on a
 * DeviceInfo through DeviceTimestampHelper before delegating to the plain insert or update.
 * Callers that want timestamps must use those methods rather than insertDeviceInfo or
 * updateDeviceInfo. Device lists come back newest first by create_timestamp.
 */
package device.database;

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

@Dao
public interface DeviceInfoDao {

    /**
     * Returns null when no row has this serial.
     */
    @Query("SELECT * FROM device_info WHERE serial=:serial")
    DeviceInfo getDeviceInfoBySerial(int serial);

    @Query("DELETE FROM device_info")
    void deleteAllDeviceInfo();
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertDeviceInfo(DeviceInfo deviceInfo);

    /**
     * With REPLACE as the conflict rule, an update that clashes with another row's unique key
     * removes that other row.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    void updateDeviceInfo(DeviceInfo deviceInfo);

    // Stamps the creation time before inserting
    default void insertWithCreateTime(DeviceInfo deviceInfo) {
        DeviceTimestampHelper.insertWithCreateTime(this, deviceInfo);
    }

    // Stamps the update time before updating
    default void updateWithUpdateTime(DeviceInfo deviceInfo) {
        DeviceTimestampHelper.updateWithUpdateTime(this, deviceInfo);
    }

    @Query("SELECT * FROM device_info WHERE serial=:serial")
    LiveData<DeviceInfo> getDeviceInfoLiveBySerial(int serial);

    @Delete
    void deleteDeviceInfo(DeviceInfo deviceInfo);

    @Insert(entity = AppDeviceInfo.class, onConflict = OnConflictStrategy.REPLACE)
    void insertAppDeviceInfo(AppDeviceInfo... appDeviceInfos);

    @Delete(entity = AppDeviceInfo.class)
    void deleteAppDeviceInfos(List<AppDeviceInfo> appDeviceInfos);

    @Update(entity = AppDeviceInfo.class)
    void updateAppDeviceInfo(AppDeviceInfo appDeviceInfo);

    /**
     * Several rows may share a bts. The one with the highest id is returned, or null when none
     * match.
     */
    @Query("select * from AppDeviceInfo where bts = :bts order by id desc limit 1")
    AppDeviceInfo getAppDeviceInfoByBts(String bts);

    @Query("SELECT * FROM AppDeviceInfo ORDER BY id desc")
    List<AppDeviceInfo> getAllAppDeviceInfos();
    
    @Query("SELECT * FROM device_info ORDER BY create_timestamp DESC")
    LiveData<List<DeviceInfo>> getAllDeviceInfoLive();
    
    /**
     * count caps the list length; for example, 5 returns the five most recently created devices.
     */
    @Query("SELECT * FROM device_info ORDER BY create_timestamp DESC LIMIT :count")
    LiveData<List<DeviceInfo>> getRecentDeviceInfosLive(int count);
    
    /**
     * Blocking counterpart of the LiveData query above, with the same ordering and limit.
     */
    @Query("SELECT * FROM device_info ORDER BY create_timestamp DESC LIMIT :count")
    List<DeviceInfo> getRecentDeviceInfos(int count);
}
