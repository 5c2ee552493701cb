// Stand-in for the object tracker of the app maker's native library (com.zhishen.tracker; native code, not
// available here), written from the app's callers: given a target box it follows the object from frame to
// frame. The stand-in has no tracking algorithm: the box stays where it was set, so the app's own "box has
// not moved for 3 s" rule ends tracking as target lost.
package com.zhishen.tracker;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.RectF;

public class MovingTracker {
    public enum TrackerType {
        kcf
    }

    private static volatile boolean initialized;
    private static volatile AssetManager assets;

    private final TrackerType type;
    private final RectF box = new RectF();
    private boolean released;

    public static void init() {
        initialized = true;
    }

    public static void initResource(AssetManager assetManager) {
        assets = assetManager;
    }

    public MovingTracker(TrackerType type) {
        this.type = type;
    }

    public void setTarget(RectF target) {
        if (target != null) box.set(target);
        released = false;
    }

    /** Follows the target into frame; the stand-in leaves the box unchanged. */
    public void track(Bitmap frame) {
    }

    public RectF getBox() {
        return new RectF(box);
    }

    /** The centre of the box. */
    public PointF getPoint() {
        return new PointF(box.centerX(), box.centerY());
    }

    public void release() {
        released = true;
    }
}
