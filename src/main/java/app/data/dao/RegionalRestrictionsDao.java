/*
 * Declares Room access to regional_restrictions_info: fetch one row by deviceSn, insert with
 * replace on key conflict, and delete by entity. RegionalRestrictionsDaoImpl supplies the SQL.
 */
package app.data.dao;

import static androidx.room.OnConflictStrategy.REPLACE;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import com.dorratec.zyplay.app.data.db.entities.RegionalRestrictionsInfo;

@Dao
public interface RegionalRestrictionsDao {
    @Query("select * from regional_restrictions_info where deviceSn=:deviceSn")
    RegionalRestrictionsInfo getByDeviceSn(String deviceSn);

    @Insert(onConflict = REPLACE)
    void insert(RegionalRestrictionsInfo info);

    @Delete
    void delete(RegionalRestrictionsInfo info);
}
