/*
 * Forwards every click on the view it is attached to straight to the held fragment's
 * onCloseAction; the clicked view is ignored.
 */
package cam.player.listeners;

import android.view.View;

import com.dorratec.zyplay.app.cam.player.CamPlayerFragment;

public final class CamPlayerBackClickListener implements View.OnClickListener {
    public final CamPlayerFragment fragment;

    public CamPlayerBackClickListener(CamPlayerFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.onCloseAction();
    }
}
