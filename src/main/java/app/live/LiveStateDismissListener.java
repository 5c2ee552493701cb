/*
 * Click listener whose only action is to dismiss the LiveStateDialog captured at construction,
 * using plain dismiss rather than the state-loss variant.
 */
package app.live;

import android.view.View;

import com.dorratec.zyplay.app.camera.menus.live.LiveStateDialog;

public final class LiveStateDismissListener implements View.OnClickListener {
    public final LiveStateDialog dialog;

    public LiveStateDismissListener(LiveStateDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
