package ui.picker.util;

import android.view.Gravity;

import com.bigkoo.pickerview.R;

/**
 * The in/out animations of a picker shown over the activity: it slides up from the bottom edge when it sits
 * at the bottom, and fades for any other gravity.
 */
public class AnimationUtil {
    private static final int INVALID = -1;

    public static int getAnimationResource(int gravity, boolean isInAnimation) {
        switch (gravity) {
            case Gravity.BOTTOM:
                return isInAnimation ? R.anim.pickerview_slide_in_bottom : R.anim.pickerview_slide_out_bottom;
            default:
                return isInAnimation ? android.R.anim.fade_in : android.R.anim.fade_out;
        }
    }
}
