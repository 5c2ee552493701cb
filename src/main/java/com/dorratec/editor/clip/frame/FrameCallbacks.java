/*
 * Declares the two callback contracts of the frame-adjustment screen. FrameControl, which the
 * fragment implements, lets other code drive the editor's preview and selection, playback, the
 * time display and the five effect sliders. PlaybackListener's methods take a frame index or a
 * seek time and match the calls the fragment makes on its presenter.
 */
package com.dorratec.editor.clip.frame;

import androidx.annotation.NonNull;

import video.picker.ToggleListener;

public class FrameCallbacks {
    /**
     * The five effect setters place slider thumbs at positions from -5 to 5, and getFrameTime
     * gives the start time of a frame by its index.
     */
    public static interface FrameControl extends ToggleListener {

        void setContinuous(boolean continuous);
        void setPreview(boolean preview);
        void setTime(long time);
        void setSelected(boolean selected);
        void setSingleMode(boolean singleMode);
        void setApplyGlobal(boolean applyGlobal);

        long getFrameTime(int index);
        void selectIndex(int index);

        void pausePlayback();

        int getIndex();
        void pauseVideo();
        void seekTo(int index, long position, boolean play);
        boolean isCheckedState();

        void setCurrentIndex(int index);
        void setTimeText(@NonNull String text);
        void onTimeChanged(int current, int total);
        void setExposure(int exposure);
        void setContrast(int contrast);
        void setSaturation(int saturation);
        void setColorTemp(int colorTemp);
        void setHue(int hue);
       boolean isVideoMode();

        void syncSelection();
        void onPlayStateChanged(boolean playing);

    }

    public static interface PlaybackListener {
        void loadFrameValues(int index);
        void onPlayFrameChanged(int index);
        void onApplyAll(int index);
        void loadGlobalValues(int index);
        void onApplySingle(int index);
        void onSeek(long time);
    }
}
