/*
 * Click listener that holds one BlackCardPanoramicFragment and calls its dismiss method on every
 * click, whichever view was clicked.
 */
package app.blackcard.listeners;

import android.view.View;

import com.dorratec.zyplay.app.blackcard.cameramode.BlackCardPanoramicFragment;

public final class PanoramicDismissClickListener implements View.OnClickListener {

    public final BlackCardPanoramicFragment fragment;

    public PanoramicDismissClickListener(BlackCardPanoramicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        this.fragment.dismiss();
    }
}
