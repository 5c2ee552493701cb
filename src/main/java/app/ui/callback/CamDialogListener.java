/*
 * Single callback that receives a View and a BaseCamDialogFragment together in one call.
 */
package app.ui.callback;

import android.view.View;

import com.dorratec.zyplay.app.cam.dialog.BaseCamDialogFragment;

public interface CamDialogListener {
    void onDialogAction(View view, BaseCamDialogFragment baseCamDialogFragmentView);
}
