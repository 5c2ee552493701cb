package poptip;

import android.view.View;

import com.dorratec.zyplay.app.pro.ui.pop.PopTipDialog;

/** The pro tip's primary button: hands the click to {@link PopTipDialog#handlePrimaryClick}. */
public final class PopTipPrimaryClickListener implements View.OnClickListener {

    private final PopTipDialog dialog;

    public PopTipPrimaryClickListener(PopTipDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        PopTipDialog.handlePrimaryClick(dialog, view);
    }
}
