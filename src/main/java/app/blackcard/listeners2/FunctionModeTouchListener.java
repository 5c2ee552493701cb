/*
 * Hands each touch event and its view to the function mode dialog's static onDragTouch. It then
 * returns true, so every touch action counts as consumed, whatever onDragTouch does with it.
 */
package app.blackcard.listeners2;

import android.view.MotionEvent;
import android.view.View;

import com.dorratec.zyplay.app.blackcard.dialog.FunctionModeDialog;

public final class FunctionModeTouchListener implements View.OnTouchListener {
    public final FunctionModeDialog dialog;

    public FunctionModeTouchListener(FunctionModeDialog functionModeDialog) {
        this.dialog = functionModeDialog;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        FunctionModeDialog.onDragTouch(this.dialog, view, motionEvent);
        return true;
    }
}
