/*
 * Presenter for the editor's next screen: it turns selection, seek, next-click and fragment-return
 * events into calls on a HostView, and takes clip data from a VideoEditManager. The EditorManager
 * singleton supplies the editor state, and the clip list of the VideoEditManager sets counts and
 * the total duration. The total duration decides the title colour and whether next is enabled.
 * When a sub-fragment returns, resetVideoView picks a reset path by comparing its tag with
 * CLIP_TAG or TRANSITION_TAG.
 */
package com.dorratec.editor.choosen.next;

import com.dorratec.common.util.ResourceUtil;
import com.dorratec.editor.R;

import java.util.List;

import app.editor.VideoMedia;
import app.util.Logger;
import app.videoeditor.VideoEditManager;
import editor.template.EditorConstants;
import editing.EditorManager;
import editing.EditorState;

public class ChoosenNextPresenter implements ChoosenNextContract.View2 {
    public static final String TAG = "ChoosenNextPresenter";
    public static final String CLIP_TAG = "ClipMediaFragment";
    public static final String TRANSITION_TAG = "TransitionFragment";
    /**
     * Source of clips, durations and preview/playback state; canPlayVideo is the only method that
     * checks it for null.
     */
    public VideoEditManager videoEditManager;
    public ChoosenNextContract.HostView view;
    public EditorManager editorManager;

    public ChoosenNextPresenter(ChoosenNextContract.HostView view, VideoEditManager videoEditManager) {
        this.view = view;
        this.videoEditManager = videoEditManager;
        this.editorManager = EditorManager.getInstance();
    }

    /**
     * The deletedIndex argument is not read; the count shown is the clip list size after the
     * delete.
     */
    @Override
    public void onVideoDeleted(int startIndex, int deletedIndex) {
        view.highlightVideo(startIndex);
        view.setVideoCount(startIndex, videoEditManager.getClips().size());
    }

    @Override
    public void onVideoSelected(int position) {
        view.setVideoCount(position, videoEditManager.getClips().size());
        view.highlightVideo(position);
    }

    /**
     * Answers with the manager's canAddTransition for that position, and false when no manager is
     * set.
     */
    @Override
    public boolean canPlayVideo(int position) {
        if (videoEditManager != null) {
            return videoEditManager.canAddTransition(position);
        }
        return false;

    }

    /**
     * While a transition preview runs, the preview is reset only when the clip before the current
     * index exists; for example, current index 0 gives -1 and nothing is reset.
     */
    @Override
    public void onSeekCompleted(boolean showCurrentTime) {
        if (videoEditManager.isPreviewTransition()) {
            if ((view.getCurrentIndex() - 1) >= 0 && (view.getCurrentIndex() - 1) < videoEditManager.getClips().size()) {
                videoEditManager.resetPreview();
            }
        } else {
            // Outside transition preview, playback resumes from the current position only when the
            // seek did not ask to show the current time, continuous play is on and the manager is
            // still playing.
            if (!showCurrentTime) {
                if (view.getPlaybackController().isContinuousPlay()) {
                    if (videoEditManager.isPlaying()) {
                        Logger.debug(TAG, "seekCompleted: 重新播放");
                        videoEditManager.seekToCurrentPosition(view.getPlaybackController().isContinuousPlay());

                    }
                }
            }
        }
    }

    /**
     * A selected centre button makes next act as a player clear; otherwise the continuous-play
     * setting is handed to the manager as auto-advance before the screen is told next is ready.
     */
    @Override
    public void onNextClick() {
        if (view.getPlaybackController().isCenterButtonSelected()) {
            view.clearPlayer();
            return;
        }
        videoEditManager.setAutoAdvance(view.getPlaybackController().isContinuousPlay());
        view.onNextReady();
    }

    @Override
    public void resetView() {
        view.clearPlayer();
    }

    @Override
    public void onFragmentBack(String fragmentName, long duration, int videoIndex) {
        resetVideoView(fragmentName, duration, videoIndex, false);
    }

    @Override
    public EditorState getEditorState() {
        return editorManager.getState();
    }

    public final long getDuration() {
        return videoEditManager.getTotalDuration();
    }

    /**
     * Turns each media entry's Uri into its string form, keeping list order; an empty list gives
     * an empty array.
     */
    @Override
    public void showVideoPaths(List<VideoMedia> videoList) {
        String[] videoPaths = new String[videoList.size()];
        for (int i = 0; i < videoList.size(); i++) {
            videoPaths[i] = videoList.get(i).getUri().toString();
        }
        view.setVideoPaths(videoPaths);

    }

    /**
     * All three paths clear the player first and then seek with the current time shown.
     */
    @Override
    public void resetVideoView(String name, long position, int index, boolean isChanged) {
        if (CLIP_TAG.equals(name)) {
            view.clearPlayer();
            view.seekVideo(0, 0, true);
            // For the clip fragment, a config change stops after the seek to clip 0, so the stored
            // position and index are not restored.
            if (isChanged) return;
            view.setVideoPosition(position, index);
        } else if (TRANSITION_TAG.equals(name)) {
            view.clearPlayer();
            Logger.debug(TAG, "resetVideoView: " + index + "," + position);
            view.seekVideo(index, 0, true);
            view.setVideoPosition(position, index);
        } else {
            view.clearPlayer();
            view.seekVideo(0, 0, true);
            view.setVideoPosition(0, 0);
        }
    }

    /**
     * Inserts the media consecutively from index; for example, index 2 with three items fills
     * slots 2, 3 and 4.
     */
    @Override
    public void addVideos(List<VideoMedia> videoList, int index) {
        for (int i = 0; i < videoList.size(); i++) {
            view.insertVideoUri(index + i, videoList.get(i).getUri());
        }
    }

    /**
     * Next is enabled only when the total duration is strictly above
     * EditorConstants.MAX_DURATION_US; a total equal to the limit disables it. Above the limit,
     * the title uses the strong button colour, otherwise white.
     */
    @Override
    public void updateDuration() {
        long duration = getDuration();
        boolean overtime = duration > EditorConstants.MAX_DURATION_US;
        view.setTotalDuration(duration);
        int color = ResourceUtil.getContextColor(view.getNonNullContext(), overtime ? R.color.com_edit_button_strong : R.color.com_color_white);
        view.setTitleColor(color);
        if (overtime) {
            view.enableNext();
        } else {
            view.disableNext();
        }
    }
}
