/*
 * Declares both sides of the size screen. SizeView covers what the presenter asks of the screen:
 * progress, time text, clip seeks, editor selection flags and playback. SizePresenterCallback
 * covers the time and clip events the screen forwards.
 */
package com.dorratec.editor.clip.size;

import video.picker.ToggleListener;

public class SizeContract {


    public interface SizeView extends ToggleListener {
        void onProgressChanged(int curDuration, int allDuration);

        void showTime(String time);

        void seekToClip(int index, long ms, boolean smooth);

        long getClipDuration(int index);

        void applyClipIndex(int index);

        void applySelect(boolean select);

        void applySeekTime(long position);

        void applyContinuous(boolean continuous);

        void syncSelection();

        void pausePlayback();

        void stopPlayback();
    }

    public interface SizePresenterCallback {
        void onTimeChanged(long total);

        void onIndexSelected(int index);
    }
}
