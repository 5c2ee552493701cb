package app.videoeditor;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

import audio.AudioProducer;
import decoder.BaseDecoder;
import decoder.BaseSurfaceDecoder;

/**
 * One clip of the edit timeline as VideoEditManager plays it: the source, the crop (startTime and
 * endTime in microseconds on the source), speed, volume, display mode and rotation, the
 * transitions at its head and tail (seconds; null for none), filter and adjustment values, and
 * the decoders that play it. Setters return this so calls can be chained.
 */
public class VideoClip implements app.util.TimelineClip {
    public String path;
    public Uri uri;
    public long startTime;
    public long endTime;
    /** Duration of the whole source, in microseconds. */
    public long duration;
    public double speed = 1.0;
    public float volume = 1.0f;
    public int frameRate;
    public int displayMode;
    public int rotation;
    public int sourceRotation;
    public VideoSize videoSize;
    public int filterIndex = -1;
    public String filterPath;
    public int filterIntensity;
    /** Adjustment name (Exposure, Contrast, Saturation...) to its value. */
    public Map<String, Float> adjustments = new HashMap<>();
    public boolean transitionEnabled;
    public int transitionType = -1;
    public Double headTransition;
    public Double tailTransition;
    public Double fadeInDuration;
    public Double fadeOutDuration;
    public double playPosition;
    public String resamplePath;
    public boolean resampling;
    public AudioProducer audioProcessor;
    public BaseSurfaceDecoder videoDecoder;
    public BaseDecoder audioDecoder;

    public String getPath() { return path; }
    public String getFilePath() { return path; }
    public Uri getUri() { return uri; }
    public Uri getSource() { return uri; }
    public long getStartTime() { return startTime; }
    public VideoClip setStartTime(long startTime) { this.startTime = startTime; return this; }
    public long getEndTime() { return endTime; }
    public VideoClip setEndTime(long endTime) { this.endTime = endTime; return this; }
    public long getTrimIn() { return startTime; }
    public long getTrimOut() { return endTime; }
    public long getTrimStartUs() { return startTime; }
    public long getTrimEndUs() { return endTime; }
    public long getTrimDuration() { return endTime - startTime; }
    public long getDuration() { return duration; }
    public long getDurationUs() { return duration; }
    public long getSourceDuration() { return duration; }
    public VideoClip setDuration(long duration) { this.duration = duration; return this; }
    public double getSpeed() { return speed; }
    public VideoClip setSpeed(double speed) { this.speed = speed; return this; }
    public float getVolume() { return volume; }
    public VideoClip setVolume(float volume) { this.volume = volume; return this; }
    public int getFrameRate() { return frameRate; }
    public int getDisplayMode() { return displayMode; }
    public VideoClip setDisplayMode(int displayMode) { this.displayMode = displayMode; return this; }
    public int getRotation() { return rotation; }
    public int getRotationMode() { return rotation; }
    public int getRotateMode() { return rotation; }
    public VideoClip setRotation(int rotation) { this.rotation = rotation; return this; }
    public VideoClip setSourceRotation(int sourceRotation) { this.sourceRotation = sourceRotation; return this; }
    public VideoClip setVideoSize(VideoSize videoSize) { this.videoSize = videoSize; return this; }
    public VideoSize getSize() { return videoSize; }
    /** Rotation of the source itself, as read from the file. */
    public int getBaseRotateMode() { return sourceRotation; }
    /** The filter strength as a level. */
    public int getEffectLevel() { return filterIntensity; }
    public int getFilterIndex() { return filterIndex; }
    public String getFilterPath() { return filterPath; }
    public int getFilterIntensity() { return filterIntensity; }
    public Map<String, Float> getAdjustments() { return adjustments; }
    public Map<String, Float> getFilterValues() { return adjustments; }
    public Map<String, Float> getEffects() { return adjustments; }
    public VideoClip putEffect(String effect, float value) { adjustments.put(effect, value); return this; }
    public String getLutPath() { return filterPath; }
    public VideoClip setLutPath(String lutPath) { this.filterPath = lutPath; return this; }
    public VideoClip setLutIndex(int lutIndex) { this.filterIndex = lutIndex; return this; }
    public VideoClip setStrength(int strength) { this.filterIntensity = strength; return this; }
    public boolean isTransitionEnabled() { return transitionEnabled; }
    public VideoClip setTransitionEnabled(boolean enabled) { this.transitionEnabled = enabled; return this; }
    public int getTransitionType() { return transitionType; }
    public int getTransition() { return transitionType; }
    public VideoClip setTransitionType(int transitionType) { this.transitionType = transitionType; return this; }
    public Double getHeadTransition() { return headTransition; }
    public VideoClip setHeadTransition(Double headTransition) { this.headTransition = headTransition; return this; }
    public Double getTailTransition() { return tailTransition; }
    public VideoClip setTailTransition(Double tailTransition) { this.tailTransition = tailTransition; return this; }
    public Double getFadeInDuration() { return fadeInDuration; }
    public Double getFadeOutDuration() { return fadeOutDuration; }
    public double getPlayPosition() { return playPosition; }
    public VideoClip setPlayPosition(double playPosition) { this.playPosition = playPosition; return this; }
    public String getResamplePath() { return resamplePath; }
    public VideoClip setResamplePath(String resamplePath) { this.resamplePath = resamplePath; return this; }
    public boolean isResampling() { return resampling; }
    public VideoClip setResampling(boolean resampling) { this.resampling = resampling; return this; }
    public AudioProducer getAudioProcessor() { return audioProcessor; }
    public VideoClip setAudioProcessor(AudioProducer audioProcessor) { this.audioProcessor = audioProcessor; return this; }
    public BaseSurfaceDecoder getVideoDecoder() { return videoDecoder; }
    public BaseDecoder getAudioDecoder() { return audioDecoder; }
    /** A clip has a picture when its source size is known and not empty. */
    public boolean hasVideoTrack() { return videoSize != null && videoSize.width > 0 && videoSize.height > 0; }

    /** A still frame held at the clip's end, and a reversed copy of the source; null while none. */
    public String freezeFrame;
    public String reversePath;

    public String getFreezeFrame() { return freezeFrame; }
    public String getReversePath() { return reversePath; }
    public String getFilter() { return filterPath; }
    /** Where the clip starts in its source, in microseconds. */
    public long getOffsetUs() { return startTime; }

    /** The source's file name, e.g. "a.mp4" for /sdcard/DCIM/a.mp4. */
    public String getName() {
        if (path == null) {
            return null;
        }
        int slash = path.lastIndexOf('/');
        return slash < 0 ? path : path.substring(slash + 1);
    }

    /** Width over height as shown, the source turned by its rotation; 0 while the size is unknown. */
    public float getAspectRatio() {
        if (videoSize == null || videoSize.width <= 0 || videoSize.height <= 0) {
            return 0f;
        }
        boolean turned = sourceRotation % 180 != 0;
        return turned ? videoSize.height / videoSize.width : videoSize.width / videoSize.height;
    }
}
