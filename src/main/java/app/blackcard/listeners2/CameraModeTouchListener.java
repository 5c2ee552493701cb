/*
 * Hands each touch event and its view to the dialog's static onDragTouch. It then returns true, so
 * Android counts every touch action as consumed, whatever onDragTouch does.
 */
package app.blackcard.listeners2;

import android.view.MotionEvent;
import android.view.View;

import com.dorratec.zyplay.app.blackcard.dialog.CameraModeDialog;

public final class CameraModeTouchListener implements View.OnTouchListener {
    public final CameraModeDialog dialog;

    public CameraModeTouchListener(CameraModeDialog cameraModeDialog) {
        this.dialog = cameraModeDialog;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        CameraModeDialog.onDragTouch(this.dialog, view, motionEvent);
        return true;
    }
}
