/*
 * Defines how the rotate screen and its presenter talk. RotateView holds the display, playback,
 * selection and persistence calls that the presenter makes. Presenter holds the user actions and
 * save/restore steps that the screen forwards to it.
 */
package com.dorratec.editor.clip.rotate;

import android.util.SparseArray;

import java.util.List;

import app.editor.VideoFrame;

import video.picker.ToggleListener;

public class RotateContract {

    /**
     * Implemented by RotateFragment, which passes most of these calls on to the editor or to the
     * shared view model.
     */
    public interface RotateView extends ToggleListener {

        void setTimeLine(int startTime, int totalDuration);

        void updateAdapterSelect(int index);

        void syncSelection();

        void setSaveRotateAll(int rotateAllValue);

        void onTimeChanged(long time);

        void setPlayOver(boolean b);

        void onSeekTo(int index, long time, boolean continuous);

        void playVideo();

        void setTvTime(String s);

        List<VideoFrame> getFrames();

        void setTextColorPress();

        void setOver(boolean b);

        void selectIndex(int videoIndex);

        void onSelectChanged(boolean selected);

        void setIndex(int i);

        boolean isOver();

        void setAllRotate(boolean b);

        public void setPreview(boolean isOn);

        void setTextColorNormal();

        void pauseVideo();

        long getFrameTime(int index);

        void setContinuous(boolean b);

        public boolean isSelectAllChecked();

        int getIndex();

        /**
         * Receives rotation modes keyed by clip index, for storage in the view model.
         */
        void saveRotations(SparseArray<Integer> rotateArray);

        void setFrames(List<VideoFrame> frames);

        void notifyAdapter();
    }

    /**
     * Implemented by RotatePresenter. rotate1 to rotate4 feed the step numbers 1 to 4 into its
     * combineRotate table, either for the selected clip or for all clips.
     */
    public interface Presenter {

        void rotate4();

        void rotate3();

        void reset();

        void saveRotations();

        void applyRotateAll();

        void updateTime(long time);

        void selectFrame(VideoFrame frame);

        void rotate1();

        void setRotateAll(int rotateAllValue);

        void rotate2();

        void toggleAll();

        void restoreRotations(SparseArray<Integer> rotateArray);

    }
}
