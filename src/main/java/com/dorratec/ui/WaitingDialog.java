package com.dorratec.ui;

import androidx.fragment.app.FragmentActivity;

/**
 * The account screens' names for the one waiting dialog of the app
 * (com.dorratec.playcommon.dialog.WaitingDialog): show it while a request runs, hide it after.
 */
public final class WaitingDialog {

    private WaitingDialog() {
    }

    public static void show(FragmentActivity activity) {
        com.dorratec.playcommon.dialog.WaitingDialog.showWaiting(activity);
    }

    public static void showLoading(FragmentActivity activity) {
        show(activity);
    }

    public static void showWaiting(FragmentActivity activity) {
        show(activity);
    }

    public static void hide() {
        com.dorratec.playcommon.dialog.WaitingDialog.dismissWaiting();
    }

    public static void hideLoading() {
        hide();
    }

    public static void hideWaiting() {
        hide();
    }

    public static void dismiss() {
        hide();
    }

    public static boolean isShowing() {
        return com.dorratec.playcommon.dialog.WaitingDialog.isShowing7();
    }
}
