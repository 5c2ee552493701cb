package listeners;

import android.view.View;

import com.dorratec.zyplay.app.blackcard.dialog.DefaultPlanDialog;

/**
 * Each click confirms the default plan dialog this listener was built with.
 */
public final class DefaultPlanConfirmClickListener implements View.OnClickListener {
    public final DefaultPlanDialog dialog;

    public DefaultPlanConfirmClickListener(DefaultPlanDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        DefaultPlanDialog.onConfirmClick(dialog, v);
    }
}
