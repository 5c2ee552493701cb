/*
 * Sends every touch on the view to the static ChoosenNextActivity.consumeTouch, together with the
 * held activity.
 */
package app.editor.clip;

import android.view.MotionEvent;
import android.view.View;

import com.dorratec.editor.choosen.next.ChoosenNextActivity;

public final class

ChoosenTouchListener implements View.OnTouchListener {
    public final ChoosenNextActivity activity;

    public ChoosenTouchListener(ChoosenNextActivity choosenNextActivity) {
        activity = choosenNextActivity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        ChoosenNextActivity.consumeTouch(activity, view, motionEvent);
        // Returning true marks the event as consumed, so the view's own onTouchEvent, and with it
        // click handling, does not run.
        return true;
    }
}
