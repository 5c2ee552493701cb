/*
 * Touch listener that passes the fragment, the view and the event to the static
 * onSecondActionTouch for every event.
 */
package app.blackcard.listener;

import android.view.MotionEvent;
import android.view.View;

import com.dorratec.zyplay.app.blackcard.BlackCardCameraFragment;

public final class SecondActionTouchListener implements View.OnTouchListener {
    public final BlackCardCameraFragment fragment;

    public SecondActionTouchListener(BlackCardCameraFragment blackCardCameraFragment) {
        this.fragment = blackCardCameraFragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        BlackCardCameraFragment.onSecondActionTouch(this.fragment, view, motionEvent);
        // Returning true consumes each event, so the view's own click and long-press handling
        // never sees it.
        return true;
    }
}
