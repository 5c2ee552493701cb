/*
 * Click listener that opens the fragment's settings by calling openSettings on the held fragment
 * for each click, whichever view was clicked.
 */
package app.blackcard.listener;

import android.view.View;

import com.dorratec.zyplay.app.blackcard.BlackCardCameraFragment;

public final class OpenSettingsClickListener implements View.OnClickListener {
    public final BlackCardCameraFragment fragment;

    public OpenSettingsClickListener(BlackCardCameraFragment blackCardCameraFragment) {
        this.fragment = blackCardCameraFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.openSettings();
    }
}
