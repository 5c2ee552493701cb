/*
 * Click listener that forwards each click to the fragment's onRecordClick. The view argument is
 * ignored, and the fragment reference never changes.
 */
package app.blackcard.listener;

import android.view.View;

import com.dorratec.zyplay.app.blackcard.BlackCardCameraFragment;

public final class RecordClickListener implements View.OnClickListener {
    public final BlackCardCameraFragment fragment;

    public RecordClickListener(BlackCardCameraFragment blackCardCameraFragment) {
        this.fragment = blackCardCameraFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.onRecordClick();
    }
}
