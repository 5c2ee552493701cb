/*
 * Declares two nested interfaces and no implementations, so any behaviour, shared state or call
 * order comes from whatever classes implement them. EditListener works on lists of TemplateVideo
 * with indexes and timing values. PlayerControl is a wide set of setters plus a few getters for
 * playback and display state.
 */
package com.dorratec.editor.template.edit;

import com.dorratec.editor.data.database.model.TemplateVideo;

import java.util.List;

public class TemplateEditContracts {

    /**
     * Takes whole TemplateVideo lists in setVideos, updateVideos, addVideos and replaceVideo,
     * while the other methods address entries by index or by a single video.
     */
    public interface EditListener {
        void setVideos(List<TemplateVideo> videos);

        void replaceVideo(TemplateVideo video, List<TemplateVideo> videos);

        void reset();


        boolean isVisibleAt(int index);

        float getVideoDuration(TemplateVideo video);

        void setCurrentIndex(int index);

        double getSpeed(int currentIndex);

        void selectVideoAt(int front);

        /**
         * Takes a float progress pair and an int trim pair together; nothing in this contract
         * states how the two pairs relate.
         */
        void setRange(float startProgress, float endProgress, int trimStart, int trimEnd);

        float getVideoWidth(TemplateVideo video, int clipWidth);

        boolean isSelectedAt(int index);

        /**
         * Takes the full list and the selected index along with a time value; the units and how
         * they combine are left to the implementer.
         */
        long computeSeekTime(long realTime, List<TemplateVideo> videos, int selectedIndex);

        void onEditStart();

        void onEditEnd();

        void onPlay();

        void onPause();

        void updateVideos(List<TemplateVideo> videos);

        void addVideos(List<TemplateVideo> videos, String lutPath);

        void applyTransition(int transitionType, String tid, int[] color);
    }

    /**
     * Most methods return void; only a handful report state back, such as getPosition,
     * getDurationMs, getTrimStart and getTrimEnd as int, and getProgress and getStrength as float.
     */
    public interface PlayerControl {

        float getStrength();

        void setFilterIndex(int filterIndex);

        int getFilterIndexValue();

        int getRotationAngle();

        int getCurrentIndex();

        void setAutoplay(boolean autoplay);

        void setLocked(boolean locked);

        int getDurationMs();

        void setRotation(int rotation);

        void setPreviewEnabled(boolean enabled);

        void setSize(int width, int height);

        void setKeyframe(int position, long clipDuration, boolean enabled);

        int getTrimStart();

        int getTrimEnd();

        void setSaturation(float saturation);

        void setTags(String[] tags);

        boolean hasAudio();

        int getVolumeLevel();

        int getPosition();

        void setStabilized(boolean stabilized);

        void setReversed(boolean reversed);

        /**
         * Shares its name with EditListener.setRange but has a different parameter list, so the
         * two are unrelated methods.
         */
        void setRange(int start, long min, long max);

        void setBlur(int i);

        void setHighlighted(boolean highlighted);

        void setSpeedIndex(int idx);

        void setMuted(boolean muted);

        void setSilent(boolean silent);

        void setZoom(float zoom);

        void setBrightness(int brightness);

        void hideOverlay();

        void setMirror(boolean mirror);

        void setShowGrid(boolean showGrid);

        /**
         * Takes a long, while getPosition and getDurationMs return int, so values read from those
         * getters widen when passed here.
         */
        void seekTo(long position);

        void setColorFilter(int colorFilter);

        void setLooping(boolean loop);

        void hideControls();

        boolean isLocked();

        void setSubtitlesVisible(boolean subtitles);

        void setOpacity(int opacity);

        void resetTransform();

        void clearSelection();

        int getSelectedCount();

        void setTrackIndex(int trackIndex);

        void setScale(float scale);

        void refresh();

        void setResolution(int position);

        void setStrength(float progress);

        void setTranslation(float x, float y, float z);

        void setCropMode(int position);

        void setSnapEnabled(boolean enabled);

        boolean isPlaying();

        void setFilter(String filterName);

        float getProgress();
    }
}
