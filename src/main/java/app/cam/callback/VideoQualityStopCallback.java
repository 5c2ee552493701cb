/*
 * Timer listener that calls CamSetVideoQualityDialog.callShowFailure for the held dialog once its
 * timer completes; all other timer events are ignored.
 */
package app.cam.callback;

import app.core.Timers;

import com.dorratec.zyplay.app.cam.dialog.CamSetVideoQualityDialog;

import io.reactivex.disposables.Disposable;

public final class VideoQualityStopCallback
implements Timers.TickListener {
    public final CamSetVideoQualityDialog dialog;

    public VideoQualityStopCallback(CamSetVideoQualityDialog camSetVideoQualityDialog) {
        this.dialog = camSetVideoQualityDialog;
    }

    @Override
    public void onTick(Long l) {
    }

    @Override
    public final void onComplete() {
        // Completion itself stands for the failure case; nothing is checked before calling.
        CamSetVideoQualityDialog.callShowFailure(this.dialog);
    }

    @Override
    public void onError(Throwable th) {
    }

    @Override
    public void onSubscribe(Disposable dispo) {
    }
}
