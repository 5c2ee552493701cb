/*
 * Keeps an ordered list of clips and a list of stickers, along with global and per-clip filter and
 * tone settings, and turns clip frame callbacks into a timeline clock. Clips join through
 * insertVideoAtIndex, which sets their editor back-reference. Each delivered frame reaches
 * onVideoFrame, which switches the current clip, tells the listener which clip ended and which
 * started, and passes the time to the record surface once initRecordSurface has made one. Per-clip
 * LUTs and the numbered filter and tone switches go into ZYNativeLib settings objects, one per
 * key, created on first use by handleOf.
 */
package com.zy.gpunodeslib;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.Surface;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the GPU node library's video editor (its renderer is native and not available here), written
 * from its callers.
 * The video editor of the GPU nodes: clips (ZYVideo) on a timeline with transitions, stickers and labels over
 * them, global and per-clip LUT filters and exposure/tone settings, shown in a ZYGPUDisplayView and, when
 * exporting, drawn into a record surface. With the stand-in renderer nothing is composed: it keeps the
 * timeline and the settings, tells its listener about the timeline (clips starting), the shown clip's decoder
 * draws straight into the display, and while exporting it draws straight into the record surface (the
 * encoder's input): frames pass through unchanged.
 */
public class ZYVideoEditor {
    public static final int RECORD_TYPE_NONE = 0;
    public static final int RECORD_TYPE_SURFACE = 1;

    public final Context context;
    public final List<ZYVideo> videos = new ArrayList<>();
    public final List<ZYSticker> stickers = new ArrayList<>();
    public final List<String> assetImageFolders = new ArrayList<>();
    /**
     * Volatile so that a flip made by start or stop is seen by any thread reading the clock
     * through getTimelineCurrentTime.
     */
    public volatile boolean starting;
    public boolean preview = true;
    public boolean enableTimeline = true;
    public boolean dataOutput;
    public int recordType;
    public int renderWidth;
    public int renderHeight;
    public int paddingMode;
    public int rotationMode;
    public int transitionConnectMode;
    public String defaultFontName;
    /**
     * -1 means no global LUT; removeGlobalFilter puts it back to -1.
     */
    public int globalLutIndex = -1;
    public String globalLutPath;
    public float globalLutStrength = 1f;
    /**
     * The five values in the order exposure, contrast, saturation, hue, temperature; null after
     * removeGlobalExposureTone.
     */
    public float[] globalExposureTone;
    public float exposure;
    public float contrast;
    public float saturation;
    public float hue;
    public float temperature;
    public Bitmap filterBitmap;
    public float filterBitmapScale;
    ZYGPUViewListener listener;
    ZYGPUDisplayView display;
    private ZYRecordSurface recordSurface;
    /**
     * startedAt is elapsedRealtime in milliseconds at the last start. startedFrom is the timeline
     * second the clock resumed from. pausedAt is the timeline second captured by the last stop.
     */
    private long startedAt;
    private float startedFrom;
    private float pausedAt;
    /**
     * The clip whose frame was delivered last; null before the first frame and after that clip is
     * removed.
     */
    private ZYVideo current;

    public ZYVideoEditor(Context context, ZYGPUViewListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** preview: whether it is made to show in a view (false: for output only). */
    public ZYVideoEditor(Context context, boolean preview) {
        this.context = context;
        this.preview = preview;
    }

    public void setGPUViewListener(ZYGPUViewListener listener) {
        this.listener = listener;
    }

    /**
     * Every clip drops its video surface when the display changes, so none keeps drawing into the
     * old one.
     */
    void onDisplayChanged() {
        for (ZYVideo v : videos) v.releaseVideoSurface();
    }

    // ---- timeline ------------------------------------------------------------------------------

    public void addVideo(ZYVideo video) {
        insertVideoAtIndex(video, videos.size());
    }

    public void insertVideoAtIndex(ZYVideo video, int index) {
        if (video == null) return;
        video.editor = this;
        // The index is clamped into 0..size: -3 inserts first, and 10 with four clips appends. A
        // null clip is ignored before this line.
        videos.add(Math.max(0, Math.min(index, videos.size())), video);
    }

    public void removeVideo(ZYVideo video) {
        if (videos.remove(video)) {
            // Clearing current makes the clock fall back to pausedAt or the running clock instead
            // of reading a clip that is no longer on the timeline.
            if (video == current) current = null;
            video.releaseVideoSurface();
            video.editor = null;
            // The time is read after the removal, so when the removed clip was current it comes
            // from the clock rather than from that clip's frame.
            if (listener != null) listener.videoRemoved(video, getTimelineCurrentTime());
        }
    }

    public void clearAll() {
        // Iterates a copy because removeVideo changes videos. Stickers are cleared without
        // stickerOnRemoved callbacks.
        for (ZYVideo v : new ArrayList<>(videos)) removeVideo(v);
        stickers.clear();
    }

    public void setEnableTimeline(boolean enable) {
        this.enableTimeline = enable;
    }

    public void setPreview(boolean preview) {
        this.preview = preview;
    }

    public void setTransitionConnectMode(int mode) {
        this.transitionConnectMode = mode;
    }

    public void setAllVideosPaddingMode(int mode) {
        this.paddingMode = mode;
    }

    public void setAllVideosRotationMode(int mode) {
        this.rotationMode = mode;
    }

    public void setRenderSize(int width, int height) {
        this.renderWidth = width;
        this.renderHeight = height;
    }

    public void start() {
        // A second start is ignored so the clock origin is not reset while running.
        if (starting) return;
        starting = true;
        // The clock resumes where stop left it: stopped at 4.5 s and started again, 2 s later it
        // reads 6.5 s (when no clip is current).
        startedFrom = pausedAt;
        startedAt = SystemClock.elapsedRealtime();
    }

    public void stop() {
        if (!starting) return;
        // pausedAt is read while starting is still true, so it captures the running clock and not
        // the previous pausedAt.
        pausedAt = getTimelineCurrentTime();
        starting = false;
    }

    /** Seconds on the timeline: the last shown frame's time, or the clock while it runs without frames. */
    public float getTimelineCurrentTime() {
        // A shown frame's time takes priority over the clock, even while stopped.
        if (current != null) return timelineTime(current, current.presentationTime);
        if (!starting) return pausedAt;
        return startedFrom + (SystemClock.elapsedRealtime() - startedAt) / 1000f;
    }

    private float timelineTime(ZYVideo video, float t) {
        float before = 0;
        for (ZYVideo v : videos) {
            // Clips are matched by identity; a clip missing from the list gets the summed length
            // of every clip as its offset.
            if (v == video) break;
            // Each earlier clip adds its trimmed length divided by its speed, with a speed of 0 or
            // below counted as 1 and a negative length as 0. For clips [0,10] at speed 2 and [2,8]
            // at speed 1, a frame at t=5 in the second gives 10/2 + (5-2)/1 = 8 s.
            before += Math.max(0, v.endTime - v.startTime) / (v.speed > 0 ? v.speed : 1f);
        }
        return before + Math.max(0, t - video.startTime) / (video.speed > 0 ? video.speed : 1f);
    }

    void onVideoFrame(ZYVideo video, float t) {
        if (current != video) {
            ZYVideo old = current;
            current = video;
            if (listener != null) {
                // current is switched before both calls, so the ended and started times are both
                // taken from the new clip's presentationTime.
                if (old != null) listener.videoEnded(old, getTimelineCurrentTime());
                listener.videoStarted(video, getTimelineCurrentTime());
            }
        }
        // The clip's decoder drew this frame straight into the record surface (see ZYVideo.getVideoSurface): the
        // record surface drains the encoder.
        if (recordSurface != null) recordSurface.onFrame(null, getTimelineCurrentTime());
    }

    public void makeCurrent() {
    }

    /**
     * stop freezes the clock before surfaces are released. The record surface is released and
     * cleared so a later initRecordSurface starts fresh, and the listener hears of completion
     * last.
     */
    public void onDestroy() {
        stop();
        for (ZYVideo v : videos) v.releaseVideoSurface();
        if (recordSurface != null) {
            recordSurface.release();
            recordSurface = null;
        }
        if (display != null) display.setProjection(null);
        ZYGPUViewListener l = listener;
        if (l != null) l.gpuviewDestroyDone();
    }

    // ---- stickers ------------------------------------------------------------------------------

    public void addSticker(ZYSticker sticker) {
        // Null stickers and stickers already in the list (by equals) are ignored.
        if (sticker != null && !stickers.contains(sticker)) stickers.add(sticker);
    }

    public void addSticker(ZYImageSticker sticker) {
        // The cast selects the ZYSticker overload; without it this call would resolve back to this
        // same method and recurse.
        addSticker((ZYSticker) sticker);
    }

    public void addSticker(ZY3DSticker sticker) {
        addSticker((ZYSticker) sticker);
    }

    public void removeSticker(ZYSticker sticker) {
        // The listener is told only when the sticker was actually in the list.
        if (stickers.remove(sticker) && listener != null) listener.stickerOnRemoved(sticker);
    }

    public void removeSticker(ZYImageSticker sticker) {
        removeSticker((ZYSticker) sticker);
    }

    public void removeSticker(ZYLabel sticker) {
        removeSticker((ZYSticker) sticker);
    }

    public void removeAllStickersAnimation() {
        for (ZYSticker s : stickers) {
            // Drops the animation as well as the flag; cancelAnimationEndingStates clears only the
            // flag and keeps the animation.
            s._animation = null;
            s.animating = false;
        }
    }

    public void cancelAnimationEndingStates() {
        for (ZYSticker s : stickers) s.animating = false;
    }

    public void setDefaultFontName(String fontName) {
        this.defaultFontName = fontName;
    }

    public void addAssetImageFolder(String folder) {
        if (folder != null && !assetImageFolders.contains(folder)) assetImageFolders.add(folder);
        // Only the local list is deduplicated; every call, null or repeated, is still passed to
        // ResourcesUtils.
        ResourcesUtils.addAssetImageFolder(folder);
    }

    // ---- filters and tone ----------------------------------------------------------------------

    public void setGlobalLut(int index, String lutPath, int lutBits, float strength) {
        globalLutIndex = index;
        globalLutPath = lutPath;
        globalLutStrength = strength;
    }

    public void setGlobalLutStrength(float strength) {
        globalLutStrength = strength;
    }

    public void removeGlobalFilter() {
        globalLutIndex = -1;
        globalLutPath = null;
    }

    public void setVideoLut(ZYVideo video, int index, String lutPath, int lutBits, float strength) {
        if (video == null) return;
        // The clip's LUT goes into the settings object keyed by that clip, under "lut" and
        // "lutStrength", not into the clip's own fields.
        ZYNativeLib.set(handleOf(video), "lut", lutPath);
        ZYNativeLib.set(handleOf(video), "lutStrength", strength);
    }

    public void setVideoLutStrength(ZYVideo video, float strength) {
        if (video != null) ZYNativeLib.set(handleOf(video), "lutStrength", strength);
    }

    public void removeVideoFilter(ZYVideo video) {
        // Only "lut" is set to null; the stored "lutStrength" stays as it was.
        if (video != null) ZYNativeLib.set(handleOf(video), "lut", null);
    }

    public void openFilter(int index) {
        // The key is built from the index, so index 3 sets "filter3" on the editor's own settings
        // object.
        ZYNativeLib.set(handleOf(this), "filter" + index, true);
    }

    public void closeFilter(int index) {
        ZYNativeLib.set(handleOf(this), "filter" + index, false);
    }

    public void setGlobalExposureTone(float exposure, float contrast, float saturation, float hue, float temperature) {
        globalExposureTone = new float[]{exposure, contrast, saturation, hue, temperature};
    }

    public void removeGlobalExposureTone() {
        globalExposureTone = null;
    }

    public void setVideoExposureTone(ZYVideo video, float exposure, float contrast, float saturation, float hue,
                                     float temperature) {
        if (video == null) return;
        video.setExposure(exposure);
        video.setContrast(contrast);
        video.setSaturation(saturation);
        video.setHue(hue);
        video.setTemperature(temperature);
    }

    public void removeVideoExposureTone(ZYVideo video) {
        // Removal is the same as setting all five values to 0 through the clip's setters.
        setVideoExposureTone(video, 0, 0, 0, 0, 0);
    }

    public void openExposureTone(int index) {
        ZYNativeLib.set(handleOf(this), "tone" + index, true);
    }

    public void closeExposureTone(int index) {
        ZYNativeLib.set(handleOf(this), "tone" + index, false);
    }

    public void setExposure(float v) {
        exposure = v;
    }

    public void setContrast(float v) {
        contrast = v;
    }

    public void setSaturation(float v) {
        saturation = v;
    }

    public void setHue(float v) {
        hue = v;
    }

    public void setTemperature(float v) {
        temperature = v;
    }

    /** The bitmap that filter previews are made from, at scale. */
    public void prepareFilterBitmap(Bitmap bitmap, float scale) {
        filterBitmap = bitmap;
        filterBitmapScale = scale;
    }

    /** Makes the preview of LUT index on the prepared bitmap; the stand-in passes the bitmap through. */
    public void applyLutFilterForPrepareBitmap(int index, String lutPath, boolean custom) {
        // Without a listener nothing is reported. A custom LUT gets the prepared bitmap back,
        // while a built-in one gets null.
        if (listener == null) return;
        if (custom) {
            listener.applyCustomFilterDone(index, filterBitmap);
        } else {
            listener.applyFilterDone(index, null);
        }
    }

    // ---- output --------------------------------------------------------------------------------

    public void setRecordType(int type) {
        this.recordType = type;
    }

    public void allowDataOutput(boolean allow) {
        this.dataOutput = allow;
    }

    public void initRecordSurface(Surface surface) {
        // Any earlier record surface is released before being replaced. Recording starts
        // immediately, so every frame delivered after this reaches it through onVideoFrame.
        if (recordSurface != null) recordSurface.release();
        recordSurface = ZYRecordSurface.recordSurfaceWithRenderAndSurface(this, surface);
        recordSurface.startRecord();
    }

    public ZYRecordSurface getRecordSurface() {
        return recordSurface;
    }

    // ---- per-object settings in the native table -----------------------------------------------

    private final java.util.Map<Object, Long> handles = new java.util.IdentityHashMap<>();

    /**
     * Synchronized because IdentityHashMap is not thread-safe. Keys are compared by reference, so
     * two equal but distinct clips get separate settings objects, and a "settings" object is
     * created only on a key's first use.
     */
    private synchronized long handleOf(Object key) {
        Long h = handles.get(key);
        if (h == null) {
            h = ZYNativeLib.create("settings");
            handles.put(key, h);
        }
        return h;
    }
}
