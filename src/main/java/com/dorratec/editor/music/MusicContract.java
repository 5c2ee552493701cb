/*
 * Declares the three roles of the music screen: MusicView, implemented by MusicFragment, receives
 * UI commands; MusicPresenter, implemented by MusicPresenterImpl, decides them from the edit
 * data's audio tracks; MusicEditCallback receives scroll and time notifications. Each side holds
 * the other only through these interfaces.
 */
package com.dorratec.editor.music;

import android.content.Context;

public class MusicContract {
    /**
     * Calls made on the view are expected to run on the main thread, since MusicFragment's
     * implementations change view visibility and scroll directly.
     */
    public interface MusicView {
        void setVolumeSelected(boolean isSelected);

        void onVideoSeek(int index, long time, boolean isSeek);

        void onPlayStateChanged(boolean isPlaying);

        void setGlobalVolume(boolean open);

        int getIndex();

        void seekMusic(long seekTo);

        void setMusicVolumeOpen(boolean open);

        void selectVideo(int index);

        void showEditButton();

        void setWaveVolumeOpen(boolean open);

        void resetWave();

        void hideTipView();

        void clearWave();

        void refreshMusicEditor(); // 显示波形图

        void showTipView();

        void hideReplaceButton();

        void setContinuous(boolean b);

        void setIndex(int index);

        void showReplaceButton();

        void scrollWave(int dx);

        void hideEditButton();

        void resumeVideo();

        void pauseVideo();

        boolean canScrollBack();

        void resetVideoPosition();

        void moveTip(int offset);
    }

    /**
     * refreshView reads the audio tracks and drives the MusicView methods; resetMusic seeks back
     * to the start.
     */
    public interface MusicPresenter {
        void refreshView();

        boolean toggleMusicVolume();

        void stopMusic();

        void scrollToPosition(Context context,int position);

        void resetMusic();
    }
    /**
     * MusicFragment holds an instance of this callback and calls onScrollStart once at setup, then
     * onScrollIdle and onTimeChanged as clips and global volume are selected.
     */
    public interface MusicEditCallback {
        void onScrollStart();

        void onScrollIdle();

        void onTimeChanged();
    }
}
