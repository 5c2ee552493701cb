/*
 * Timer listener that dismisses the held CamSetVideoQualityDialog when its timer completes and
 * ignores ticks, errors and the subscription handle.
 */
package app.cam.callback;

import app.core.Timers;

import com.dorratec.zyplay.app.cam.dialog.CamSetVideoQualityDialog;

import io.reactivex.disposables.Disposable;

public final class VideoQualityNextCallback
implements Timers.TickListener {
    public final CamSetVideoQualityDialog dialog;

    public VideoQualityNextCallback(CamSetVideoQualityDialog camSetVideoQualityDialog) {
        this.dialog = camSetVideoQualityDialog;
    }

    @Override
    public void onTick(Long tick) {
    }

    @Override
    public final void onComplete() {
        // Only the dialog reference is passed; the timer yields no value here.
        CamSetVideoQualityDialog.dismissDialog(this.dialog);
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onSubscribe(Disposable dispo) {
    }
}
