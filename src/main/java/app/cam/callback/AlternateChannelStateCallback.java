/*
 * Timer listener that closes a CamAlternateChannelStateDialog once its timer completes; tick,
 * error and subscribe events are ignored, so the dialog is acted on only at completion.
 */
package app.cam.callback;

import app.core.Timers;

import com.dorratec.zyplay.app.cam.dialog.CamAlternateChannelStateDialog;

import io.reactivex.disposables.Disposable;

public final class AlternateChannelStateCallback
implements Timers.TickListener {
    public final CamAlternateChannelStateDialog dialog;

    public AlternateChannelStateCallback(CamAlternateChannelStateDialog camAlternateChannelStateDialog) {
        this.dialog = camAlternateChannelStateDialog;
    }

    @Override
    public void onTick(Long tick) {
    }

    @Override
    public final void onComplete() {
        CamAlternateChannelStateDialog.dismissDialog(this.dialog);
    }

    @Override
    public void onError(Throwable e) {
    }

    /**
     * The Disposable passed here is not kept, so this listener cannot cancel the timer itself.
     */
    @Override
    public void onSubscribe(Disposable dispo) {
    }
}
