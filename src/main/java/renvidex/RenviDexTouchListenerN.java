/*
 * Touch listener that clears the RenviDexDialog's focus lock on each touch event and returns
 * false, so the event is not consumed and normal touch handling continues.
 */
package renvidex;

import android.view.MotionEvent;
import android.view.View;

import com.dorratec.zyplay.app.pro.ui.settings.RenviDexDialog;

public final class RenviDexTouchListenerN implements View.OnTouchListener {
    public final RenviDexDialog settingsDialog;

    public RenviDexTouchListenerN(RenviDexDialog settingsDialog) {
        this.settingsDialog = settingsDialog;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        settingsDialog.clearFocusLock();
        return false;
    }
}
