/*
 * Defines the two-way contract for the clip-editing screen. The presenter receives scroll offsets
 * and taps, and it decides which clip and time they point to. It can only drive the screen through
 * the view callbacks.
 */
package com.dorratec.editor.clip.clip;

import java.util.List;

import app.editor.VideoFrame;

public class ClipVideoContract {
    /**
     * Implemented by ClipVideoFragment. Some methods only update widgets (buttons, scrolling), and
     * others forward to the shared view model or editor.
     */
    public interface ClipView{

        void syncSelection();

        void resetMedia();

        void selectVideo(int index);

        long getVideoStartTime(int index);

        void markChanged();

        void setSelectedIndex(int index);

        void setSelectButton(boolean b);

        void seekToVideo(int i, long duration, boolean b);

        void updateTotalTime();

        void showPlayButton();

        void setEditIndex(int index);

        void setEditSelected(boolean b);

        int getIndex();

        void setEditTime(long noChangedTotalDurationNoDelay);

        void setContinuous(boolean b);

        void setMediaWidth(int width);

        int getSelectedIndex();

        boolean isEditing();

        void pausePlayback();

        void setTimestamp(long l);

        void resetFrames();

        List<VideoFrame> getVideoFrames();

        boolean isPlaying();

        void showPauseButton();

        void setCurrentIndex(int action);

        void setPlaying(boolean b);

        void scrollToVideo(int index);
    }

    /**
     * Takes raw pixel offsets or adapter positions, and turning those into clip indexes and
     * in-clip times is the implementation's job.
     */
    public interface ClipPresenter{
        void deleteVideo(int scrollX);

        void updateDurations(int scrollX);

        void checkCutPosition(int scrollX, List<VideoFrame> videoFrames);

        void onVideoSelected(int position);
    }
}
