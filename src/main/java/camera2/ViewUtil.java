/*
 * Turns nullable Boolean flags into View visibility constants, and enables or disables a View
 * while returning the alpha for that state; the caller applies that alpha itself.
 */
package camera2;

import android.view.View;

public class ViewUtil {
    /**
     * @param visible != null && visible===true -> visible
     *                <p>
     *                hide != null && hide===true -> gone
     *                <p>
     *                else invisible
     * @return View 的可见性
     */
    public static int getVisibility(Boolean visible, Boolean hide) {
        // visible takes precedence over hide, and null counts as false for both.
        if (visible != null && visible) {
            return View.VISIBLE;
        } else if (hide != null && hide) {
            return View.GONE;
        } else {
            return View.INVISIBLE;
        }
    }

    /**
     * A null or false flag gives GONE.
     */
    public static int getVisibilityOrGone(Boolean visible) {
        return getVisibility(visible, true);
    }

    /**
     * A null or false flag gives INVISIBLE.
     */
    public static int getVisibilityOrInvisible(Boolean visible) {
        return getVisibility(visible, false);
    }

    /**
     * Enables or disables v and returns 1.0 or 0.4; v's own alpha is left unchanged.
     */
    public static float setEnabledDefaultAlpha(View v, boolean isEnabled) {
        return setEnabledWithAlpha(v, isEnabled, 1.0f, 0.4f);
    }

    /**
     * 设置控件是否可用，并返回对应的alpha值。
     * @param v
     * @param isEnabled
     * @param alphaEnable
     * @param alphaDisable
     * @return 返回的alpha值
     */
    public static float setEnabledWithAlpha(View v, boolean isEnabled, float alphaEnable, float alphaDisable) {
        v.setEnabled(isEnabled);
        return selectAlpha(alphaEnable, alphaDisable, isEnabled);
    }

    public static float getAlpha(boolean isEnabled) {
        return selectAlpha(1.0f, 0.4f, isEnabled);
    }

    public static float selectAlpha(float alphaEnable, float alphaDisable, boolean isEnabled) {
        if (isEnabled) {
            return alphaEnable;
        } else {
            return alphaDisable;
        }
    }
}
