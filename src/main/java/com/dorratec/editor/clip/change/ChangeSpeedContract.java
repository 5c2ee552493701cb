/*
 * Declares the two sides of the speed-change screen. View2 is what the presenter may call on the
 * screen: show time, progress and speed labels, move the speed ruler, seek and apply a speed.
 * Presenter receives the screen's events: time and index changes, frame picks, and ruler scrolling
 * and reset.
 */
package com.dorratec.editor.clip.change;

import java.util.List;

import app.editor.VideoFrame;

import video.picker.ToggleListener;

public class ChangeSpeedContract {
    public interface View2 extends ToggleListener {
        void markChanged();
        /**
         * Returns the start time of the clip at index, which the presenter uses for the progress
         * bar and the time label.
         */
        long getFrameTime(int index);
        /**
         * 设置进度条时间
         */
        void updateProgress(int progress,int duration);

        /**
         * 视频是否在执行
         */
        boolean isEditorBusy();

        void setMaxSpeedIndex(int maxSpeedIndex);

        /**
         * 获取帧集合
         */
        List<VideoFrame> getFrames();

        /**
         * 设置时间文字
         */
        void setTimeText(String tvTime);

        /**
         * 开启变速任务
         */
        void applySpeed(float speed,int index,boolean downloadBitmap);

        void setSpeedText(String s);

        void refreshFrames();

        void notifyFramesChanged();

        void seekTo(int index,long delay,boolean b);

        void updateFrame(int index);

        /**
         * 设置帧集合
         */
        void setFrames(List<VideoFrame> newFrames);

        void updatePlayIndex(int index);

        void setVideoSelected(boolean b);

        int getIndex();

        void seekToTime(long time);

        void scrollSpeedRuler(int offset);

        void setContinuous(boolean b);

        void refreshView();

        void startPlayer();

        void resetSpeed();

        void pauseEditor();

        boolean isPlaying();

        void onEditorRefresh();

        void setSelectedIndex(int index);

        void setPlayingState(boolean isPlay);

    }
    public interface Presenter{
        void onTimeChanged(long time);

        void onIndexChanged(int index);

        void onFrameSelected(VideoFrame selectedFrame);

        void updateMaxSpeed(int videoIndex);

        /**
         * The int arguments of resetSpeed, onScrollStopped and onScrolling are the speed ruler's
         * accumulated horizontal scroll in pixels.
         */
        void resetSpeed(int scrollOffset);

        void onScrollStopped(int scrollOffset);

        void onScrolling(int scrollOffset);

        void onVideoSelected(int index);
    }
}
