/*
 * Each touch event on the attached view first calls clearFocusLock on the RenviDexDialog, then
 * returns false so the view keeps processing the touch normally.
 */
package renvidex;

import android.view.MotionEvent;
import android.view.View;

import com.dorratec.zyplay.app.pro.ui.settings.RenviDexDialog;

public final class RenviDexTouchListenerO implements View.OnTouchListener {
    public final RenviDexDialog settingsDialog;

    public RenviDexTouchListenerO(RenviDexDialog settingsDialog) {
        this.settingsDialog = settingsDialog;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        settingsDialog.clearFocusLock();
        return false;
    }
}
