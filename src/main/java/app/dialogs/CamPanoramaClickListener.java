/*
 * Calls onPanoramaClick on the stored CamPanoramaDialog whenever a view it is attached to is
 * clicked; the view is not passed on.
 */
package app.dialogs;

import android.view.View;

import com.dorratec.zyplay.app.cam.dialog.CamPanoramaDialog;

public final class CamPanoramaClickListener implements View.OnClickListener {
    public final CamPanoramaDialog dialog;

    public CamPanoramaClickListener(com.dorratec.zyplay.app.cam.dialog.CamPanoramaDialog camPanoramaDialog) {
        this.dialog = camPanoramaDialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.onPanoramaClick();
    }
}
