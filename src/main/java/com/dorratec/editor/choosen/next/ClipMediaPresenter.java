/*
 * Turns user actions on a thumbnail strip into edit-manager updates and view calls. Each method
 * maps the view's current frame to a clip by adding getFirstIndex to getPosition, so that sum must
 * point inside the edit manager's clip list. Scroll and seek distances become pixel edges or
 * clip-relative offsets clamped to the clip. Deletion edits the frame list the view owns, in
 * place. Rotation keeps a running mode per view position in rotateModes and combines it with the
 * clip's stored mode before writing it back.
 */
package com.dorratec.editor.choosen.next;

import android.util.SparseArray;

import app.editor.VideoFrame;
import app.util.TimeFormatter;
import app.videoeditor.VideoClip;
import app.videoeditor.VideoEditManager;

import editor.template.EditorConstants;
import editor.template.ThumbnailUtils;

import java.util.List;

public class ClipMediaPresenter implements ClipMediaContract.Presenter {

    private static final String TAG = "ClipMediaPresenter";

    /**
     * Package-private; every method reads position, first index and frames from the view on each
     * call.
     */
    ClipMediaContract.View2 view;

    private VideoEditManager editManager;

    /**
     * Running rotate mode per view position, not per clip index, created as 0 on the first rotate
     * at that position.
     */
    private SparseArray<Integer> rotateModes = new SparseArray<>();

    public ClipMediaPresenter(ClipMediaContract.View2 view, VideoEditManager editManager) {
        this.view = view;
        this.editManager = editManager;
    }

    /**
     * Looks up, in a fixed table over modes 0 to 7, the mode that results from applying rotate2
     * after rotate1. A rotate1 of 0 returns rotate2 unchanged. Any pair not in the table returns
     * rotate1, including a rotate2 of 0 and a rotate1 outside 0 to 7. With rotate2 fixed at 1, as
     * rotate() uses it, modes cycle 0, 1, 7, 2, 0 and 3, 6, 4, 5, 3.
     */
    private int combineRotation(int rotate1, int rotate2) {
        int result = rotate1;
        switch (rotate1) {
            case 0:
                return rotate2;
            case 1:
                switch (rotate2) {
                    case 1:
                        result = 7;
                        break;
                    case 2:
                        result = 0;
                        break;
                    case 3:
                        result = 5;
                        break;
                    case 4:
                        result = 6;
                        break;
                    case 5:
                        result = 4;
                        break;
                    case 6:
                        result = 3;
                        break;
                    case 7:
                        result = 2;
                        break;
                }
                break;
            case 2:
                switch (rotate2) {
                    case 1:
                        result = 0;
                        break;
                    case 2:
                        result = 7;
                        break;
                    case 3:
                        result = 6;
                        break;
                    case 4:
                        result = 5;
                        break;
                    case 5:
                        result = 3;
                        break;
                    case 6:
                        result = 4;
                        break;
                    case 7:
                        result = 1;
                        break;
                }
                break;
            case 3:
                switch (rotate2) {
                    case 1:
                        result = 6;
                        break;
                    case 2:
                        result = 5;
                        break;
                    case 3:
                        result = 0;
                        break;
                    case 4:
                        result = 7;
                        break;
                }
                break;
            case 4:
                switch (rotate2) {
                    case 1:
                        result = 5;
                        break;
                    case 2:
                        result = 6;
                        break;
                    case 3:
                        result = 7;
                        break;
                    case 4:
                        result = 0;
                        break;
                }
                break;
            case 5:
                switch (rotate2) {
                    case 1:
                        result = 3;
                        break;
                    case 2:
                        result = 4;
                        break;
                    case 3:
                        result = 1;
                        break;
                    case 4:
                        result = 2;
                        break;
                }
                break;
            case 6:
                switch (rotate2) {
                    case 1:
                        result = 4;
                        break;
                    case 2:
                        result = 3;
                        break;
                    case 3:
                        result = 2;
                        break;
                    case 4:
                        result = 1;
                        break;
                }
                break;
            case 7:
                switch (rotate2) {
                    case 1:
                        result = 2;
                        break;
                    case 2:
                        result = 1;
                        break;
                    case 3:
                        result = 4;
                        break;
                    case 4:
                        result = 3;
                        break;
                    case 5:
                        result = 6;
                        break;
                    case 6:
                        result = 5;
                        break;
                    case 7:
                        result = 0;
                        break;
                }
                break;
            default:
                return result;
        }

        return result;
    }

    /**
     * Keeps the strip's scroll inside the current clip, whose pixel edges are its start and end in
     * seconds times TRACK_HEIGHT. Past the right edge it scrolls back by the overshoot and
     * re-syncs the selected frame; at or before the left edge it scrolls forward to that edge.
     * Example: a clip from 2,000,000 to 5,000,000 microseconds has edges at 2×TRACK_HEIGHT and
     * 5×TRACK_HEIGHT, so a distance of 6×TRACK_HEIGHT gives scrollBy(-TRACK_HEIGHT).
     */
    @Override
    public void onScroll(int scrollDistance) {
        List<VideoClip> clips = editManager.getClips();
        // Throws if first index plus position falls outside the clip list.
        long clipRight = clips.get(view.getFirstIndex() + view.getPosition()).getEndTime();
        long clipLeft = editManager.getClips().get(view.getFirstIndex() +view. getPosition()).getStartTime();

        if (view.isCanScroll()) {
            //滑动超过当前clip右边界时，回退到边界并同步选中
            if (scrollDistance >= TimeFormatter.microsToSeconds(clipRight - clipLeft, 6) * EditorConstants.TRACK_HEIGHT
                    + (int) (TimeFormatter.microsToSeconds(clipLeft, 6) * EditorConstants.TRACK_HEIGHT)) {
                view.scrollBy((int) (TimeFormatter.microsToSeconds(clipRight - clipLeft, 6) * EditorConstants.TRACK_HEIGHT) - scrollDistance + (int) (TimeFormatter.microsToSeconds(clipLeft, 6) * EditorConstants.TRACK_HEIGHT));
                view.moveToFrame(view.getFirstIndex() +view.getPosition());
                view.syncSelection();
            } else if (scrollDistance <= TimeFormatter.microsToSeconds(clipLeft, 6) * EditorConstants.TRACK_HEIGHT) {
                view.scrollBy((int) (TimeFormatter.microsToSeconds(clipLeft, 6) * EditorConstants.TRACK_HEIGHT) - scrollDistance);
            } else {
                //若不越界则正常执行滑动事件
                view.setCanScroll(true);
            }
        } else {
            // When scrolling was disabled the distance is not checked; scrolling is only switched
            // back on for the next event.
            view.setCanScroll(true);
        }
    }


    /**
     * Deletes the frame at the view's position from the view's own list and returns that same
     * list. With one frame or fewer nothing is removed, so at least one frame stays. Removing the
     * last frame moves the position back by one; removing any other frame leaves the position in
     * place, so it now names the following frame. Example: three frames at position 2 leave two
     * frames at position 1 with selection {false, true}.
     */
    @Override
    public List<VideoFrame> removeCurrentFrame() {
        view.cancelPendingTasks();
        view.clearMask();
        List<VideoFrame> videoFrames = view.getVideoFrames();
        if (view.getVideoFrames() != null && view.getVideoFrames().size() <= 1) {
            return videoFrames;
        }
        if (view.getPosition() == videoFrames.size() - 1) {
            videoFrames.remove(view.getPosition());
            view.setPosition(view.getPosition() - 1);
            final VideoFrame videoFrame = videoFrames.get(view.getPosition());
            videoFrames.set(view.getPosition(), videoFrame);
            view.resetState();
            if (view.getTimelineTrack() != null) {
                if (editManager.getClips().size() > 1) {
                    // Scrolls to the clip just after the new position, then moves and seeks to the
                    // new position's start.
                    view.scrollToFrame(view.getFirstIndex() +view.getPosition() + 1);

                    view.setProgressVisible(false);

                    view.moveToFrame(view.getFirstIndex() +view.getPosition());

                    view.syncSelection();
                    view.seekTo(view.getFirstIndex() +view.getPosition(), 0L, true);
                }

                view.setCurrentIndex(view.getPosition());

                boolean[] select = new boolean[videoFrames.size()];
                select[view.getPosition()] = true;
                view.setSelection(select);

                // Reports the last index and the size, for example 1, 2, 2 after going from three
                // frames to two.
                view.getTimelineTrack().onRangeChanged(videoFrames.size() - 1, videoFrames.size(), videoFrames.size());
            }
            view.updateCursor(view.getFirstIndex() + view.getPosition());
        } else if (view.getPosition() < videoFrames.size() - 1) {
            videoFrames.remove(view.getPosition());
            final VideoFrame videoFrame = videoFrames.get(view.getPosition());
            videoFrames.set(view.getPosition(), videoFrame);
            view.resetState();
            if (view.getTimelineTrack() != null) {
                if (editManager.getClips().size() > 1) {
                    view.scrollToFrame(view.getFirstIndex() +view.getPosition());
                    view.moveToFrame(view.getFirstIndex() + view.getPosition());
                    view.setProgressVisible(false);
                    view.syncSelection();
                    view.seekTo(view.getFirstIndex() + view.getPosition(), 0L, true);
                }
                // Here the reported range starts and ends at the unchanged position.
                view.getTimelineTrack().onRangeChanged(view.getPosition(), view.getPosition(), videoFrames.size());
            }
        }

        // Runs after both branches, so removing the last frame updates the cursor twice.
        view.updateCursor(view.getFirstIndex() +view.getPosition());

        // Delete stays enabled only while more than one frame remains, matching the early return
        // above.
        if (videoFrames.size() > 1) {
            view.setDeleteEnabled(true);
        } else {
            view.setDeleteEnabled(false);
        }
        return videoFrames;
    }

    //计算在当前片段内的播放位置
    @Override
    public void onSeek(int scrollDistance) {
        // Converts the scroll distance to a time with distanceToTime and subtracts the clip's
        // start, giving an offset inside the clip that is then clamped to 0 through the clip
        // length. Example: a clip from 2,000,000 to 5,000,000 with a distance worth 6,000,000
        // gives 4,000,000, clamped to 3,000,000.
        long start = ThumbnailUtils.distanceToTime(scrollDistance) - editManager.getClips().get(view.getFirstIndex() +view.getPosition()).getStartTime();
        //限制在片段范围内
        long right = editManager.getClips().get(view.getFirstIndex() +view.getPosition()).getEndTime() - editManager.getClips().get(view.getFirstIndex() +view.getPosition()).getStartTime();
        if (start > right) {
            start = right;
        }
        if (start <= 0) {
            start = 0;
        }
        //seekTo()实现针对时间轴中十字坐标的移动
        if (view.isCanScroll() && !view.isTouching()) {
            view.seekTo(view.getFirstIndex() +view.getPosition(), start, true);
        }
    }

    /**
     * Advances the running mode for the view position one step through combineRotation(mode, 1).
     * It then combines the clip's stored rotate mode with that running mode and writes the result
     * to both the edit manager and the view. With a stored mode of 0 the result is the running
     * mode itself: 1 after the first call, 7 after the second.
     */
    @Override
    public void rotate() {
        if (rotateModes.get(view.getPosition()) == null) {
            rotateModes.put(view.getPosition(), 0);
        }
        // rotateModes is keyed by the bare view position, while the clip index adds the first
        // index.
        int position = view.getPosition() + view.getFirstIndex();
        int adjustRotateMode = combineRotation(rotateModes.get(view.getPosition()), 1);
        rotateModes.put(view.getPosition(), adjustRotateMode);
        int currentIndex = combineRotation(editManager.getClips().get(position).getRotateMode(), adjustRotateMode);

        editManager.setClipRotation(position, currentIndex);

        view.rotateFrame(position, currentIndex);
    }

    //按片段时长（秒）决定各handle的显示
    @Override
    public void updateDuration(boolean[] changeTimes,
                               long startDuration, long endDuration, long duration) {


        // Chooses the trim handles from the full duration. 10 s or more shows all three with the
        // left one locked. 3.3 s up to 10 s, compared in raw microseconds, shows all three
        // unlocked. 2 s up to 3.3 s hides the middle one, and 1 s up to 2 s shows only the left
        // one. Below 1 s shows none and sets no start time. Each case shows endDuration minus
        // startDuration as the duration. A negative duration matches no case, leaving the handles
        // as resetHandles set them.
        float midSecond = TimeFormatter.microsToSeconds(duration, 1);
        view.resetHandles();
        if (midSecond >= 10) {
            view.setLeftHandleVisible(true);
            view.setRightHandleVisible(true);
            view.setMiddleHandleVisible(true);
            view.setLeftLocked(true);
            view.resetDuration();
            view.setDuration(TimeFormatter.microsToSeconds(endDuration-startDuration, 1));
            view.setStartTime(startDuration);
        } else if (duration >= 3.3E06 && duration < 10000000) {
            view.setLeftHandleVisible(true);
            view.setRightHandleVisible(true);
            view.setMiddleHandleVisible(true);
            view.setLeftLocked(false);

            view.resetDuration();
            view.setDuration(TimeFormatter.microsToSeconds(endDuration - startDuration, 1));
            view.setStartTime(startDuration);
        } else if (midSecond >= 2 && duration < 3.3E06) {
            view.setLeftHandleVisible(true);
            view.setRightHandleVisible(true);
            view.setMiddleHandleVisible(false);
            view.setLeftLocked(false);

            view.resetDuration();
            view.setDuration(TimeFormatter.microsToSeconds(endDuration - startDuration, 1));
            view.setStartTime(startDuration);
        } else if (midSecond >= 1 && midSecond < 2) {
            view.setLeftHandleVisible(true);
            view.setRightHandleVisible(false);
            view.setMiddleHandleVisible(false);
            view.setLeftLocked(false);

            view.resetDuration();
            view.setDuration(TimeFormatter.microsToSeconds(endDuration - startDuration, 1));
            view.setStartTime(startDuration);
        } else if (midSecond >= 0 && midSecond < 1) {
            view.setLeftHandleVisible(false);
            view.setRightHandleVisible(false);
            view.setMiddleHandleVisible(false);
            view.setLeftLocked(false);

            view.resetDuration();
            view.setDuration(TimeFormatter.microsToSeconds(endDuration- startDuration, 1));
        }

        // changeTimes must have an entry for the view's position; the cursor is hidden when that
        // entry is false.
        if (!changeTimes[view.getPosition()]) {
            view.hideCursor();
        }

    }


    //同步各帧的起止时间，并选中点击的帧
    @Override
    public void selectFrame(VideoFrame videoFrames, boolean[] select) {
        // Resets the view, copies each clip's start and end onto the matching frame (frame i takes
        // clip first index plus i), and selects every frame equal to the tapped one. The caller's
        // select array is written in place and entries are only set, never cleared. Clips must
        // exist through first index plus frame count minus one.
        view.cancelPendingTasks();
        view.clearMask();
        view.resetState();
        List<VideoFrame> mVideoFrames = view.getVideoFrames();
        if (mVideoFrames.size() > 1) {
            //功能开启
            view.setDeleteEnabled(true);
        } else {
            //功能关闭
            view.setDeleteEnabled(false);
        }
        for (int i = 0; i < mVideoFrames.size(); i++) {
            view.getVideoFrames().get(i).setEndTime(editManager.getClips().get(view.getFirstIndex() +i).getEndTime());


            view.getVideoFrames().get(i).setStartTime(editManager.getClips().get(view.getFirstIndex() +i).getStartTime());

            if (mVideoFrames.get(i).equals(videoFrames)) {
                view.setCurrentIndex(i);

                select[i] = true;
                view.setSelection(select);
                if (view.getTimelineTrack() != null) {
                    // Position changes only when a timeline track exists; otherwise just the index
                    // and selection are updated.
                    view.setPosition(i);
                    if (editManager.getClips().size() > 0) {
                        view.moveToFrame(view.getFirstIndex() +view.getPosition());
                        view.setProgressVisible(false);
                        view.syncSelection();
                        view.seekTo(view.getFirstIndex() +view.getPosition(), 0L, true);
                    }
                }
            }

        }
    }
}
