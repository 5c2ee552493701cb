/*
 * Click listener whose only action is to dismiss the LiveStartDialog captured at construction,
 * using plain dismiss rather than the state-loss variant.
 */
package app.live;

import android.view.View;

import com.dorratec.zyplay.app.camera.menus.live.LiveStartDialog;

public final class LiveStartDismissListener implements View.OnClickListener {
    public final LiveStartDialog dialog;

    public LiveStartDismissListener(LiveStartDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
