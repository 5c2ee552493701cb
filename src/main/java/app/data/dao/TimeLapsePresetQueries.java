/*
 * Runs the unlimited deviceType query when limitCount is negative and the limited one otherwise,
 * matching getPresets but returning a raw List.
 */
package app.data.dao;

import java.util.List;

public final class TimeLapsePresetQueries {

    public static List queryPresets(TimeLapsePresetDao dao, String deviceType, int limitCount) {
        if (limitCount < 0) {
            return dao.getPresetsByDeviceType(deviceType);
        } else {
            return dao.getPresetsByDeviceTypeLimit(deviceType, limitCount);
        }
    }
}
