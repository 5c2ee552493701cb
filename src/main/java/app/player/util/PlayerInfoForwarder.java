/*
 * Adapts VideoPlayer info callbacks by passing the player and both codes straight to the
 * presenter's onInfo.
 */
package app.player.util;

import com.dorratec.zyplay.app.player.PlayerContract;
import com.dorratec.zyplayer.VideoPlayer;

public final class PlayerInfoForwarder implements VideoPlayer.OnInfoListener
{
    public final PlayerContract.PlayerPresenter playerListener;

    public PlayerInfoForwarder(PlayerContract.PlayerPresenter playerListener)
    {
        this.playerListener = playerListener;
    }

    @Override
    public final boolean onInfo(VideoPlayer mediaPlayer, int what, int extra)
    {
        playerListener.onInfo(mediaPlayer, what, extra);
        // Returns true for every info event, whatever the presenter did with it.
        return true;
    }
}
