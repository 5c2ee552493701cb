/*
 * Declares reads of focus presets either for one type or untyped, each in an unlimited, a limited
 * and a Top10 form, plus insert, delete, rename and lookup of a single preset by name.
 * FocusPresetQueries picks between getPresetsByType and getPresetsByTypeWithLimit by the sign of
 * the limit it is given.
 */
package app.data.dao;

import androidx.room.Dao;

import com.dorratec.zyplay.app.data.db.entities.FocusPresetEntity;

import java.util.List;

/**
 * Focus presets, per device type (null: untyped). The queries are the ones FocusPresetDaoImpl
 * (the Room-generated side) runs.
 */
@Dao
public interface FocusPresetDao {

    List<FocusPresetEntity> queryPresetsByTypeLimited(String type, int limit);

    List<FocusPresetEntity> getPresetsByType(String type);

    List<FocusPresetEntity> getUntypedPresetsWithLimit(int limit);

    List<FocusPresetEntity> getPresetsByTypeWithLimit(String type, int limit);

    void insertPreset(FocusPresetEntity presets);

    void deletePreset(FocusPresetEntity presets);

    void renamePreset(String name, String newName);

    FocusPresetEntity getPresetByName(String name);

    List<FocusPresetEntity> getUntypedPresetsTop10();

    List<FocusPresetEntity> getPresetsByTypeTop10(String type);

    List<FocusPresetEntity> getUntypedPresets();
}
