/*
 * Forwards every click to onDeleteClick on the held PhotoFragment, whichever view was clicked.
 */
package app.player.util;

import android.view.View;

import com.dorratec.zyplay.app.player.PhotoFragment;

public final class PhotoClickListener3 implements View.OnClickListener
{
    /**
     * Held strongly, so the fragment stays reachable for as long as a view holds this listener.
     */
    public final PhotoFragment photoFragment;

    public PhotoClickListener3(PhotoFragment photoFragment)
    {
        this.photoFragment = photoFragment;
    }

    @Override
    public final void onClick(View view)
    {
        photoFragment.onDeleteClick();
    }
}
