package poptip;

import android.view.View;

import com.dorratec.zyplay.app.pro.ui.pop.PopTipDialog;

/** The pro tip's secondary button: hands the click to {@link PopTipDialog#handleSecondaryClick}. */
public final class PopTipSecondaryClickListener implements View.OnClickListener {

    private final PopTipDialog dialog;

    public PopTipSecondaryClickListener(PopTipDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        PopTipDialog.handleSecondaryClick(dialog, view);
    }
}
