/*
 * Passes each touch event and its view to MoreDialog's static onDragTouch. It then returns true,
 * so every action counts as consumed whatever onDragTouch does.
 */
package app.blackcard.listeners2;

import android.view.MotionEvent;
import android.view.View;

import com.dorratec.zyplay.app.blackcard.dialog.MoreDialog;

public final class MoreTouchListener implements View.OnTouchListener {
    public final MoreDialog dialog;

    public MoreTouchListener(MoreDialog moreDialog) {
        this.dialog = moreDialog;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        MoreDialog.onDragTouch(this.dialog, view, motionEvent);
        return true;
    }
}
