/*
 * Makes each emitted Boolean change re-run refreshWarnings on the stored CamWarnDialog; a
 * non-Boolean value throws ClassCastException at the cast.
 */
package app.dialogs;

import androidx.lifecycle.Observer;

import com.dorratec.zyplay.app.cam.dialog.CamWarnDialog;

public final class CamWarnFlagObserver implements Observer {
    public final CamWarnDialog dialog;

    public CamWarnFlagObserver(CamWarnDialog camWarnDialog) {
        this.dialog = camWarnDialog;
    }

    @Override
    public final void onChanged(Object newValue) {
        Boolean value = (Boolean) newValue;
        this.dialog.refreshWarnings();
    }
}
