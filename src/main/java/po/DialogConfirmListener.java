/*
 * A click listener that holds a KeyRedefineSetDialog and calls its dismissDialog on every click,
 * whichever view was clicked.
 */
package po;

import android.view.View;

import com.dorratec.zyplay.app.device.keyredefine.KeyRedefineSetDialog;

public final class DialogConfirmListener implements View.OnClickListener {
    public final KeyRedefineSetDialog dialog;

    public DialogConfirmListener(KeyRedefineSetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismissDialog();
    }
}
