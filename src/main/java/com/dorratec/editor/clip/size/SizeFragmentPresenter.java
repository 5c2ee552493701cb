/*
 * Turns time values and clip choices into SizeView updates. onTimeChanged shows a position against
 * the editor's total duration. onIndexSelected writes a clip choice into the editor, seeks there
 * and shows that clip's start time.
 */
package com.dorratec.editor.clip.size;

import app.util.TimeFormatter;

import app.videoeditor.VideoEditManager;

public class SizeFragmentPresenter implements SizeContract.SizePresenterCallback {

    public static final String TAG = "SizeFragmentPresenter";
    public SizeContract.SizeView view;
    public VideoEditManager videoEditManager;

    public SizeFragmentPresenter(SizeContract.SizeView mView, VideoEditManager nle) {
        view = mView;
        videoEditManager = nle;
    }

    public void onTimeChanged(long total) {

        int totalDuration = (int) videoEditManager.getTotalDuration();
        view.onProgressChanged((int) total, totalDuration);
        view.showTime(TimeFormatter.format(total, 1) + "s");
    }

    /**
     * Order matters: the editor selection flags are set and synced before the seek. The time is
     * then refreshed at once rather than waiting for the posted position.
     */
    public void onIndexSelected(int index) {
        view.applyClipIndex(index);
        view.applyContinuous(true);
        view.applySelect(false);
        view.syncSelection();
        view.seekToClip(index, 0, true);
        refreshTimeForIndex(index);
    }

    public void refreshTimeForIndex(int index) {
        long total = view.getClipDuration(index);
        int totalDuration = (int) videoEditManager.getTotalDuration();
        view.onProgressChanged((int) total, totalDuration);
        view.showTime(TimeFormatter.format(total, 1) + "s");
    }
}
