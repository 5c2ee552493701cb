package com.zy.gpunodeslib;

import android.graphics.Color;

/**
 * One value handed to the GPU nodes: a float, two floats, an RGBA colour (0..1 each), a string (e.g. a
 * texture file) or a native object (e.g. a framebuffer). autoFetch hands it over as a native value handle.
 */
public class ZYValue {
    public static final int TYPE_FLOAT = 1;
    public static final int TYPE_TWO_FLOAT = 2;
    public static final int TYPE_COLOR = 3;
    public static final int TYPE_STRING = 4;
    public static final int TYPE_NATIVE_OBJECT = 5;

    public final int type;
    public final float[] floats;
    public final String string;
    public final long nativeObject;

    private ZYValue(int type, float[] floats, String string, long nativeObject) {
        this.type = type;
        this.floats = floats;
        this.string = string;
        this.nativeObject = nativeObject;
    }

    public static ZYValue valueWithFloat(float v) {
        return new ZYValue(TYPE_FLOAT, new float[]{v}, null, 0);
    }

    public static ZYValue valueWithTwoFloat(float v1, float v2) {
        return new ZYValue(TYPE_TWO_FLOAT, new float[]{v1, v2}, null, 0);
    }

    public static ZYValue valueWithColor(float r, float g, float b, float a) {
        return new ZYValue(TYPE_COLOR, new float[]{r, g, b, a}, null, 0);
    }

    /** An ARGB colour int, e.g. 0xFFFF0000 gives red (1, 0, 0, 1). */
    public static ZYValue valueWithIntColor(int color) {
        return valueWithColor(Color.red(color) / 255f, Color.green(color) / 255f, Color.blue(color) / 255f,
                Color.alpha(color) / 255f);
    }

    public static ZYValue valueWithString(String s) {
        return new ZYValue(TYPE_STRING, null, s, 0);
    }

    public static ZYValue valueWithNativeObject(long handle) {
        return new ZYValue(TYPE_NATIVE_OBJECT, null, null, handle);
    }

    /** A native value holding this one, owned by whoever it is handed to. */
    public long autoFetch() {
        long h = ZYNativeLib.create("value");
        ZYNativeLib.set(h, "type", type);
        ZYNativeLib.set(h, "floats", floats == null ? null : floats.clone());
        ZYNativeLib.set(h, "string", string);
        ZYNativeLib.set(h, "nativeObject", nativeObject);
        ZYNativeLib.ZYOnce(h);
        return h;
    }
}
