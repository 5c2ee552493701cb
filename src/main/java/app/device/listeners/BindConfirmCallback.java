/*
 * Closes the held BindConfirmDialog when the CommonUtilHelper sequence completes; subscription,
 * tick values and errors are ignored, so an error leaves the dialog showing.
 */
package app.device.listeners;

import com.dorratec.common.util.CommonUtilHelper;
import com.dorratec.zyplay.app.me.mydevice.BindConfirmDialog;

import io.reactivex.disposables.Disposable;

public final class BindConfirmCallback implements CommonUtilHelper.CommonUtilCallback {
    public final BindConfirmDialog dialog;

    public BindConfirmCallback(BindConfirmDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * The Disposable is dropped, so this object cannot cancel the sequence it listens to.
     */
    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onTick(Long value) {

    }

    @Override
    public final void onComplete() {
        dialog.dismiss();
    }

    @Override
    public void onError(Throwable e) {

    }
}
