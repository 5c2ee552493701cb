/*
 * Static helper taking an MvpView and a string resource id.
 */
package ui;

import androidx.annotation.StringRes;

public final class PresenterHelper {
    public static void showStringRes(MvpView mvpView, @StringRes int resId) {
    }
}
