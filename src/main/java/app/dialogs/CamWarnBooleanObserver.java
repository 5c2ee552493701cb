/*
 * Calls refreshWarnings on the stored CamWarnDialog each time the observed Boolean LiveData
 * changes, whether the value is true, false or null.
 */
package app.dialogs;

import androidx.lifecycle.Observer;

import com.dorratec.zyplay.app.cam.dialog.CamWarnDialog;

public final class CamWarnBooleanObserver implements Observer {
    public final CamWarnDialog dialog;

    public CamWarnBooleanObserver(CamWarnDialog camWarnDialog) {
        this.dialog = camWarnDialog;
    }

    @Override
    public final void onChanged(Object newValue) {
        Boolean value = (Boolean) newValue;
        this.dialog.refreshWarnings();
    }
}
