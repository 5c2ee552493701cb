// Stand-in for the Baidu Map SDK's CoordinateConverter (the SDK is not on Maven Central).
// The stand-in map draws nothing, so no datum shift is applied: convert() returns the point it was given.
package com.baidu.mapapi.utils;

import com.baidu.mapapi.model.LatLng;

public class CoordinateConverter {
    public enum CoordType {
        COMMON,
        BD09LL
    }

    private CoordType from = CoordType.COMMON;
    private LatLng coord;

    public CoordinateConverter from(CoordType type) {
        this.from = type;
        return this;
    }

    public CoordinateConverter coord(LatLng latLng) {
        this.coord = latLng;
        return this;
    }

    public LatLng convert() {
        if (coord == null) return null;
        return new LatLng(coord.latitude, coord.longitude);
    }
}
