/*
 * A TimerTask that, each time it fires on its Timer thread, posts to the owner view's UI queue so
 * the owner shows a countdown of shutterMillis milliseconds.
 */
package com.dorratec.zyplay.app.sport.widget;

import java.util.TimerTask;

/**
 * 快门任务
 */
public class ShutterTask extends TimerTask {
    public final SpcRecordingText owner;
    public final long shutterMillis;

    public ShutterTask(SpcRecordingText owner, long shutterMillis) {
        this.owner = owner;
        this.shutterMillis = shutterMillis;
    }

    @Override
    public void run() {
        owner.post(() -> {
            SpcRecordingText.startCountdown(owner, shutterMillis);
        });
    }
}
