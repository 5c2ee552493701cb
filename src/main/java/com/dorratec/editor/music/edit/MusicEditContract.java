/*
 * Groups two interfaces: a presenter that plays, seeks, cuts, updates and releases a MusicModel,
 * and a view that receives display and playback callbacks; neither refers to the other, so
 * implementers must connect them.
 */
package com.dorratec.editor.music.edit;

import com.dorratec.editor.music.MusicModel;

public class MusicEditContract {
    public interface Presenter {

        void init();

        /**
         * Seeking takes an int progress, while getProgress returns a float; neither gives a unit
         * or range.
         */
        void seek(int progress);

        void play(MusicModel musicModel);

        void pause();

        boolean isPlaying();

        void cut(MusicModel musicModel);

        void release();

        float getProgress();

        void updateMusic(MusicModel musicModel);

        void stop();
    }

    public interface View2 {
        void onVoiceChanged(float voice);

        void showVoiceText(String voice);

        void showTimeRange(String start, String end);

        void showLoading();

        void setDragVisible(boolean b);

        void updateWaveView();

        void setPlaying(boolean playing);

        void stopPlaying();

        void resetWave();

        boolean isPlaying();

        void onMusicLoaded(MusicModel musicModel);

        void showTotalTime(long l);
    }
}
