package app.videoeditor;

import android.content.res.AssetFileDescriptor;

/**
 * Mutable description of one media input. Setters return this so calls can be chained.
 */
public class MediaSource {
    public String path;
    public AssetFileDescriptor descriptor;
    public long startTime;
    public long trimEnd;
    /**
     * Until set, endTime is Long.MAX_VALUE, meaning there is no end bound. The no-arg constructor
     * leaves startTime, trimEnd and duration at 0 and speed at 1.
     */
    public long endTime = Long.MAX_VALUE;
    public long duration;
    public float speed = 1.0f;
    /** Where on the output timeline (µs) this piece starts playing. */
    public long attachTime;
    public float volume = 1.0f;

    public MediaSource() {
    }

    /**
     * A piece of audio from start to end (µs of the source), played from attachTime on the output
     * timeline; duration is the whole source's length, which also bounds a trim. Speed is not set
     * here and stays 1.0.
     */
    public MediaSource(String path, AssetFileDescriptor desc, long attachTime, long start, long end, long duration) {
        this.path = path;
        this.descriptor = desc;
        this.attachTime = attachTime;
        this.startTime = start;
        this.duration = duration;
        this.endTime = end;
        this.trimEnd = duration;
    }

    public AssetFileDescriptor getDescriptor() { return descriptor; }

    public long getStartTime() { return startTime; }

    public long getTrimEnd() { return trimEnd; }

    public String getPath() { return path; }

    public long getEndTime() { return endTime; }

    public long getDuration() { return duration; }

    public float getSpeed() { return speed; }

    public long getAttachTime() { return attachTime; }

    public float getVolume() { return volume; }

    public MediaSource setVolume(float v) { this.volume = v; return this; }

    public MediaSource setDescriptor(AssetFileDescriptor d) { this.descriptor = d; return this; }

    public MediaSource setStartTime(long t) { this.startTime = t; return this; }

    public MediaSource setTrimEnd(long t) { this.trimEnd = t; return this; }

    public MediaSource setPath(String p) { this.path = p; return this; }

    public MediaSource setEndTime(long t) { this.endTime = t; return this; }

    public MediaSource setDuration(long d) { this.duration = d; return this; }

    public MediaSource setSpeed(float s) { this.speed = s; return this; }
}
