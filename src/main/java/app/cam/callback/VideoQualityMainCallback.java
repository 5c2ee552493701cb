/*
 * Timer listener that calls CamSetVideoQualityDialog.callOnWaitFinished for the held dialog when
 * its timer completes; ticks, errors and subscription do nothing.
 */
package app.cam.callback;

import app.core.Timers;

import com.dorratec.zyplay.app.cam.dialog.CamSetVideoQualityDialog;

import io.reactivex.disposables.Disposable;

public final class VideoQualityMainCallback
implements Timers.TickListener {
    public final CamSetVideoQualityDialog dialog;

    public VideoQualityMainCallback(CamSetVideoQualityDialog camSetVideoQualityDialog) {
        this.dialog = camSetVideoQualityDialog;
    }

    @Override
    public void onTick(Long l) {
    }

    @Override
    public final void onComplete() {
        // The timer's completion marks the end of the wait; its ticks are never counted.
        CamSetVideoQualityDialog.callOnWaitFinished(this.dialog);
    }

    @Override
    public void onError(Throwable th) {
    }

    @Override
    public void onSubscribe(Disposable dispo) {
    }
}
