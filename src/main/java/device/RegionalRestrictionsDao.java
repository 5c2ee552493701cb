/*
 * Room DAO for regional_restrictions_info, looked up by device serial string. Inserts replace on
 * conflict, and the single-row lookup returns null when no deviceSn matches.
 */
package device;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.dorratec.zyplay.app.data.db.entities.RegionalRestrictionsInfo;

@Dao
public interface RegionalRestrictionsDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertRegionalRestrictions(RegionalRestrictionsInfo regionalRestrictionsInfo);

    @Query("select * from regional_restrictions_info where deviceSn=:deviceSn")
    RegionalRestrictionsInfo getRegionalRestrictions(String deviceSn);

    @Delete
    void deleteRegionalRestrictions(RegionalRestrictionsInfo regionalRestrictionsInfo);
}
