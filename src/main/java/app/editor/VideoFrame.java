package app.editor;

import android.util.Pair;

import java.util.List;

import video.VideoBitmap;
import video.VideoFrames;

/**
 * One clip on the editor's timeline: a VideoFrames (source, crop range in microseconds, speed,
 * transitions and thumbnail slots) with the clip's name, file path, rotation and fades.
 * bitmaps is the list of visible thumbnail slots, frames the list of all thumbnails loaded.
 */
public class VideoFrame extends VideoFrames {
    public List<VideoBitmap> bitmaps = videoBitmapList;
    public List<VideoBitmap> frames = videoBitmapListTotal;
    public String name;
    public String filePath;
    public int rotation;
    public int rotationMode;
    public Double fadeIn;
    public Double fadeOut;
    /** Where the visible thumbnail is taken, as a fraction of the whole source. */
    public float ratio;

    public VideoFrame() {
    }

    public VideoFrame(VideoFrame from) {
        super(from);
        bitmaps = videoBitmapList;
        frames = videoBitmapListTotal;
        name = from.name;
        filePath = from.filePath;
        rotation = from.rotation;
        rotationMode = from.rotationMode;
        fadeIn = from.fadeIn;
        fadeOut = from.fadeOut;
        ratio = from.ratio;
    }

    @Override
    public VideoFrame copy() {
        return new VideoFrame(this);
    }

    public List<VideoBitmap> getBitmaps() {
        return videoBitmapList;
    }

    public long getStartTime() {
        return durationCropStart;
    }

    public void setStartTime(long startTime) {
        durationCropStart = startTime;
    }

    public long getEndTime() {
        return durationCropEnd;
    }

    public void setEndTime(long endTime) {
        durationCropEnd = endTime;
    }

    /** Duration of the whole source, in microseconds. */
    public long getDuration() {
        return durationTotal;
    }

    public long getTotalDuration() {
        return durationTotal;
    }

    public void setDuration(long duration) {
        durationTotal = duration;
    }

    /** Sets the crop and rebuilds the visible thumbnail slots for it. */
    public void setRange(long start, long end, float durationPerBitmap, double speed) {
        this.speed = speed;
        rebuildBitmapList(start, end, durationPerBitmap, speed);
    }

    /** Same as setRange. */
    public void setTrim(long start, long end, float durationPerBitmap, double speed) {
        setRange(start, end, durationPerBitmap, speed);
    }

    /** Moves the crop edge by offset microseconds; returns the new crop start and end. */
    public Pair<Long, Long> getCropOffsets(long offset, boolean directionLeft, boolean changeBitmap) {
        return adjustCropRange(offset, directionLeft, changeBitmap);
    }

    public Double getHeadTransition() {
        return startTransition;
    }

    public void setHeadTransition(Double headTransition) {
        startTransition = headTransition;
    }

    public Double getTailTransition() {
        return endTransition;
    }

    public void setTailTransition(Double tailTransition) {
        endTransition = tailTransition;
    }

    public int getTransitionIndex() {
        return transitionNameIndex;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public int getRotation() {
        return rotation;
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    public void setRotationMode(int rotationMode) {
        this.rotationMode = rotationMode;
    }

    public void setFadeIn(Double fadeIn) {
        this.fadeIn = fadeIn;
    }

    public void setFadeOut(Double fadeOut) {
        this.fadeOut = fadeOut;
    }

    public float getRatio() {
        return ratio;
    }
}
