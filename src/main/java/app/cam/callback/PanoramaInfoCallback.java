/*
 * Value callback that hands each AttitudePoint it receives to CamPanoramaDialog.onPanoramaData
 * with the held dialog; errors are ignored.
 */
package app.cam.callback;

import app.callback.ValueCallback2;

import com.dorratec.zyplay.app.cam.dialog.CamPanoramaDialog;

import device.connection.AttitudePoint;

public final class PanoramaInfoCallback
implements ValueCallback2 {
    public final CamPanoramaDialog dialog;

    public PanoramaInfoCallback(CamPanoramaDialog camPanoramaDialog) {
        this.dialog = camPanoramaDialog;
    }

    @Override
    public void onError4(Throwable th) {
    }

    @Override
    public final void call(Object object) {
        // Any other value type throws ClassCastException here; null passes through.
        CamPanoramaDialog.onPanoramaData(this.dialog, (AttitudePoint) object);
    }
}
