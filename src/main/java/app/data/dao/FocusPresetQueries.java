package app.data.dao;

import com.dorratec.zyplay.app.data.db.entities.FocusPresetEntity;

import java.util.List;

/**
 * Dispatches {@link FocusPresetDao} queries by device type, as PresetQueryDispatcher does for
 * panorama presets: a negative limit queries without a limit.
 */
public final class FocusPresetQueries {

    public static List<FocusPresetEntity> queryByDeviceType(FocusPresetDao dao, String type, int limit) {
        return limit < 0
                ? dao.getPresetsByType(type)
                : dao.getPresetsByTypeWithLimit(type, limit);
    }
}
