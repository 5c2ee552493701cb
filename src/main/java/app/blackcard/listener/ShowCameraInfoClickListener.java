/*
 * Click listener that calls showCameraInfo on the held fragment for each click. The clicked view
 * is ignored, and no other state is kept.
 */
package app.blackcard.listener;

import android.view.View;

import com.dorratec.zyplay.app.blackcard.BlackCardCameraFragment;

public final class ShowCameraInfoClickListener implements View.OnClickListener {
    public final BlackCardCameraFragment fragment;

    public ShowCameraInfoClickListener(BlackCardCameraFragment blackCardCameraFragment) {
        this.fragment = blackCardCameraFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.showCameraInfo();
    }
}
