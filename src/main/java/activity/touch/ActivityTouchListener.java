/*
 * Forwards every touch on the view it is attached to into the fragment's static handleDrag,
 * passing along the fragment, the view and the event.
 */
package activity.touch;

import android.view.MotionEvent;
import android.view.View;

import com.dorratec.community.social.nearsocial.activity.ActivityDialogFragment;

public final class ActivityTouchListener implements android.view.View.OnTouchListener {
    public final ActivityDialogFragment fragment;

    public ActivityTouchListener(ActivityDialogFragment activityDialogFragment) {
        this.fragment = activityDialogFragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        ActivityDialogFragment.handleDrag(this.fragment, view, motionEvent);
        // Returning true consumes the event, so the view's own touch handling does not run and
        // this listener receives the rest of the gesture.
        return true;
    }
}
