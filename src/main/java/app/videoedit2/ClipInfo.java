/*
 * Holds one clip's source, either a path or an asset descriptor, with its timing values and a
 * playback speed, as a plain mutable record. Every setter returns the same instance so calls can
 * be chained, and no method checks the timing fields against each other.
 */
package app.videoedit2;

import android.content.res.AssetFileDescriptor;

public class ClipInfo {
    public String path;
    public AssetFileDescriptor descriptor;
    public long startTime;
    public long duration;
    public long endTime;
    public long clipOffset;
    public float speed;

    /**
     * endTime starts at Long.MAX_VALUE, so a clip built this way has no upper bound until
     * setEndTime is called; speed starts at 1.0.
     */
    public ClipInfo() {
        endTime = Long.MAX_VALUE;
        speed = 1.0f;
    }

    /**
     * Arguments map in order to path, descriptor, startTime, duration, endTime and clipOffset.
     * Speed has no parameter and is set to 1.0.
     */
    public ClipInfo(String p, AssetFileDescriptor d, long s, long dur, long e, long o) {
        speed = 1.0f;
        path = p;
        descriptor = d;
        startTime = s;
        duration = dur;
        endTime = e;
        clipOffset = o;
    }

    public AssetFileDescriptor getDescriptor() {
        return descriptor;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getClipOffset() {
        return clipOffset;
    }

    public String getPath() {
        return path;
    }

    public long getEndTime() {
        return endTime;
    }

    public long getDuration() {
        return duration;
    }

    public float getSpeed() {
        return speed;
    }

    public ClipInfo setDescriptor(AssetFileDescriptor d) {
        descriptor = d;
        return this;
    }

    public ClipInfo setStartTime(long s) {
        startTime = s;
        return this;
    }

    public ClipInfo setClipOffset(long o) {
        clipOffset = o;
        return this;
    }

    public ClipInfo setPath(String p) {
        path = p;
        return this;
    }

    public ClipInfo setEndTime(long e) {
        endTime = e;
        return this;
    }

    public ClipInfo setDuration(long d) {
        duration = d;
        return this;
    }

    public ClipInfo setSpeed(float s) {
        speed = s;
        return this;
    }
}
