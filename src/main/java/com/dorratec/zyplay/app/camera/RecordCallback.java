/*
 * Pusher listener that writes stream stats into the presenter's public rate fields and reacts to
 * state changes and errors. A successful state change starts the presenter's elapsed timer. A
 * failed one posts error code 0 to the view on the main thread, but only for a DefaultPusher.
 * onError tears the session down through stopRecording.
 */
package com.dorratec.zyplay.app.camera;

import android.os.Handler;
import android.os.Looper;

import live.pusher.DefaultPusher;
import live.pusher.Pusher;

public class RecordCallback implements Pusher.Listener {

    public final CameraPresenter presenter;

    public RecordCallback(final CameraPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onStart() {
        // The stream has started; onStateChanged(true) starts the info timer.
    }

    @Override
    public void onStats(float fps, int avbt, long sentByte, int vbt) {
        presenter.frameRate = Math.round(fps);
        presenter.videoBitrate = vbt;
        presenter.dataRate = 0;
    }

    @Override
    public void onStateChanged(boolean ok) {
        if (!ok) {
            if (presenter.streamer instanceof DefaultPusher) {
                new Handler(Looper.getMainLooper()).post(() -> {
                    presenter.view.onLiveError(0);
                });
            }
        } else {
            presenter.startElapsedTimer();
        }
    }

    @Override
    public void onError(String info) {
        presenter.stopRecording();
    }
}
