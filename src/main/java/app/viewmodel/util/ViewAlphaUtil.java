/*
 * Chooses view alpha values and visibility constants from boolean state. Alpha is 1.0 when enabled
 * or emphasized and 0.4 otherwise. Nullable Booleans map to VISIBLE, GONE or INVISIBLE.
 */
package app.viewmodel.util;

import android.view.View;

public class ViewAlphaUtil {

    public static float selectAlpha(float alpha1, float alpha2, boolean flag) {
        if (flag) {
            return alpha1;
        } else {
            return alpha2;
        }
    }

    public static float alphaFor(boolean emphasized) {
        return selectAlpha(1.0f, 0.4f, emphasized);
    }

    /**
     * Sets enabled on the view but only returns the alpha; the caller has to apply it to the view.
     */
    public static float setEnabledAlpha(View view, boolean enabled) {
        return setEnabledWithAlpha(view, enabled, 1.0f, 0.4f);
    }

    public static float setEnabledWithAlpha(View view, boolean enabled, float enablePercent, float disablePercent) {
        view.setEnabled(enabled);
        return selectAlpha(enablePercent, disablePercent, enabled);
    }

    public static int visibleOrGone(Boolean visible) {
        return toVisibility(visible, true);
    }

    public static int visibleOrInvisible(Boolean visible) {
        return toVisibility(visible, false);
    }

    public static int toVisibility(Boolean visible, Boolean gone) {
        // A null visible counts as false, and gone then chooses between GONE and INVISIBLE. For
        // example, visibleOrGone(null) gives GONE and visibleOrInvisible(null) gives INVISIBLE.
        if (visible != null && visible) {//visible == true
            return View.VISIBLE;
        } else if (gone != null && gone) {
            return View.GONE;
        } else {
            return View.INVISIBLE;
        }
    }
}
