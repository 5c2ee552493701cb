/*
 * Room DAO that stores, finds and deletes regional restriction info by device serial number. An
 * insert replaces a clashing row, and a lookup with no match returns null.
 */
package device.database;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.dorratec.zyplay.app.data.db.entities.RegionalRestrictionsInfo;

@Dao
public interface RegionalRestrictionsDao {
    @Query("select * from regional_restrictions_info where deviceSn=:deviceSn")
    RegionalRestrictionsInfo getRegionalRestrictionsByDeviceSn(String deviceSn);
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertRegionalRestrictions(RegionalRestrictionsInfo info);
    @Delete
    void deleteRegionalRestrictions(RegionalRestrictionsInfo info);
}
