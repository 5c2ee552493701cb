/*
 * Completion listener for a VideoPlayer that holds a presenter. On completion its only action is
 * to call getClass on that presenter, which throws NullPointerException if the presenter is null.
 */
package app.player.util;

import com.dorratec.zyplay.app.player.PlayerContract;
import com.dorratec.zyplayer.VideoPlayer;

public final class PlayerCompletionForwarder implements VideoPlayer.OnCompletionListener
{
    public final PlayerContract.PlayerPresenter playerListener;

    public PlayerCompletionForwarder(PlayerContract.PlayerPresenter playerListener)
    {
        this.playerListener = playerListener;
    }

    @Override
    public final void onCompletion(VideoPlayer mediaPlayer)
    {
        playerListener.getClass();
    }
}
