/*
 * Click listener that calls onCancel on the fragment it was built with, once per click. The
 * clicked view is not used.
 */
package app.blackcard.listener;

import android.view.View;

import com.dorratec.zyplay.app.blackcard.BlackCardCameraFragment;

public final class CancelClickListener implements View.OnClickListener {
    public final BlackCardCameraFragment fragment;

    public CancelClickListener(BlackCardCameraFragment blackCardCameraFragment) {
        this.fragment = blackCardCameraFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.onCancel();
    }
}
