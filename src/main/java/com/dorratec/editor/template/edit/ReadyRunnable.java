/*
 * Starts the presenter's preview and then finishes its setup, once posted to the preview container
 * after playback preparation.
 */
package com.dorratec.editor.template.edit;

public class ReadyRunnable implements Runnable {
    public final PlaybackCallback playbackCallback;

    public ReadyRunnable(PlaybackCallback playbackCallback) {
        this.playbackCallback = playbackCallback;
    }

    @Override
    public void run() {
        playbackCallback.activity.presenter1.startPreview();
        playbackCallback.activity.presenter1.finishSetup();
    }
}
