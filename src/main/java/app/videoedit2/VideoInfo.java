/*
 * A mutable record of one timeline clip with public fields, which callers can read and write
 * directly or through the getter and setter pairs. TimelineClip is met by getStartTime, getEndTime
 * and getSpeed, so code that only formats times sees just the crop and the speed. No setter checks
 * its value, so a crop or speed that makes no sense is stored as given.
 */
package app.videoedit2;

import android.net.Uri;
import android.util.SizeF;

import java.util.HashMap;
import java.util.Map;

import app.audio.BlankAudioProducer;
import app.codec.AbstractAudioDecoder;
import app.codec.AbstractVideoDecoder;

/**
 * One clip of the edit timeline as VideoEditManager plays it: the source, the crop (startTime and
 * endTime in microseconds on the source), speed, volume, the transition into the next clip (in
 * seconds, null for none), filter and effect settings, and the decoders that play it.
 * Setters return this so calls can be chained.
 */
public class VideoInfo implements app.util.TimelineClip {
    public String path;
    public Uri uri;
    /**
     * Crop start on the source in microseconds; isDecodable needs endTime to be strictly greater,
     * so equal values count as an empty clip.
     */
    public long startTime;
    public long endTime;
    public long videoDuration;
    /**
     * Starts at 1.0; setSpeed stores any value, including zero or a negative one.
     */
    public double speed = 1.0;
    public float volume = 1.0f;
    public int fps;
    public int orientation;
    public int rotationMode;
    public int currentVideoRotationMode;
    public SizeF videoSize;
    /**
     * Stays -1 until a caller assigns an index.
     */
    public int filterIndex = -1;
    public String filterPath;
    public int filterIntensity;
    /**
     * getEffectSettings hands out this live map, so a caller's edits change this clip;
     * setEffectSettings puts one entry and replaces any earlier value under the same name.
     */
    public Map<String, Float> effectSettings = new HashMap<>();
    public boolean needTransition;
    /**
     * Stays -1 until setTransitionNameIndex is called.
     */
    public int transitionNameIndex = -1;
    /**
     * Boxed so it can be null; assigning a null one to a plain double would throw
     * NullPointerException.
     */
    public Double startTransition;
    public Double endTransition;
    /** Transition from the previous clip into this one, in seconds; null for none. */
    public Double transitionDuration;
    /**
     * Plain double, so it reads 0.0 until setCurrentVideoPeriod is called.
     */
    public double currentVideoPeriod;
    public String resamplePath;
    public boolean resampling;
    public BlankAudioProducer resampler;
    /**
     * The two decoders have getters but no setters, so they are assigned through these public
     * fields.
     */
    public AbstractVideoDecoder videoDecoder;
    public AbstractAudioDecoder audioPlayer;

    /**
     * getPath and getVideoPath both return path, and getUri and getVideoUri both return uri.
     */
    public String getPath() { return path; }
    public String getVideoPath() { return path; }
    public Uri getUri() { return uri; }
    public Uri getVideoUri() { return uri; }
    public long getStartTime() { return startTime; }
    public VideoInfo setStartTime(long startTime) { this.startTime = startTime; return this; }
    public long getEndTime() { return endTime; }
    public VideoInfo setEndTime(long endTime) { this.endTime = endTime; return this; }
    public long getVideoDuration() { return videoDuration; }
    public VideoInfo setVideoDuration(long videoDuration) { this.videoDuration = videoDuration; return this; }
    public double getSpeed() { return speed; }
    public VideoInfo setSpeed(double speed) { this.speed = speed; return this; }
    public float getVolume() { return volume; }
    public VideoInfo setVolume(float volume) { this.volume = volume; return this; }
    public int getFps() { return fps; }
    public VideoInfo setFps(int fps) { this.fps = fps; return this; }
    public int getOrientation() { return orientation; }
    public VideoInfo setOrientation(int orientation) { this.orientation = orientation; return this; }
    /**
     * Returns rotationMode, not currentVideoRotationMode, which is the field that
     * setCurrentVideoRotationMode writes.
     */
    public int getRotationModeInfo() { return rotationMode; }
    public VideoInfo setCurrentVideoRotationMode(int mode) { this.currentVideoRotationMode = mode; return this; }
    public VideoInfo setVideoSize(SizeF videoSize) { this.videoSize = videoSize; return this; }
    public int getFilterIndex() { return filterIndex; }
    public String getFilterPath() { return filterPath; }
    public int getFilterIntensity() { return filterIntensity; }
    public Map<String, Float> getEffectSettings() { return effectSettings; }
    /**
     * Adds or replaces one entry; it does not replace the whole map.
     */
    public VideoInfo setEffectSettings(String name, Float value) { effectSettings.put(name, value); return this; }
    public boolean isNeedTransition() { return needTransition; }
    public VideoInfo setNeedTransition(boolean needTransition) { this.needTransition = needTransition; return this; }
    public int getTransitionNameIndex() { return transitionNameIndex; }
    public VideoInfo setTransitionNameIndex(int index) { this.transitionNameIndex = index; return this; }
    public Double getStartTransition() { return startTransition; }
    public VideoInfo setStartTransition(Double startTransition) { this.startTransition = startTransition; return this; }
    public Double getEndTransition() { return endTransition; }
    public VideoInfo setEndTransition(Double endTransition) { this.endTransition = endTransition; return this; }
    public Double getTransitionDuration() { return transitionDuration; }
    public VideoInfo setTransitionDuration(Double transitionDuration) { this.transitionDuration = transitionDuration; return this; }
    public double getCurrentVideoPeriod() { return currentVideoPeriod; }
    public VideoInfo setCurrentVideoPeriod(double period) { this.currentVideoPeriod = period; return this; }
    public String getResamplePath() { return resamplePath; }
    public VideoInfo setResamplePath(String resamplePath) { this.resamplePath = resamplePath; return this; }
    public boolean isResampling() { return resampling; }
    public VideoInfo setResampling(boolean resampling) { this.resampling = resampling; return this; }
    public BlankAudioProducer getResampler() { return resampler; }
    public VideoInfo setResampler(BlankAudioProducer resampler) { this.resampler = resampler; return this; }
    /** A clip can be decoded once its source is known and its crop is not empty. */
    public boolean isDecodable() { return (path != null || uri != null) && endTime > startTime; }
    public AbstractVideoDecoder getVideoDecoder() { return videoDecoder; }
    public AbstractAudioDecoder getAudioPlayer() { return audioPlayer; }
}
