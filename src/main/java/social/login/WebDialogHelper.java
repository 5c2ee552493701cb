/*
 * getDialogTheme and setDialogTheme delegate directly to WebDialog.m and keep no value of their
 * own. The shared instance holds no state, so callers use the static methods.
 */
package social.login;

import com.facebook.internal.WebDialog;

import valmero.StaticMember;

import annotation.KeepAnnotation;

/**
 * webDialog.
 *
 */
public final class WebDialogHelper {

    @KeepAnnotation
    public static final WebDialogHelper instance = new WebDialogHelper();

    @StaticMember
    public static final int getDialogTheme() {
        return WebDialog.m.a();
    }

    @StaticMember
    public static final void setDialogTheme(int i) {
        WebDialog.m.f(i);
    }
}
