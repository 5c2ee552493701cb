/*
 * Only completion acts, passing the held dialog to CamSetVideoQualityDialog.onTimeout; ticks,
 * errors and the subscription are ignored, so a failing timer never reaches the dialog.
 */
package listeners;

import com.dorratec.zyplay.app.cam.dialog.CamSetVideoQualityDialog;

import app.storage.TimerHelper;

import io.reactivex.disposables.Disposable;

/**
 * When the timer runs out, the dialog shows that setting the video quality failed.
 */
public final class CamVideoQualityTimeoutListener implements TimerHelper.TimerListener {
    public final CamSetVideoQualityDialog dialog;

    public CamVideoQualityTimeoutListener(CamSetVideoQualityDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onTick(Long millis) {
    }

    @Override
    public void onComplete() {
        CamSetVideoQualityDialog.onTimeout(dialog);
    }

    @Override
    public void onError(Throwable e) {
    }

    /**
     * The Disposable is not kept, so this listener cannot cancel the timer.
     */
    @Override
    public void onSubscribe(Disposable d) {
    }
}
