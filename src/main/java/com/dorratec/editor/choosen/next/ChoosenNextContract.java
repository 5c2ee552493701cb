/*
 * Defines the two interfaces that connect the editor's next screen to its presenter. HostView is
 * the screen side: player control, current-time access, clip indices, title and next-button state,
 * and timeline refresh. View2 is the presenter side: it takes selection, seek, next-click and
 * fragment-return events and answers through a HostView. ChoosenNextPresenter below implements
 * View2 and holds a HostView; it gets a Context for colour lookup through the ContextProvider that
 * HostView extends.
 */
package com.dorratec.editor.choosen.next;

import android.net.Uri;

import java.util.List;

import app.editor.PlaybackItem;
import app.editor.VideoMedia;
import app.editor.timeline.TrackItem;
import editing.EditorState;
import ui.ContextProvider;

public class ChoosenNextContract {
    /**
     * Implemented by the screen; the presenter reads its playback controller and indices and
     * drives the player and title through it.
     */
    public interface HostView extends ContextProvider {
        TrackItem getPlaybackController();

        void pauseVideo();

        long getCurrentTime();

        void setCurrentTime(long position);

        void showEmptyState();

        void refreshPlayer();

        void setSeekEnabled(boolean enabled);

        void setPlayEnabled(boolean enabled);

        void insertVideoUri(int index, Uri uri);

        int getStartIndex();

        int getPosition();

        int getCurrentIndex();

        /**
         * ChoosenNextPresenter passes the current clip count as the second argument, whatever the
         * parameter name says.
         */
        void setVideoCount(int position, int deletedIndex);

        void seekVideo(int position, long time, boolean showCurrentTime);

        void setTotalDuration(long duration);

        void playVideo(PlaybackItem playback);

        void highlightVideo(int index);

        void hidePlayButton();

        void setVideoPosition(long position, int index);

        void setTitleColor(int colorId);

        void disableNext();

        void setTitle(String title);

        void refreshTimeline();

        void enableNext();

        void setVideoPaths(String[] videoPaths);

        void onNextReady();

        void clearPlayer();
    }

    /**
     * Implemented by ChoosenNextPresenter, which keeps the HostView it reports to.
     */
    public interface View2 {
        void onVideoDeleted(int position, int deletedIndex);

        void onVideoSelected(int position);

        boolean canPlayVideo(int position);

        void onSeekCompleted(boolean showCurrentTime);

        void onNextClick();

        void resetView();

        /**
         * The tag picks the reset branch; the presenter compares it against the clip and
         * transition fragment tags.
         */
        void resetVideoView(String tag, long position, int index, boolean isConfigChange);

        void addVideos(List<VideoMedia> videoList, int position);

        void showVideoPaths(List<VideoMedia> videoList);

        void onFragmentBack(String tag, long position, int index);

        EditorState getEditorState();

        void updateDuration();
    }
}
