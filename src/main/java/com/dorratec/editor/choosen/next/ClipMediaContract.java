/*
 * Declares the presenter/view pair for a clip-trimming screen: the presenter receives frame taps,
 * scroll and seek distances, rotate and delete requests, and answers by driving the view's
 * handles, cursor, selection and scrolling. The view also exposes state that the presenter reads
 * back. Chief among it are a first index and a position, whose sum picks the clip in the edit
 * manager's list. It also exposes touch and scroll flags that gate seeking.
 */
package com.dorratec.editor.choosen.next;

import app.editor.VideoFrame;
import app.editor.clip.ClipActionListener;

import java.util.List;

import video.picker.ToggleListener;

public class ClipMediaContract {

    /**
     * Implemented by ClipMediaPresenter, which holds the view and an edit manager and keeps no
     * frame list of its own; it reads and changes the list the view returns.
     */
    public interface Presenter {

        /**
         * 点击某一帧，触发时间轴以及进行对应裁剪的执行
         */
        void selectFrame(final VideoFrame videoFrames, boolean[] select);

        /**
         * 左右移动时回调
         */
        void onScroll(int scrollDistance);

        /**
         * 将当前选中的帧删除
         */
        List<VideoFrame> removeCurrentFrame();

        /**
         * 旋转对应的图片
         */
        void rotate();

        /**
         * 改变帧边界范围
         */
        void updateDuration(boolean[] changeTimes,
                            long startDuration, long endDuration, long duration);

        /**
         * 更新一下对应的光标
         */
        void onSeek(int scrollDistance);

    }

    public interface View2 extends ToggleListener {

        /**
         * 取消正在执行的任务
         */
        void cancelPendingTasks();

        /**
         * 滑动到对应的下标位置
         */
        void scrollToFrame(int position);

        /**
         * 清除透明层
         */
        void clearMask();

        /**
         * 设置时长，单位秒
         */
        void setDuration(double duration);

        /**
         * 重置对应的状态
         */
        void resetState();

        /**
         * 设置当前选中的视频帧
         */
        void setCurrentIndex(int position);

        void resetDuration();

        /**
         * 重置handles
         */
        void resetHandles();

        /**
         * 设置删除功能是否可用
         */
        void setDeleteEnabled(boolean setDeleteEnabled);

        void resetScroll();

        /**
         * 获取当前其所在时间轴的片段
         */
        ClipActionListener getTimelineTrack();

        /**
         * 设置左侧handle是否可见
         */
        void setLeftHandleVisible(boolean visible);

        void setMiddleHandleVisible(boolean visible);

        void setRightHandleVisible(boolean visible);

        void setLeftLocked(boolean leftLocked);

        /**
         * 设置对应十字坐标的位置
         */
        void updateCursor(final int progress);


        void setStartTime(long startDuration);

        void scrollBy(int dx02);

        void setCanScroll(boolean canScroll);

        void setFrameRange(int position, long start, long end);

        void setEndTime(long endDuration);

        /**
         * The presenter passes one entry per frame, true at the selected index.
         */
        void setSelection(boolean[] select);

        void showError();

        void clearSelection();

        void hideTimeline();

        void hideHandle();

        void hideCursor();

        /**
         * While this returns true the presenter's onSeek does not move the cursor.
         */
        boolean isTouching();

        List<VideoFrame> getVideoFrames();

        int getPosition();

        void moveToFrame(int position);

        void syncSelection();

        void setProgressVisible(boolean visible);

        /**
         * The presenter passes first index plus position as the clip index and a microsecond
         * offset inside that clip, with 0 meaning the clip's start.
         */
        void seekTo(int position, long progress, boolean fromUser);

        /**
         * Offset added to getPosition to map a frame in this view to a clip index in the edit
         * manager.
         */
        int getFirstIndex();

        boolean isCanScroll();

        void setPosition(int position);

        void hidePlayer();

        void showHint();

        void dismissDialog();

        void showPlayback();

        void rotateFrame(int currentIndex, int adjustRotateMode);

        void notifyDataChanged();

        void hideThumbs();

        void updateThumbs();

        void seekToSecond(double microTime);

        void setVisible(boolean visible);

        void clearFrames();

        void setFrames(List<VideoFrame> frames);

    }

}
