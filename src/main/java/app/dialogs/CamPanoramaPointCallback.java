/*
 * Delivers a Point2 value from ValueCallback2 to CamPanoramaDialog.onPointReceived for the stored
 * dialog.
 */
package app.dialogs;

import app.device.rx.Point2;

import com.dorratec.zyplay.app.cam.dialog.CamPanoramaDialog;

import app.callback2.ValueCallback2;

public final class CamPanoramaPointCallback implements ValueCallback2 {
    public final CamPanoramaDialog dialog;

    public CamPanoramaPointCallback(com.dorratec.zyplay.app.cam.dialog.CamPanoramaDialog camPanoramaDialog) {
        this.dialog = camPanoramaDialog;
    }

    @Override
    public final void call(Object obj) {
        // Any value that is not a Point2 or null throws ClassCastException here.
        CamPanoramaDialog.onPointReceived(this.dialog, (Point2) obj);
    }

    /**
     * Errors are dropped; onPointReceived is never called for them.
     */
    @Override
    public void onError2(Throwable th) {
    }
}
