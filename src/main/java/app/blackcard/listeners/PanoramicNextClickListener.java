/*
 * Click listener that holds one BlackCardPanoramicFragment and calls its onActionClick method on
 * every click, whichever view is passed in.
 */
package app.blackcard.listeners;

import android.view.View;

import com.dorratec.zyplay.app.blackcard.cameramode.BlackCardPanoramicFragment;

public final class PanoramicNextClickListener implements View.OnClickListener {

    public final BlackCardPanoramicFragment fragment;

    public PanoramicNextClickListener(BlackCardPanoramicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        this.fragment.onActionClick();
    }
}
