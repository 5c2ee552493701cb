/*
 * Routes each player error to the fragment's presenter through handleError, dropping the player,
 * what and extra values. It always returns true, whatever the error codes.
 */
package cam.player.listeners;

import com.dorratec.zyplay.app.cam.player.CamPlayerFragment;
import com.dorratec.zyplayer.VideoPlayer;

public final class CamPlayerPlaybackListener implements VideoPlayer.OnErrorListener {
    public final CamPlayerFragment fragment;

    public CamPlayerPlaybackListener(CamPlayerFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public final boolean onError(VideoPlayer mp, int what, int extra) {
        fragment.presenter.handleError();
        return true;
    }
}
