/*
 * Groups two callback contracts for template editing; the outer class holds no state. EditListener
 * carries notifications from the editing UI about segment selection, undo and redo, list changes,
 * saving and cut-range moves. It also lets the UI ask its host for per-segment values such as
 * duration, width, speed, lock state and delete permission. PlayerControl exposes playback, clip,
 * range and visual-effect operations on a preview player, plus queries of its state.
 */
package com.dorratec.editor.template.edit;

import com.dorratec.editor.data.database.model.TemplateVideo;

import java.util.List;

public class TemplateEditCallbacks {


    /**
     * Members returning a value (getVideoDuration, getSplitTime, getVideoWidth, canDelete,
     * isLocked, getSpeed) are queries answered by the implementer; the void members are
     * notifications.
     */
    public interface EditListener {


        void replaceVideo(TemplateVideo video, List<TemplateVideo> videos);

        void onSegmentSelected(int position);

        void onPositionChanged(int position);

        void onUndo();

        void onRedo();

        void onVideosChanged(List<TemplateVideo> videos);

        void updateVideos(List<TemplateVideo> videos);

        void saveTemplate(List<TemplateVideo> list, String templateName);

        void reset();

        void onEditStart();

        void onEditEnd();

        float getVideoDuration(TemplateVideo src);

        /**
         * position indexes into data, and startTime is the time from which the split is measured.
         */
        long getSplitTime(long startTime, List<TemplateVideo> data, int position);

        /**
         * downX and downY are passed separately. Implementations must not assume they are
         * equal.
         */
        void onCutRangeChanged(float x, float y, int downX, int downY);

        float getVideoWidth(TemplateVideo templateVideo, int videoHeight);

        void applyFilter(int position, String filterId, int[] sliderValues);

        boolean canDelete(int position);

        boolean isLocked(int selectedIndex);

        double getSpeed(int selectedIndex);
    }

    /**
     * Most setters have a matching getter that reads the state back, for example setRotation with
     * getRotationDegrees and setSelectedIndex with getSelectedIndex.
     */
    public interface PlayerControl {

        boolean isPlaying();
        void pausePlayback();
        void stopPlayback();
        void setAutoPlay(boolean autoPlay);
        void setLoop(boolean loop);
        int getMaxDuration();
        int getCurrentIndex();
        boolean isLooping();
        void setPreviewMode(int mode);
        void setVolumeLevel(int volume);
        void setPlaySpeedIndex(int speedIndex);
        void release();

        void resetPlayer();
        void setBrightness(float brightness);
        int getPreviewWidth();
        void clearSelection();
        void setReversed(boolean reversed);
        void setFrozen(boolean frozen);
        void setRotation(int degrees);
        void setMirrored(boolean mirrored);
        int getRotationDegrees();
        float getZoom();

        void setVolumeSelected(boolean visible);
        int getSelectedIndex();
        void setSelectedIndex(int index);
        int getClipCount();
        void setClipIndex(int clipIndex);
        int getProgress();
        void updateClip(int trackIndex, long timeMs, boolean hasAudio);
        boolean isRecording();

        /**
         * Takes a clip index and long millisecond bounds, whereas setTrimRange below takes int
         * milliseconds and no index.
         */
        void setClipRange(int clipIndex, long startMs, long endMs);
        void setTransitionIndex(int transitionIndex);
        void setLocked(boolean locked);
        void setAlpha(float alpha);
        void setColorAdjust(float brightness, float contrast, float saturation);
        void setFilterIndex(int filterIndex);
        void setSound(boolean enabled);
        void setBlurLevel(int level);
        void setDenoise(boolean enabled);
        void setStabilize(boolean enabled);
        void setScale(float scale);

        int getPosition();
        int getPlayState();
        void setTrimRange(int startMs, int endMs);
        void seekToTime(long timeMs);
        float getVolume2();

        void updateTitleBar();

        void setTitles(String[] titles);
        void setCaption(String caption);

        void setHighlight(boolean enabled);

        void setAudioTrack(int trackIndex);
        void setSubtitlesEnabled(boolean enabled);
        void setContrast(float contrast);
        void setMuted(boolean muted);
    }


}
