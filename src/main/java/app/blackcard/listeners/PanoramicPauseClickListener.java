/*
 * Click listener bound to one BlackCardPanoramicFragment that calls showDirectionDialog on each
 * click; the clicked view is not used, so one instance can serve several views.
 */
package app.blackcard.listeners;

import android.view.View;

import com.dorratec.zyplay.app.blackcard.cameramode.BlackCardPanoramicFragment;

public final class PanoramicPauseClickListener implements View.OnClickListener {

    public final BlackCardPanoramicFragment fragment;

    public PanoramicPauseClickListener(BlackCardPanoramicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        this.fragment.showDirectionDialog();
    }
}
