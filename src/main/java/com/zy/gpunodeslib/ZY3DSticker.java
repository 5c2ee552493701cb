package com.zy.gpunodeslib;

import android.graphics.Bitmap;
import android.graphics.RectF;

/** A sticker that maps a picture onto a globe (whole or half), as the map scenes use it. */
public class ZY3DSticker extends ZYSticker {
    public Bitmap map;
    public int mapType;
    public boolean halfMap;
    public float mapSize;

    public ZY3DSticker(RectF rect) {
        super(rect);
        _type = TYPE_3D;
    }

    public void setMap(Bitmap map, int mapType) {
        this.map = map;
        this.mapType = mapType;
        needDisplay();
    }

    public void setHalfMap(boolean halfMap) {
        this.halfMap = halfMap;
        needDisplay();
    }

    public void setMapSize(float mapSize) {
        this.mapSize = mapSize;
        needDisplay();
    }
}
