/*
 * Completion listener that keeps a presenter but does nothing when playback completes, so
 * attaching it leaves the presenter untouched.
 */
package splash.listeners;

import com.dorratec.zyplay.app.splash.SplashContract;
import com.dorratec.zyplayer.VideoPlayer;

public final class SplashAdCloseListener implements VideoPlayer.OnCompletionListener {
    /**
     * Stored by the constructor but never read anywhere in this class.
     */
    public final SplashContract.Presenter presenter;

    public SplashAdCloseListener(SplashContract.Presenter presenter){
        this.presenter = presenter;
    }

    @Override
    public final void onCompletion(VideoPlayer vp) {
        // Nothing to do when playback completes.
    }
}
