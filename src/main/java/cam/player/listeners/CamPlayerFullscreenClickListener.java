/*
 * Forwards every click on its attached view to the held fragment's onRotateClicked; the clicked
 * view itself is never consulted.
 */
package cam.player.listeners;

import android.view.View;

import com.dorratec.zyplay.app.cam.player.CamPlayerFragment;

public final class CamPlayerFullscreenClickListener implements View.OnClickListener {
    public final CamPlayerFragment fragment;

    public CamPlayerFullscreenClickListener(CamPlayerFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.onRotateClicked();
    }
}
