/*
 * Declares Room access to time-lapse presets: insert or replace, delete, rename, and look up by
 * name or deviceType, with most lists sorted by name descending. getPresets chooses the unlimited
 * or limited deviceType query.
 */
package app.data.dao;

import static androidx.room.OnConflictStrategy.REPLACE;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import com.dorratec.zyplay.app.data.db.entities.TimeLapsePresetEntity;

import java.util.List;

@Dao
public interface TimeLapsePresetDao {

        // 小于0时，查询时不会加limit x
        default List<TimeLapsePresetEntity> getPresets(String deviceType, int limitCount) {
                // For example, getPresets("A", 5) returns at most five rows, and getPresets("A",
                // 0) returns none, since LIMIT 0 yields no rows.
                if (limitCount < 0) {
                        return getPresetsByDeviceType(deviceType);
                } else {
                        return getPresetsByDeviceTypeLimit(deviceType, limitCount);
                }
        }
        @Insert(onConflict = REPLACE)
        void insertPreset(TimeLapsePresetEntity presetEntity);

        @Insert(onConflict = REPLACE)
        void insertPresets(List<TimeLapsePresetEntity> presets);

        @Delete
        void deletePreset(TimeLapsePresetEntity presetEntity);

        /**
         * IS lets a null type match rows whose deviceType is NULL, so getPresetsByDeviceType(null)
         * returns the same rows as getNullTypePresetsAll.
         */
        @Query("select * from timelapsepresetentity where deviceType is :type order by name desc")
        List<TimeLapsePresetEntity> getPresetsByDeviceType(String type);

        @Query("select * from timelapsepresetentity where deviceType is null  order by name desc limit :count")
        List<TimeLapsePresetEntity> getNullTypePresets(int count);

        @Query("select * from timelapsepresetentity where deviceType is :type order by name desc limit :count")
        List<TimeLapsePresetEntity> getPresetsByDeviceTypeLimit(String type, int count);

        @Query("select * from timelapsepresetentity where deviceType is null  order by name desc limit 10")
        List<TimeLapsePresetEntity> getNullTypeTop10();

        @Query("select * from timelapsepresetentity where deviceType is :type order by name desc limit 10")
        List<TimeLapsePresetEntity> getTop10ByDeviceType(String type);

        @Query("select * from timelapsepresetentity where deviceType = 'PTZ_DEFAULT_TIMELAPSE_PRESET' order by name asc")
        List<TimeLapsePresetEntity> getPtzDefaultPresets();

        /**
         * The new name comes first, then the old one. Every row carrying the old name is renamed.
         */
        @Query("update timelapsepresetentity set name = :newName where name = :name")
        void renamePreset(String newName, String name);

        /**
         * Returns null when no row has this name, and only one row when several do.
         */
        @Query("select * from timelapsepresetentity where name = :name")
        TimeLapsePresetEntity getPresetByName(String name);

        @Query("select * from timelapsepresetentity where deviceType is null  order by name desc")
        List<TimeLapsePresetEntity> getNullTypePresetsAll();
}
