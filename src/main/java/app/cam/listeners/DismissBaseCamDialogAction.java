/*
 * A DialogViewCallback whose click handler dismisses the BaseCamDialogFragment it receives,
 * whichever view was clicked; the int constructor ignores its argument.
 */
package app.cam.listeners;

import android.view.View;

import com.dorratec.zyplay.app.cam.dialog.BaseCamDialogFragment;

import app.callback3.DialogViewCallback;

public final class DismissBaseCamDialogAction implements DialogViewCallback {
    public DismissBaseCamDialogAction() {}

    @Override
    public final void onDialogClick(View view, BaseCamDialogFragment fragment) {
        fragment.dismiss();
    }

    public DismissBaseCamDialogAction(int unused) {}
}
