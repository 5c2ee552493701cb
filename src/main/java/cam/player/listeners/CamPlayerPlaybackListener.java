package cam.player.listeners;

import com.dorratec.zyplay.app.cam.player.CamPlayerFragment;
import com.dorratec.zyplayer.VideoPlayer;

public final class CamPlayerPlaybackListener implements VideoPlayer.OnInfoListener {
    public final CamPlayerFragment fragment;

    public CamPlayerPlaybackListener(CamPlayerFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public final boolean onInfo(VideoPlayer mp, int what, int extra) {
        fragment.presenter.handleVideoInfo();
        // Only the event itself reaches the presenter; what and extra are dropped, and returning
        // true marks every info event as handled.
        return true;
    }
}
