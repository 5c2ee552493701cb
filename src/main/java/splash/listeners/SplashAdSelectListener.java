/*
 * Error listener that passes the player and both its what and extra codes to the presenter's
 * onPlayerInfo. It always returns true.
 */
package splash.listeners;

import com.dorratec.zyplay.app.splash.SplashContract;
import com.dorratec.zyplayer.VideoPlayer;

public final class SplashAdSelectListener implements VideoPlayer.OnErrorListener {
    public final SplashContract.Presenter presenter;

    public SplashAdSelectListener(SplashContract.Presenter presenter){
        this.presenter = presenter;
    }

    @Override
    public final boolean onError(VideoPlayer vp, int what, int extra) {
        presenter.onPlayerInfo(vp, what, extra);
        return true;
    }
}
