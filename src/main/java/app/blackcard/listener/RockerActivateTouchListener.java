/*
 * Touch listener that calls onRockerActivated on the fragment for every touch event, whether down,
 * move or up.
 */
package app.blackcard.listener;

import android.view.MotionEvent;
import android.view.View;

import com.dorratec.zyplay.app.blackcard.BlackCardCameraFragment;

public final class RockerActivateTouchListener implements View.OnTouchListener {
    public final BlackCardCameraFragment fragment;

    public RockerActivateTouchListener(BlackCardCameraFragment blackCardCameraFragment) {
        this.fragment = blackCardCameraFragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        this.fragment.onRockerActivated();
        // Returning false leaves the event unconsumed, so the view's own touch and click handling
        // still runs after this call.
        return false;
    }
}
