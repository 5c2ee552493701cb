// Stand-in for the Baidu Map SDK's OverlayOptions (the SDK is not on Maven Central): what an overlay is built from.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
    abstract Overlay createOverlay();
}
