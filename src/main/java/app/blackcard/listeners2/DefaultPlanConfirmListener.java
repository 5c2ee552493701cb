package app.blackcard.listeners2;

import android.view.View;

import com.dorratec.zyplay.app.blackcard.dialog.DefaultPlanDialog;

/**
 * Forwards every click to the dialog's confirmSelection. The clicked view is not used.
 */
public final class DefaultPlanConfirmListener implements View.OnClickListener {
    public final DefaultPlanDialog dialog;

    public DefaultPlanConfirmListener(DefaultPlanDialog defaultPlanDialog) {
        this.dialog = defaultPlanDialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.confirmSelection();
    }
}
