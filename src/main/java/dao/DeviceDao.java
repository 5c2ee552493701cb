package dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.dorratec.device.data.local.entity.AppDeviceInfo;

import java.util.List;

/** The app's device-use records (AppDeviceInfo) that wait for their upload. */
@Dao
public interface DeviceDao {

    /** Oldest first, so the upload sends them in the order they were made. */
    @Query("SELECT * FROM AppDeviceInfo ORDER BY id")
    List<AppDeviceInfo> getAll();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(AppDeviceInfo deviceInfo);

    /** Removes the records by id (those uploaded). */
    @Delete
    void delete(List<AppDeviceInfo> deviceInfoList);
}
