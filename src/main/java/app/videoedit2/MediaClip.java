/*
 * Keeps the editing state of one clip: its source, cut range and speed, transition choice, filter
 * and adjustment settings, the decoder and audio player attached to it, and audio resample
 * bookkeeping. Fields are public and also reachable through chainable setters that return this, so
 * a clip can be built in one expression. Nothing here validates values or ties fields together;
 * for example, changing speed leaves startTime and endTime untouched.
 */
package app.videoedit2;

import android.content.res.AssetFileDescriptor;
import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

import app.audio.AudioProducer;
import app.codec.AbstractAudioDecoder;
import app.codec.AbstractVideoDecoder;

public class MediaClip {
    // model
    public String videoPath;               // video path
    public AssetFileDescriptor afd;        // video afd
    public String outputName;
    public Uri videoUri;
    public boolean needTransition;         // if need transition
    /**
     * These are boxed Doubles, so null is a separate state from 0.0 and is what a new clip starts
     * with. Code that reads them must handle null before unboxing.
     */
    public Double startTransition;
    public Double endTransition;
    /**
     * The constructor sets this to -1, a value outside any zero-based index.
     */
    public int transitionNameIndex;        // index of transition effect
    public long videoDuration;             // origin video total duration
    public long startTime;                 // cut video timestamp on origin video
    /**
     * Long.MAX_VALUE after construction, so an untouched clip's end is open rather than zero.
     */
    public long endTime;                   // cut video timestamp on origin video
    /**
     * A double here, while ClipInfo keeps speed as a float. The constructor's 1.0f widens to
     * exactly 1.0.
     */
    public double speed;                   // video speed
    public float volume;                   // video volume
    /**
     * The constructor sets this to 24.
     */
    public int fps;
    public int rotationModeInfo;           // video rotation flag
    public SizeF2 videoSize;
    // editing param
    public int currentVideoFilterIndex = -1;
    /**
     * Keyed by adjustment name; a new clip holds Exposure, Contrast, Saturation, ColorTemp and
     * Hue, each at 0.0. getFilterValues returns this same map, so changes made through it change
     * the clip.
     */
    public Map<String, Float> filterValues = new HashMap<>();
    public boolean currentVideoReverseState;
    public double currentVideoPeriod;
    public int currentVideoRotationMode;       // current rotated mode index of video
    public String currentVideoFilterPath;      // current filtered path of video
    public int currentVideoFilterPercent;      // current filter intensity
    public boolean outputEnabled = true;
    // player
    public AbstractVideoDecoder videoDecoder;
    public AbstractAudioDecoder audioPlayer;
    // resample
    public AudioProducer effectSettings;
    public String audioResamplePath;
    public boolean resampleRequested;
    public boolean resampling;

    /**
     * Sets defaults only. Path, uri, afd, size and duration stay null or zero, startTime stays 0,
     * and speed and volume start at 1.0.
     */
    public MediaClip() {
        transitionNameIndex = -1;
        endTime = Long.MAX_VALUE;
        speed = 1.0f;
        volume = 1.0f;
        fps = 24;

        currentVideoFilterIndex = -1;
        filterValues = new HashMap<>();

        outputEnabled = true;

        // Seeds the five adjustment keys through the chainable setter. This must run after
        // filterValues is assigned above, or put would hit a null map.
        this.setFilterValue("Exposure", 0.0f)
                .setFilterValue("Contrast", 0.0f)
                .setFilterValue("Saturation", 0.0f)
                .setFilterValue("ColorTemp", 0.0f)
                .setFilterValue("Hue", 0.0f);
    }

    /**
     * The text begins with VideoInfo. It leaves out outputName, videoUri, filterValues,
     * outputEnabled, effectSettings and resampleRequested, so those do not show in it.
     */
    @Override
    public String toString() {
        return "VideoInfo{" +
                "videoPath='" + videoPath + '\'' +
                ", afd=" + afd +
                ", needTransition=" + needTransition +
                ", startTransition=" + startTransition +
                ", endTransition=" + endTransition +
                ", transitionNameIndex=" + transitionNameIndex +
                ", videoDuration=" + videoDuration +
                ", startTime=" + startTime +
                ", endTime=" + endTime +
                ", speed=" + speed +
                ", volume=" + volume +
                ", fps=" + fps +
                ", videoSize=" + videoSize +
                ", videoRotationModeInfo=" + rotationModeInfo +
                ", currentVideoPeriod=" + currentVideoPeriod +
                ", currentVideoFilterPath='" + currentVideoFilterPath + '\'' +
                ", currentVideoFilterIndex=" + currentVideoFilterIndex +
                ", currentVideoFilterPercent=" + currentVideoFilterPercent +
                ", currentVideoRotationMode=" + currentVideoRotationMode +
                ", currentVideoReverseState=" + currentVideoReverseState +
                ", videoDecoder=" + videoDecoder +
                ", audioPlayer=" + audioPlayer +
                ", audioResamplePath='" + audioResamplePath +
                "'isresamping=" + resampling +
                '}';
    }

    public boolean isCurrentVideoReverseState() {
        return this.currentVideoReverseState;
    }

    public boolean isNeedTransition() {
        return this.needTransition;
    }

    public boolean isResampling() {
        return this.resampling;
    }

    public boolean isOutputEnabled() {
        return this.outputEnabled;
    }

    public MediaClip setAfd(final AssetFileDescriptor c) {
        this.afd = c;
        return this;
    }

    public MediaClip setResampleRequested(final boolean r) {
        this.resampleRequested = r;
        return this;
    }

    public MediaClip setAudioPlayer(final AbstractAudioDecoder a) {
        this.audioPlayer = a;
        return this;
    }

    public MediaClip setAudioResamplePath(final String a) {
        this.audioResamplePath = a;
        return this;
    }

    /**
     * HashMap.put overwrites any earlier value for the same key. For example, setting Hue to 0.5
     * replaces the constructor's 0.0.
     */
    public MediaClip setFilterValue(final String k, final float v) {
        this.filterValues.put(k, v);
        return this;
    }

    public MediaClip setCurrentVideoFilterIndex(final int i) {
        this.currentVideoFilterIndex = i;
        return this;
    }

    public MediaClip setCurrentVideoFilterPath(final String c) {
        this.currentVideoFilterPath = c;
        return this;
    }

    public MediaClip setCurrentVideoFilterPercent(final int c) {
        this.currentVideoFilterPercent = c;
        return this;
    }

    public MediaClip setCurrentVideoPeriod(final double c) {
        this.currentVideoPeriod = c;
        return this;
    }

    public MediaClip setCurrentVideoReverseState(final boolean c) {
        this.currentVideoReverseState = c;
        return this;
    }

    public MediaClip setCurrentVideoRotationMode(final int c) {
        this.currentVideoRotationMode = c;
        return this;
    }

    /**
     * Only moves the end mark. startTime, videoDuration and speed stay as they are, so nothing
     * here keeps start at or before end.
     */
    public MediaClip setEndTime(final long e) {
        this.endTime = e;
        return this;
    }

    public MediaClip setEndTransition(final Double e) {
        this.endTransition = e;
        return this;
    }

    public MediaClip setFps(final int f) {
        this.fps = f;
        return this;
    }

    public MediaClip setNeedTransition(final boolean n) {
        this.needTransition = n;
        return this;
    }

    public MediaClip setResampling(final boolean r) {
        this.resampling = r;
        return this;
    }

    public MediaClip setEffectSettings(final AudioProducer e) {
        this.effectSettings = e;
        return this;
    }

    public MediaClip setOutputName(final String n) {
        this.outputName = n;
        return this;
    }

    /**
     * Stores the speed as given; zero or negative values are not rejected here.
     */
    public MediaClip setSpeed(final double s) {
        this.speed = s;
        return this;
    }

    public MediaClip setStartTime(final long s) {
        this.startTime = s;
        return this;
    }

    public MediaClip setStartTransition(final Double s) {
        this.startTransition = s;
        return this;
    }

    public MediaClip setTransitionNameIndex(final int t) {
        this.transitionNameIndex = t;
        return this;
    }

    public MediaClip setVideoUri(final Uri v) {
        this.videoUri = v;
        return this;
    }

    public MediaClip setVideoDecoder(final AbstractVideoDecoder v) {
        this.videoDecoder = v;
        return this;
    }

    public MediaClip setVideoDuration(final long d) {
        this.videoDuration = d;
        return this;
    }

    public MediaClip setOutputEnabled(final boolean o) {
        this.outputEnabled = o;
        return this;
    }

    public MediaClip setVideoPath(final String p) {
        this.videoPath = p;
        return this;
    }

    public MediaClip setRotationModeInfo(final int r) {
        this.rotationModeInfo = r;
        return this;
    }

    /**
     * Stores the reference, so later changes to the SizeF2's public width or height show through
     * this clip.
     */
    public MediaClip setVideoSize(final SizeF2 s) {
        this.videoSize = s;
        return this;
    }

    public MediaClip setVolume(final float v) {
        this.volume = v;
        return this;
    }

    public AssetFileDescriptor getAfd() {
        return afd;
    }

    public AbstractAudioDecoder getAudioPlayer() {
        return audioPlayer;
    }

    public String getAudioResamplePath() {
        return audioResamplePath;
    }

    /**
     * Returns the live map, not a copy.
     */
    public Map<String, Float> getFilterValues() {
        return filterValues;
    }

    public int getCurrentVideoFilterIndex() {
        return currentVideoFilterIndex;
    }

    public String getCurrentVideoFilterPath() {
        return currentVideoFilterPath;
    }

    public int getCurrentVideoFilterPercent() {
        return currentVideoFilterPercent;
    }

    public double getCurrentVideoPeriod() {
        return currentVideoPeriod;
    }

    public int getCurrentVideoRotationMode() {
        return currentVideoRotationMode;
    }

    public long getEndTime() {
        return endTime;
    }

    public Double getEndTransition() {
        return endTransition;
    }

    public int getFps() {
        return fps;
    }

    public AudioProducer getEffectSettings() {
        return effectSettings;
    }

    public String getOutputName() {
        return outputName;
    }

    public double getSpeed() {
        return speed;
    }

    public long getStartTime() {
        return startTime;
    }

    public Double getStartTransition() {
        return startTransition;
    }

    public int getTransitionNameIndex() {
        return transitionNameIndex;
    }

    public Uri getVideoUri() {
        return videoUri;
    }

    public AbstractVideoDecoder getVideoDecoder() {
        return videoDecoder;
    }

    public long getVideoDuration() {
        return videoDuration;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public int getRotationModeInfo() {
        return rotationModeInfo;
    }

    public SizeF2 getVideoSize() {
        return videoSize;
    }

    public float getVolume() {
        return volume;
    }

    public boolean isResampleRequested() {
        return resampleRequested;
    }
}
