package com.zy.gpunodeslib;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

/** Bitmaps packed together to hand to a GPU process (e.g. the overlay of a vector scope). */
public class ZYGPUResPacked {
    public final List<Bitmap> bitmaps = new ArrayList<>();

    public void addBitmap(Bitmap bitmap) {
        if (bitmap != null) bitmaps.add(bitmap);
    }
}
