/*
 * Drives the detail screen's progress bar with a main-looper Handler and a runnable that reposts
 * itself every second. The calls must come in order: initPresenter creates the handler, bindPlayer
 * builds the runnable, and startProgress posts it, doing nothing if either is missing.
 */
package com.dorratec.editor.template.detail;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import app.util2.ServiceLocator;
import app.template.TemplateRepository;

import com.dorratec.zyplayer.VideoPlayer;

/**
 * 详情页播放器的控制
 */
public class TemplateDetailPresenter implements TemplateDetailContract.PlayerControl {

    public static final String TAG = "TemplateDetailPresenter";
    public TemplateDetailContract.ProgressListener view;
    public Runnable progressRunnable;
    public Handler handler;
    public TemplateRepository repository;

    public TemplateDetailPresenter(TemplateDetailContract.ProgressListener view) {
        this.view = view;
        repository = ServiceLocator.create();
    }

    @Override
    public void setPaused(boolean stopTask) {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            if (stopTask) {
                handler = null;
                progressRunnable = null;
            }
        }
    }

    @Override
    public void bindPlayer(VideoPlayer player) {
        // The duration is read once here and reused by every tick.
        final int duration = player.getDuration();
        android.util.Log.d(TAG, "duration:" + duration);
        // Built only once, so a later bindPlayer keeps the first player and its duration.
        if (progressRunnable == null) {
            progressRunnable =
                    new Runnable() {
                        @Override
                        public void run() {
                            int currentPosition = player.getCurrentPosition();
                            Log.d(
                                    TAG,
                                    "currentPosition:"
                                            + currentPosition
                                            + ",percent:"
                                            + (((float) currentPosition) / duration));
                            TemplateDetailContract.ProgressListener v =
                                    TemplateDetailPresenter.this.view;
                            float v1 = currentPosition * 1f;
                            // Reports the played fraction, e.g. 15000 ms of 60000 ms gives 0.25.
                            v.onProgressChanged(v1 / duration);
                            // Reposts itself every 1000 ms until setPaused removes it.
                            handler.postDelayed(this, 1000);
                        }
                    };
        }
    }

    @Override
    public void startProgress() {
        if (handler != null && progressRunnable != null) {
            handler.post(progressRunnable);
        }
    }

    @Override
    public void initPresenter() {
        handler = new Handler(Looper.getMainLooper());
    }
}
