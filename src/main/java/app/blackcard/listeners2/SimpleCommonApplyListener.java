/*
 * Forwards every click to the common dialog's onApply. The clicked view is not used, so one
 * instance may serve several views.
 */
package app.blackcard.listeners2;

import android.view.View;

import com.dorratec.zyplay.app.blackcard.dialog.SimpleCommonDialog;

public final class SimpleCommonApplyListener implements View.OnClickListener {
    public final SimpleCommonDialog dialog;

    public SimpleCommonApplyListener(SimpleCommonDialog simpleCommonDialog) {
        this.dialog = simpleCommonDialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.onApply();
    }
}
