/*
 * Maps an enabled flag to an alpha (1 or 0.4 by default) and a Boolean visibility flag to
 * View.VISIBLE, GONE or INVISIBLE.
 */
package camera;

import android.view.View;

public class ViewAlphaUtils {

    public static float getEnableAlpha(boolean enable) {
        return selectAlpha(1f, 0.4f, enable);
    }

    public static float setViewEnabledAlpha(View view, boolean enable) {
        return applyEnabledAlpha(view, enable, 1f, 0.4f);
    }

    public static float applyEnabledAlpha(View view, boolean enable, float alphaEnable, float alphaUnable) {
        // Only the enabled state is set on the view. The chosen alpha is returned, not applied, so
        // the caller must set it.
        view.setEnabled(enable);
        float alpha = selectAlpha(alphaEnable, alphaUnable, enable);
        return alpha;
    }

    public static float selectAlpha(float alphaEnable, float alphaUnable, boolean enable) {
        return enable ? alphaEnable : alphaUnable;
    }

    public static int getGoneVisibility(Boolean visible) {
        return getVisibility(visible, true);
    }

    public static int getInvisibleVisibility(Boolean visible) {
        return getVisibility(visible, false);
    }

    // 不可见时 bHide 为 true 返回 GONE，否则返回 INVISIBLE
    public static int getVisibility(Boolean visible, Boolean bHide) {
        // A null visible counts as hidden, and a null bHide falls back to INVISIBLE.
        return visible != null && visible ?
                View.VISIBLE :
                bHide != null && bHide ? View.GONE : View.INVISIBLE;
    }

}
