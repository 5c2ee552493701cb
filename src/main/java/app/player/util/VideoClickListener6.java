/*
 * Calls toggleOrientation on the held VideoFragment for every click, whichever view was clicked.
 */
package app.player.util;

import android.view.View;

import com.dorratec.zyplay.app.player.VideoFragment;

public final class VideoClickListener6 implements View.OnClickListener
{
    /**
     * Held strongly, so the fragment stays reachable for as long as a view holds this listener.
     */
    public final VideoFragment videoFragment;

    public VideoClickListener6(VideoFragment videoFragment)
    {
        this.videoFragment = videoFragment;
    }

    @Override
    public final void onClick(View view)
    {
        videoFragment.toggleOrientation();
    }
}
