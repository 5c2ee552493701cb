/*
 * Location helpers: a Google Play Services availability check, six-decimal rounding, a
 * great-circle distance on a sphere of radius 6378.137 km, and Baidu coordinate conversion through
 * CoordinateConverter.
 */
package geo;

import android.content.Context;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

public class GeoUtils {
    public static final double EARTH_RADIUS_KM = 6378.137;
    public static final int VALUE_ONE = 1;
    public static final int VALUE_TWO = 2;
    public static final int VALUE_THREE = 3;
    public static final int VALUE_FOUR = 4;
    public static final int VALUE_FIVE = 5;

    public static boolean isGooglePlayAvailable(Context context) {
        GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
        int result = googleApiAvailability.isGooglePlayServicesAvailable(context);
        // Any status other than SUCCESS, including ones the user could resolve, gives false.
        return result == ConnectionResult.SUCCESS;
    }

    public static Double roundToSixDecimals(double v) {
        // Formats with the default locale. Where the decimal separator is a comma, the text has no
        // dot and the original value is returned unrounded. Otherwise 1.23456789 becomes
        // "1.234568" and then 1.234568.
        String result = String.format("%.6f", v);
        return result.contains(".") ? Double.parseDouble(result) : v;
    }

    /**
     * 哈弗辛公式计算两点距离
     *
     * @param lat1 纬度
     * @param lng1 经度
     * @param lat2 纬度
     * @param lng2 经度
     * @return 距离，单位米
     */
    public static double haversineDistance(double lat1, double lng1, double lat2, double lng2) {
        double radiusLat1 = toRadians(lng1);
        double radiusLat2 = toRadians(lng2);
        double c = radiusLat1 - radiusLat2;
        double radiusC = toRadians(lat1) - toRadians(lat2);
        double distance = VALUE_TWO
                * EARTH_RADIUS_KM
                * Math.asin(Math.sqrt(Math.pow(Math.sin(c / VALUE_TWO), 2)
                + Math.cos(radiusLat1) * Math.cos(radiusLat2)
                * Math.pow(Math.sin(radiusC / VALUE_TWO), VALUE_TWO)));
        // Rounds the kilometre result to four decimals before converting to metres, so distances
        // step by 0.1 m: 1.23456 km becomes 1.2346 km, then 1234.6 m.
        distance = Math.round(distance * 10000.0) / 10000.0;
        return distance * 1000.0;
    }


    /**
     * 将 COMMON 类型坐标转换为百度坐标系
     */
    public static LatLng convertFromGps(LatLng latLng) {
        CoordinateConverter converter = new CoordinateConverter();
        // COMMON is the input type; convert returns the point in Baidu's coordinate system.
        converter.from(CoordinateConverter.CoordType.COMMON);
        converter.coord(latLng);
        return converter.convert();
    }

    /**
     * 将百度坐标转为百度坐标
     */
    public static LatLng convertFromBaidu(LatLng latLng) {
        CoordinateConverter converter = new CoordinateConverter();
        converter.from(CoordinateConverter.CoordType.BD09LL);
        converter.coord(latLng);
        return converter.convert();
    }

    public static double toRadians(double degrees) {
        // For example, 180 degrees gives π.
        return degrees * Math.PI / 180.0;
    }

}
