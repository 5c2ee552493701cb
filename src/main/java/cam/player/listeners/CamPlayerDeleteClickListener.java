/*
 * Forwards every click on its attached view to the held fragment's onInfoClicked; the clicked view
 * itself is never consulted.
 */
package cam.player.listeners;

import android.view.View;

import com.dorratec.zyplay.app.cam.player.CamPlayerFragment;

public final class CamPlayerDeleteClickListener implements View.OnClickListener {
    public final CamPlayerFragment fragment;

    public CamPlayerDeleteClickListener(CamPlayerFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.onInfoClicked();
    }
}
