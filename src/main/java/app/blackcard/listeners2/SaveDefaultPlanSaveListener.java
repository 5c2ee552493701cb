/*
 * Forwards every click to the save-plan dialog's onConfirm. The clicked view is not used, so one
 * instance may serve several views.
 */
package app.blackcard.listeners2;

import android.view.View;

import com.dorratec.zyplay.app.blackcard.dialog.SaveDefaultPlanDialog;

public final class SaveDefaultPlanSaveListener implements View.OnClickListener {
    public final SaveDefaultPlanDialog dialog;

    public SaveDefaultPlanSaveListener(SaveDefaultPlanDialog saveDefaultPlanDialog) {
        this.dialog = saveDefaultPlanDialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.onConfirm();
    }
}
