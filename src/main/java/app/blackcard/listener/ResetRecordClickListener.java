/*
 * Click listener that forwards each click to the fragment's onResetRecord. The view argument is
 * ignored, and the fragment reference is fixed at construction.
 */
package app.blackcard.listener;

import android.view.View;

import com.dorratec.zyplay.app.blackcard.BlackCardCameraFragment;

public final class ResetRecordClickListener implements View.OnClickListener {
    public final BlackCardCameraFragment fragment;

    public ResetRecordClickListener(BlackCardCameraFragment blackCardCameraFragment) {
        this.fragment = blackCardCameraFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.onResetRecord();
    }
}
