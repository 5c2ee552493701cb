/*
 * Info listener that passes the player and both its what and extra codes to the presenter's
 * onPlayerError. It always returns true.
 */
package splash.listeners;

import com.dorratec.zyplay.app.splash.SplashContract;
import com.dorratec.zyplayer.VideoPlayer;

public final class SplashAdClickListener implements VideoPlayer.OnInfoListener {
    public final SplashContract.Presenter presenter;

    public SplashAdClickListener(SplashContract.Presenter presenter){
        this.presenter = presenter;
    }

    @Override
    public final boolean onInfo(VideoPlayer vp, int what, int extra) {
        presenter.onPlayerError(vp, what, extra);
        return true;
    }
}
