/*
 * Defines how the detail screen and its player presenter talk: the presenter controls progress
 * ticks, and the screen receives progress fractions.
 */
package com.dorratec.editor.template.detail;

import com.dorratec.zyplayer.VideoPlayer;

public class TemplateDetailContract {

    public interface ProgressListener {

        void onProgressChanged(float progress);
    }

    public interface PlayerControl {

        void initPresenter();

        void setPaused(boolean paused);

        void bindPlayer(VideoPlayer player);

        void startProgress();
    }
}
