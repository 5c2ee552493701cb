/*
 * Forwards each new Mirror value from the observed LiveData, together with the stored dialog, to
 * CamScaleDialog.onMirrorChanged.
 */
package app.dialogs;

import androidx.lifecycle.Observer;

import com.dorratec.videotransmission.param.Mirror;
import com.dorratec.zyplay.app.cam.dialog.CamScaleDialog;

public final class CamScaleMirrorObserver implements Observer {
    public final CamScaleDialog dialog;

    public CamScaleMirrorObserver(com.dorratec.zyplay.app.cam.dialog.CamScaleDialog camScaleDialog) {
        this.dialog = camScaleDialog;
    }

    @Override
    public final void onChanged(Object value) {
        // The cast throws ClassCastException for anything but a Mirror; null passes through to the
        // handler.
        Mirror mirror = (Mirror) value;
        CamScaleDialog.onMirrorChanged(this.dialog, mirror);
    }
}
