package app.blackcard.listeners2;

import android.view.View;

import com.dorratec.zyplay.app.blackcard.dialog.DefaultPlanDialog;

/**
 * Forwards every click to the dialog's dismissDialog. The clicked view is not used.
 */
public final class DefaultPlanCloseListener implements View.OnClickListener {
    public final DefaultPlanDialog dialog;

    public DefaultPlanCloseListener(DefaultPlanDialog defaultPlanDialog) {
        this.dialog = defaultPlanDialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismissDialog();
    }
}
