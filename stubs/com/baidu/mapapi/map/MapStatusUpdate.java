// Stand-in for the Baidu Map SDK's MapStatusUpdate (the SDK is not on Maven Central): the status to move to.
package com.baidu.mapapi.map;

public final class MapStatusUpdate {
    final MapStatus status;

    MapStatusUpdate(MapStatus status) {
        this.status = status;
    }
}
