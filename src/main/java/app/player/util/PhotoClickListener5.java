/*
 * Forwards every click to onFixClick on the held PhotoFragment, whichever view was clicked.
 */
package app.player.util;

import android.view.View;

import com.dorratec.zyplay.app.player.PhotoFragment;

public final class PhotoClickListener5 implements View.OnClickListener
{
    /**
     * Held strongly, so the fragment stays reachable for as long as a view holds this listener.
     */
    public final PhotoFragment photoFragment;

    public PhotoClickListener5(PhotoFragment photoFragment)
    {
        this.photoFragment = photoFragment;
    }

    @Override
    public final void onClick(View view)
    {
        photoFragment.onFixClick();
    }
}
