/*
 * A click listener that holds a KeyRedefineSetDialog and calls its confirmSelection on every
 * click, whichever view was clicked.
 */
package po;

import android.view.View;

import com.dorratec.zyplay.app.device.keyredefine.KeyRedefineSetDialog;

public final class DialogCancelListener implements View.OnClickListener {
    public final KeyRedefineSetDialog dialog;

    public DialogCancelListener(KeyRedefineSetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.confirmSelection();
    }
}
