/*
 * Declares, nested in one holder class, the two sides of a clip-editing screen: a view contract
 * for playback, selection, timeline scrolling and cut-availability display, and a presenter
 * contract that receives timeline scroll offsets, frame lists and cell widths.
 */
package com.dorratec.editor.clip.clip;

import java.util.List;

import video.VideoFrames;

public class ClipContract {
    /**
     * getVideoFrames returns the same List<VideoFrames> type that checkCanCut accepts, so the
     * view's frames can be passed straight to the presenter.
     */
    public interface ClipViewContract {
        boolean isPlaying();

        void reloadPlayer();

        void setPlaying(boolean isPlay);

        void setIndex(int index);

        int getSelectedPosition();

        void setSelectedPosition(int position);

        void showCanCut();

        void showCannotCut();

        void selectVideoIndex(int index);

        void resetTimeline();

        void seekToVideo(int currentIndex, long currentTime, boolean seekResult);

        void scrollToVideo(int index);

        void requestRefresh();

        void updateTotalTime();

        void setDeleteButtonSelected(boolean b);

        void onVideoSelected(int index);

        void setSelectMode(boolean selectMode);

        void seekProgress(long progress);

        void setContinuousMode(boolean continuousMode);

        void scrollTimeline(int dx);

        boolean isVideoBusy();

        void pausePlayback();

        List<VideoFrames> getVideoFrames();

        long getVideoStartTime(int position);

        void setOffsetTime(long timeDistance);

        void refreshPreview();

    }

    /**
     * Every method returns void, so any outcome must be reported back through view calls.
     */
    public interface ClipPresenterContract {
        void deleteVideo(int scrollX);

        void selectVideo(int position);

        void checkCanCut(int scrollX, List<VideoFrames> frames);

        void refreshVideoDurations(int cellWidth);
    }
}
