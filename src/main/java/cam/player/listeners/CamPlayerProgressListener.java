/*
 * Passes each player info event's what code to the fragment presenter's onPlayerInfo, dropping the
 * player and extra values. It always returns true.
 */
package cam.player.listeners;

import com.dorratec.zyplay.app.cam.player.CamPlayerFragment;
import com.dorratec.zyplayer.VideoPlayer;

public final class CamPlayerProgressListener implements VideoPlayer.OnInfoListener {
    public final CamPlayerFragment fragment;

    public CamPlayerProgressListener(CamPlayerFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public final boolean onInfo(VideoPlayer mp, int what, int extra) {
        fragment.presenter.onPlayerInfo(what);
        return true;
    }
}
