/*
 * Prepared listener that keeps a presenter but does nothing when the player is prepared, so
 * attaching it leaves the presenter untouched.
 */
package splash.listeners;

import com.dorratec.zyplay.app.splash.SplashContract;
import com.dorratec.zyplayer.VideoPlayer;

public final class SplashAdDismissListener implements VideoPlayer.OnPreparedListener {
    /**
     * Stored by the constructor but never read anywhere in this class.
     */
    public final SplashContract.Presenter presenter;

    public SplashAdDismissListener(SplashContract.Presenter presenter){
        this.presenter = presenter;
    }

    @Override
    public final void onPrepared(VideoPlayer vp) {
        // Nothing to do when the player is prepared.
    }
}
