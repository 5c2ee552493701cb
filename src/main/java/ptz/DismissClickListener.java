/*
 * Closes the given scene dialog on any click; which view was clicked is ignored.
 */
package ptz;

import android.view.View;

import com.dorratec.zyplay.app.camera.menus.ptz.CreateSceneDialog;

public final class DismissClickListener implements View.OnClickListener {

    public final CreateSceneDialog dialog;

    public DismissClickListener(CreateSceneDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {

        dialog.dismiss();
    }
}
