/*
 * Room DAO for firmware_info. Both lookup queries match a device serial and a union version, keep
 * only rows with need_update or force_update set, and return at most one row. The popup query also
 * requires has_popup = 1.
 */
package device;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.dorratec.device.data.local.entity.FirmwareInfo;

import java.util.List;

@Dao
public interface FirmwareInfoDao {
    /**
     * Shared by the direct, observed and state lookups. For example, serial 7 and version "1.2"
     * match only a row pending a normal or forced update.
     */
    String QUERY_FIRMWARE = "SELECT * FROM firmware_info WHERE serial=:serial AND union_version=:version AND (need_update OR force_update) LIMIT 1";
    String QUERY_POPUP_FIRMWARE = "SELECT * FROM firmware_info WHERE serial=:serial AND union_version=:version AND has_popup = 1 AND (need_update OR force_update) LIMIT 1";

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertFirmwares(List<FirmwareInfo> firmwares);

    @Query(QUERY_FIRMWARE)
    FirmwareInfo getFirmware(int serial, String version);

    @Query(QUERY_FIRMWARE)
    LiveData<FirmwareInfo> observeFirmware(int serial, String version);

    @Query(QUERY_FIRMWARE)
    LiveData<FirmwareInfo> observeFirmwareState(int serial, String version);

    @Query(QUERY_POPUP_FIRMWARE)
    FirmwareInfo getPopupFirmware(int serial, String version);

    @Update
    void updateFirmware(FirmwareInfo firmwareInfo);
    
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertFirmware(FirmwareInfo firmwareInfo);
}
