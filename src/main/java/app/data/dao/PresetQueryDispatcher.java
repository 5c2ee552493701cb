package app.data.dao;

import com.dorratec.zyplay.app.data.db.entities.PanoramaPresetEntity;

import java.util.List;

/**
 * Dispatches {@link PanoramaPresetDao} queries by device type; a negative limit queries without a limit.
 */
public final class PresetQueryDispatcher {
    /**
     * A limit of 0 takes the limited query and so returns an empty list, while -1 returns every
     * row of that type.
     */
    public static List<PanoramaPresetEntity> queryByDeviceType(PanoramaPresetDao dao, String deviceType, int limit) {
        return limit < 0
                ? dao.findByDeviceType(deviceType)
                : dao.findByDeviceTypeLimit(deviceType, limit);
    }

}
