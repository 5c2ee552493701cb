package listeners;

import com.dorratec.zyplay.app.cam.dialog.CamSetVideoQualityDialog;

import app.storage.TimerHelper;

import io.reactivex.disposables.Disposable;

/**
 * When the wait is over, the dialog shows success if the camera has confirmed the quality.
 */
public final class CamVideoQualityWaitListener implements TimerHelper.TimerListener {
    public final CamSetVideoQualityDialog dialog;

    public CamVideoQualityWaitListener(CamSetVideoQualityDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onTick(Long millis) {
    }

    @Override
    public void onComplete() {
        CamSetVideoQualityDialog.onWaitElapsed(dialog);
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onSubscribe(Disposable d) {
    }
}
