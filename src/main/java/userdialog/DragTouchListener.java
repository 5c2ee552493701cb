package userdialog;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.DialogFragment;

/**
 * Closes a bottom dialog when the finger drags down more than 100 pixels from where it went down
 * (as the nearby map's circle dialog does). Every event is consumed.
 */
public class DragTouchListener implements View.OnTouchListener {
    public static final int DISMISS_DISTANCE = 100;

    public final DialogFragment dialog;
    public int touchStartY;

    public DragTouchListener(DialogFragment dialog) {
        this.dialog = dialog;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int y = (int) event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchStartY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                if (y - touchStartY > DISMISS_DISTANCE) {
                    dialog.dismiss();
                }
                break;
            default:
                break;
        }
        return true;
    }
}
