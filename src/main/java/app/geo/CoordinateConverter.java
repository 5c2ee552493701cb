package app.geo;

import com.baidu.mapapi.model.LatLng;

import geo.GeoUtils;

/**
 * Converts between the phone's GPS coordinates and the map's coordinate system, through
 * GeoUtils, for the map presenter.
 */
public final class CoordinateConverter {

    private CoordinateConverter() {
    }

    /** A GPS (COMMON) point in the map's coordinate system. */
    public static LatLng toMapCoordinate(LatLng latLng) {
        return GeoUtils.convertFromGps(latLng);
    }

    /** A point read from the map, as a map coordinate again. */
    public static LatLng fromMapCoordinate(LatLng latLng) {
        return GeoUtils.convertFromBaidu(latLng);
    }

    /** Rounds a latitude or longitude to six decimals. */
    public static double normalize(double value) {
        return GeoUtils.roundToSixDecimals(value);
    }
}
