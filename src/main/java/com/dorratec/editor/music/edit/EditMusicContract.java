/*
 * Groups the two interfaces that split the music edit screen. View2 is implemented by the fragment
 * that owns the widgets. Presenter is implemented by the class that drives the player and the edit
 * manager. In the shown code, each side holds a reference to the other.
 */
package com.dorratec.editor.music.edit;

import com.dorratec.editor.music.MusicModel;

/**
 * 编辑音乐业务合同类
 */
public class EditMusicContract {

    /**
     * 视图层界面接口
     */
    public interface View2 {

        void showMusicModel(MusicModel model);

        void showVoiceVolume(float volume);

        void showVoiceText(String text);

        void showTotalTime(long time);

        void setDragViewVisible(boolean visible);

        void showCropTime(String crop, String total);

        void onWaveUpdated();

        void onPlaybackStopped();

        void refreshWaveData();

        void setPlayingState(boolean playing);

        void updateFromViewModel();

        /**
         * Answers from the screen's play state. The presenter reads it in togglePlay to choose
         * between starting and pausing.
         */
        boolean isPlaying();

    }

    public interface Presenter {

        void init();

        void setVoice(int volume);

        float getInitialVolume();

        /**
         * 播放控制
         */
        void togglePlay(MusicModel model);

        /**
         * seek 到指定位置
         */
        void seekTo(MusicModel time);

        void updateCropTime(MusicModel time);

        void stopPlayer();

        void releasePlayer();

        void pausePlayer();

        boolean isPlaying();

    }

}
