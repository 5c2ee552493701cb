/*
 * Timer listener that calls CamRequestCtrlDialog.showFailureStatic for the held dialog when its
 * timer completes, with no other event handled.
 */
package app.cam.callback;

import app.core.Timers;

import com.dorratec.zyplay.app.cam.dialog.CamRequestCtrlDialog;

import io.reactivex.disposables.Disposable;

public final class RequestCtrlStopCallback
implements Timers.TickListener {
    public final CamRequestCtrlDialog dialog;

    public RequestCtrlStopCallback(CamRequestCtrlDialog camRequestCtrlDialog) {
        this.dialog = camRequestCtrlDialog;
    }

    @Override
    public void onTick(Long l) {
    }

    @Override
    public final void onComplete() {
        // Reaching completion is taken as failure; the timer result carries no value.
        CamRequestCtrlDialog.showFailureStatic(this.dialog);
    }

    @Override
    public void onError(Throwable th) {
    }

    @Override
    public void onSubscribe(Disposable dispo) {
    }
}
