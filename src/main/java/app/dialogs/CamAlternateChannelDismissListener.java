/*
 * Closes the stored CamAlternateChannelStateDialog when a TimerHelper countdown completes; the
 * subscription, tick and error events are ignored.
 */
package app.dialogs;

import com.dorratec.zyplay.app.cam.dialog.CamAlternateChannelStateDialog;

import app.storage.TimerHelper;

import io.reactivex.disposables.Disposable;

public final class CamAlternateChannelDismissListener implements TimerHelper.CountdownListener {
    public final CamAlternateChannelStateDialog dialog;

    public CamAlternateChannelDismissListener(CamAlternateChannelStateDialog camAlternateChannelStateDialog) {
        this.dialog = camAlternateChannelStateDialog;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onTick(Long millis) {
    }

    /**
     * Errors are dropped here, so this listener does not dismiss the dialog when the countdown
     * fails instead of completing.
     */
    @Override
    public void onError(Throwable e) {
    }

    @Override
    public final void onComplete() {
        this.dialog.dismiss();
    }
}
