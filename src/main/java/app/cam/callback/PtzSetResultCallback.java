/*
 * Value callback that passes each received Boolean to the static CamPtzSetDialog.ignoreFlag; it
 * holds no dialog and drops errors.
 */
package app.cam.callback;

import app.callback.ValueCallback2;

import com.dorratec.zyplay.app.cam.dialog.CamPtzSetDialog;

public final class PtzSetResultCallback
implements ValueCallback2 {
    @Override
    public void onError4(Throwable e) {
    }

    @Override
    public final void call(Object object) {
        CamPtzSetDialog.ignoreFlag((Boolean) object);
    }
}
