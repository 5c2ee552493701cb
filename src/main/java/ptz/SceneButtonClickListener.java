/*
 * Calls save on the given scene dialog on any click; the clicked view is not used.
 */
package ptz;

import android.view.View;

import com.dorratec.zyplay.app.camera.menus.ptz.CreateSceneDialog;

public final class SceneButtonClickListener implements View.OnClickListener {

    public final CreateSceneDialog dialog;

    public SceneButtonClickListener(CreateSceneDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {

        dialog.save();
    }
}
