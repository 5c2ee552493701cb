/*
 * Calls CamChannelDialog.onCountdownEnd for the stored dialog when a TimerHelper countdown
 * completes; subscription and tick events are ignored.
 */
package app.dialogs;

import com.dorratec.zyplay.app.cam.dialog.CamChannelDialog;

import app.storage.TimerHelper;

import io.reactivex.disposables.Disposable;

public final class CamChannelCompleteListener implements TimerHelper.CountdownListener {
    public final CamChannelDialog dialog;

    public CamChannelCompleteListener(com.dorratec.zyplay.app.cam.dialog.CamChannelDialog camChannelDialog) {
        this.dialog = camChannelDialog;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onTick(Long l) {
    }

    /**
     * Errors are dropped, so onCountdownEnd runs only on normal completion.
     */
    @Override
    public void onError(Throwable th) {
    }

    @Override
    public final void onComplete() {
        CamChannelDialog.onCountdownEnd(this.dialog);
    }
}
