/*
 * Nudges the stitch dialog's progress forward by a random step on each timer tick until it passes
 * 75.
 */
package com.dorratec.zyplay.app.camera.menus.capture.panoramic;

import java.util.concurrent.ThreadLocalRandom;

import java.util.TimerTask;

public class ProgressTask extends TimerTask {

    private final PanoramicStitchDialog dialog;

    public ProgressTask(PanoramicStitchDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.progressBar.post(() -> {
            // Reaching 75 cancels later ticks, but this tick still adds its step, so a bar at 78
            // passes 83 to 92 to setProgress.
            if (dialog.progressBar.getProgress() >= 75) {
                if (dialog.timer != null) {
                    dialog.timer.cancel();
                }
            }
            // nextInt excludes the upper bound, so each step is 5 to 14.
            int interval = ThreadLocalRandom.current().nextInt(5, 15);
            dialog.countDownTimer.setProgress(dialog.progressBar.getProgress() + interval);
        });
    }
}
