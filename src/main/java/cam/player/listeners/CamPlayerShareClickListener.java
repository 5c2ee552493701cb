/*
 * Forwards every click on its attached view to the held fragment's onDownloadBottomAction; the
 * clicked view itself is never consulted.
 */
package cam.player.listeners;

import android.view.View;

import com.dorratec.zyplay.app.cam.player.CamPlayerFragment;

public final class CamPlayerShareClickListener implements View.OnClickListener {
    public final CamPlayerFragment fragment;

    public CamPlayerShareClickListener(CamPlayerFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.onDownloadBottomAction();
    }
}
