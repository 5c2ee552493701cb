package listeners;

import android.view.View;

import com.dorratec.zyplay.app.blackcard.dialog.DefaultPlanDialog;

/**
 * Each click cancels the default plan dialog this listener was built with.
 */
public final class DefaultPlanCancelClickListener implements View.OnClickListener {
    public final DefaultPlanDialog dialog;

    public DefaultPlanCancelClickListener(DefaultPlanDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        DefaultPlanDialog.onCancelClick(dialog, v);
    }
}
