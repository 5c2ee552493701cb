/*
 * Timer listener that forwards its timer's completion to CamChannelDialog.resultBridge for the
 * held dialog and ignores ticks, errors and the subscription handle.
 */
package app.cam.callback;

import app.core.Timers;

import com.dorratec.zyplay.app.cam.dialog.CamChannelDialog;

import io.reactivex.disposables.Disposable;

public final class ChannelCallback
implements Timers.TickListener {
    public final CamChannelDialog dialog;

    public ChannelCallback(CamChannelDialog camChannelDialog) {
        this.dialog = camChannelDialog;
    }

    @Override
    public void onTick(Long l) {
    }

    @Override
    public final void onComplete() {
        // Nothing from the timer is passed on; only the dialog reference goes.
        CamChannelDialog.resultBridge(this.dialog);
    }

    @Override
    public void onError(Throwable th) {
    }

    @Override
    public void onSubscribe(Disposable dispo) {
    }
}
