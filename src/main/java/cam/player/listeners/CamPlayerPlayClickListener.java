/*
 * Forwards every click on its attached view to the held fragment's onAlbumDeleteClick; the clicked
 * view itself is never consulted.
 */
package cam.player.listeners;

import android.view.View;

import com.dorratec.zyplay.app.cam.player.CamPlayerFragment;

public final class CamPlayerPlayClickListener implements View.OnClickListener {
    public final CamPlayerFragment fragment;

    public CamPlayerPlayClickListener(CamPlayerFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.onAlbumDeleteClick();
    }
}
