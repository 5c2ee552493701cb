/*
 * Room DAO for firmware_info rows matched by device serial and union_version. A row counts as an
 * update when need_update or force_update is set, and the popup lookup also requires has_popup.
 * Each lookup returns at most one row, or null when nothing matches.
 */
package device.database;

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
     * need_update OR force_update relies on SQLite treating nonzero integers as true, so either
     * flag alone qualifies a row.
     */
    String FIRMWARE_UPDATE_QUERY = "SELECT * FROM firmware_info WHERE serial=:serial AND union_version=:version AND (need_update OR force_update) LIMIT 1";
    /**
     * Same filter as the update query plus has_popup = 1, so it returns a subset of the rows that
     * query can return.
     */
    String FIRMWARE_POPUP_QUERY = "SELECT * FROM firmware_info WHERE serial=:serial AND union_version=:version AND has_popup = 1 AND (need_update OR force_update) LIMIT 1";
    @Query("SELECT * FROM firmware_info WHERE serial=:serial AND union_version=:version AND (need_update OR force_update) LIMIT 1")
    LiveData<FirmwareInfo> getFirmwareUpdateLive(int serial, String version);
    @Query(FIRMWARE_UPDATE_QUERY)
    FirmwareInfo getFirmwareUpdate(int serial, String version);
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertFirmwareInfo(FirmwareInfo firmwareInfo);
    @Query("SELECT * FROM firmware_info WHERE serial=:serial AND union_version=:version AND (need_update OR force_update) LIMIT 1")
    LiveData<FirmwareInfo> getFirmwareUpdateLiveData(int serial,String version);
    @Query(FIRMWARE_POPUP_QUERY)
    FirmwareInfo getFirmwarePopupUpdate(int serial, String version);
    @Update
    void updateFirmwareInfo(FirmwareInfo firmwareInfo);

    /**
     * Rows that clash on a key are replaced, so saving a fresh list overwrites stored entries with
     * the same key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertFirmwareInfos(List<FirmwareInfo> firmwareInfoList);
}
