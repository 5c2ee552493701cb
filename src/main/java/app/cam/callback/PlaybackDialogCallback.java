/*
 * Timer listener that dismisses the held CamPbDialog when its timer completes; ticks, errors and
 * subscription are ignored.
 */
package app.cam.callback;

import app.core.Timers;

import com.dorratec.zyplay.app.cam.dialog.CamPbDialog;

import io.reactivex.disposables.Disposable;

public final class PlaybackDialogCallback
implements Timers.TickListener {
    public final CamPbDialog dialog;

    public PlaybackDialogCallback(CamPbDialog camPbDialog) {
        this.dialog = camPbDialog;
    }

    @Override
    public void onTick(Long tick) {
    }

    @Override
    public final void onComplete() {
        // The subscription handle is discarded, so this listener cannot stop the timer early.
        CamPbDialog.dismissDialog(this.dialog);
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onSubscribe(Disposable dispo) {
    }
}
