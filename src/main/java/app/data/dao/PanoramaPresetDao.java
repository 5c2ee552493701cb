/*
 * Declares Room access to the panoramapresetentity table: an insert that replaces conflicting
 * rows, deletion, lookups by name or by device type with or without a limit, renaming, and an
 * in-place update of wayPointsList, shutterInterval, numHor and numVer. Device-type filters use
 * IS, so a null type selects rows that have no device type.
 */
package app.data.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.TypeConverters;

import app.converters.TimeLapseListConverter;

import com.dorratec.zyplay.app.camera.menus.capture.WayPoints;
import com.dorratec.zyplay.app.data.db.entities.PanoramaPresetEntity;

import java.util.List;

@Dao
public interface PanoramaPresetDao {

    /**
     * REPLACE: a row that conflicts on a key is removed and the new row is inserted, unlike the
     * IGNORE used by the focus DAOs.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertEntity(PanoramaPresetEntity panoramaPresetEntity);

    @Delete
    void deleteEntity(PanoramaPresetEntity panoramaPresetEntity);


    /**
     * Uses = rather than IS, so a null name matches no row and the result is null.
     */
    @Query("select * from panoramapresetentity where name = :name")
    PanoramaPresetEntity findByName(String name);

    /**
     * 查询预设列表
     *
     * @param type 设备类型
     * @return List<PanoramaPresetEntity>
     */
    @Query("select * from panoramapresetentity where deviceType is :type order by name  desc")
    List<PanoramaPresetEntity> findByDeviceType(String type);

    /**
     * 查询预设列表
     *
     * @param deviceType 设备类型
     * @param limit      查询条数
     * @return List<PanoramaPresetEntity>
     */
    List<PanoramaPresetEntity> queryByDeviceType(String deviceType, int limit);
    /**
     * 查询设备类型为空的预设列表
     * @param count 查询条数
     * @return List<PanoramaPresetEntity>
     */
    @Query("select * from panoramapresetentity where deviceType is null order by name desc limit :count")
    List<PanoramaPresetEntity> findWithNullDeviceTypeLimit(int count);

    /**
     * For example, type "X" with count 5 returns at most five rows of type X, taken from the top
     * of the name-descending order; a null type selects untyped rows.
     */
    @Query("select * from panoramapresetentity where deviceType is :type order by name desc limit :count")
    List<PanoramaPresetEntity> findByDeviceTypeLimit(String type, int count);

    /**
     * Renames every row whose name equals name, not just one.
     */
    @Query("update panoramapresetentity set name = :newName where name = :name")
    void renameByName(String name, String newName);

    @Query("select * from panoramapresetentity where deviceType is null order by name desc limit 10")
    List<PanoramaPresetEntity> findTop10WithNullDeviceType();

    @Query("select * from panoramapresetentity where deviceType is :type order by name desc limit 10")
    List<PanoramaPresetEntity> findTop10ByDeviceType(String type);

    @Query("select * from panoramapresetentity where deviceType is null order by name desc")
    List<PanoramaPresetEntity> findAllWithNullDeviceType();

    /**
     * Rows are found by the old list's serialized text; both lists go through
     * TimeLapseListConverter, so they are compared as stored text, and every row with that text
     * receives all four new values.
     */
    @Query("update panoramapresetentity set " +
            "wayPointsList = :wayPointsList," +
            " shutterInterval = :shutterInterval, " +
            "numHor = :numHor, " +
            "numVer = :numVer " +
            "where wayPointsList = :oldWayPointsList")
    void updateWayPoints(@TypeConverters(TimeLapseListConverter.class) List<WayPoints> wayPointsList,
                     @TypeConverters(TimeLapseListConverter.class) List<WayPoints> oldWayPointsList,
                         String shutterInterval,
                     int numHor,
                     int numVer);
}
