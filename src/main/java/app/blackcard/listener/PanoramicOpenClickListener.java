/*
 * Click listener that calls onPanoramicOpen on the held fragment for every click. The clicked view
 * is not passed on, and no other state is kept.
 */
package app.blackcard.listener;

import android.view.View;

import com.dorratec.zyplay.app.blackcard.BlackCardCameraFragment;

public final class PanoramicOpenClickListener implements View.OnClickListener {
    public final BlackCardCameraFragment fragment;

    public PanoramicOpenClickListener(BlackCardCameraFragment blackCardCameraFragment) {
        this.fragment = blackCardCameraFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.onPanoramicOpen();
    }
}
