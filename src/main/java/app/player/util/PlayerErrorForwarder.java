/*
 * Adapts VideoPlayer error callbacks by passing the player and both codes straight to the
 * presenter's onError.
 */
package app.player.util;

import com.dorratec.zyplay.app.player.PlayerContract;
import com.dorratec.zyplayer.VideoPlayer;

public final class PlayerErrorForwarder implements VideoPlayer.OnErrorListener
{

    public final PlayerContract.PlayerPresenter playerListener;

    public PlayerErrorForwarder(PlayerContract.PlayerPresenter playerListener)
    {

        this.playerListener = playerListener;
    }

    @Override
    public final boolean onError(VideoPlayer mediaPlayer, int what, int extra)
    {
        playerListener.onError(mediaPlayer, what, extra);
        
        // Returns true for every error, whatever the presenter did with it.
        return true;
    }
}
