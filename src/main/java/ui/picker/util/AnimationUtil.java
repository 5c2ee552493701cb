package ui.picker.util;

import android.view.Gravity;

import com.bigkoo.pickerview.R;

/**
 * The animations with which a picker comes in and goes: a picker at the bottom slides up from and
 * down to the bottom edge; one elsewhere fades.
 */
public final class AnimationUtil {

    private AnimationUtil() {
    }

    public static int getAnimationResource(int gravity, boolean isInAnimation) {
        if ((gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM) {
            return isInAnimation ? R.anim.pickerview_slide_in_bottom : R.anim.pickerview_slide_out_bottom;
        }
        return isInAnimation ? android.R.anim.fade_in : android.R.anim.fade_out;
    }
}
