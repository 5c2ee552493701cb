/*
 * Declares three contracts for music editing, with no behaviour or state of their own: a view side
 * for the wave display, buttons, playback and timeline position, a playback controller, and an
 * editor host for edit preparation, volume and thumbnails.
 */
package com.dorratec.editor.music;

import android.content.Context;

/**
 * Holds only nested interfaces, so it serves purely as a namespace.
 */
public class MusicContracts {

    /**
     * MusicFragment 作为 View 对外暴露的行为
     */
    public interface MusicFragmentView {

        void showWaveContainer();

        void hideWaveContainer();

        void showReplaceButton();

        void hideReplaceButton();

        void showEditButton();

        void hideEditButton();

        void setVolumeButtonSelected(boolean selected);

        void resetWaveToStart();

        /**
         * A position is given as a clip index plus a time inside that clip, not as one global
         * time; the flag lets callers seek with or without a renderer update.
         */
        void seekToTime(int videoIndex,
                        long timeInClip,
                        boolean updateRenderer);

        void resetEditState();

        void pausePlayback();

        void startPlayback();

        boolean isMusicMode();

        void setGlobalVolumeOpen(boolean open);

        void clearWaveView();

        void setIndex(int index);

        void resetWaveScroll();

        void setVolumeOpen(boolean open);

        void notifyContinuous(boolean continuous);

        void updateWaveWidth(int width);

        void notifyTime(long timeUs);

        int getIndex();

        void notifySelected(boolean selected);

        void notifyIndexChanged(int index);

        void onPlayStateChanged(boolean isPlaying);

        void setTimelineOffset(int x);

    }


    public interface PlaybackController {
        void initController();

        void stopPlayback();

        void startController();
    }

    public interface MusicEditorHost {

        void prepareEdit();

        void refreshVideoState();

        void resetVolume();

        /**
         * Needs a Context and the current horizontal scroll value.
         */
        void loadThumbnails(Context context, int scrollX);

        boolean isVolumeOpen();
    }


}
