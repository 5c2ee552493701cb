/*
 * Calls openNewSetup on the given PTZ dialog fragment for any click, whichever view was tapped.
 */
package ptz;

import android.view.View;

import com.dorratec.zyplay.app.camera.menus.ptz.PtzDialogFragment;

public final class PtzDialogClickListener implements View.OnClickListener {

    public final PtzDialogFragment dialog;

    public PtzDialogClickListener(PtzDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {

        dialog.openNewSetup();
    }
}
