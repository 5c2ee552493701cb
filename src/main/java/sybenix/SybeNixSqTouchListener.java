/*
 * Touch listener that calls onSqTouch on the held SybeNixFragment for each touch event, then
 * returns false so the view still receives the event.
 */
package sybenix;

import android.view.MotionEvent;
import android.view.View;

import com.dorratec.zyplay.app.device.dc.SybeNixFragment;

public final class SybeNixSqTouchListener implements View.OnTouchListener {
    public final SybeNixFragment fragment;

    public SybeNixSqTouchListener(SybeNixFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        fragment.onSqTouch();
        return false;
    }
}
