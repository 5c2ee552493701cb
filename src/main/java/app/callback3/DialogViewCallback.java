/*
 * Receives a clicked view together with the dialog fragment it was clicked in.
 */
package app.callback3;

import android.view.View;

import com.dorratec.zyplay.app.cam.dialog.BaseCamDialogFragment;

public interface DialogViewCallback
{
    void onDialogClick(View view, BaseCamDialogFragment clickedFg);
}
