package com.dorratec.common.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

/**
 * Shows and hides the soft keyboard, and tells when it opens or closes. The keyboard counts as
 * shown while it covers more than {@value #KEYBOARD_MIN_SHARE} of the window's height.
 */
public final class KeyboardUtil {
    static final float KEYBOARD_MIN_SHARE = 0.15f;

    private KeyboardUtil() {
    }

    /** Told each time the keyboard opens ({@code true}) or closes ({@code false}). */
    public interface OnKeyboardChangeListener {
        void onKeyboardChanged(boolean visible);
    }

    private static InputMethodManager imm(Context context) {
        return (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    // ---- show and hide

    public static void showKeyboard(Context context, View view) {
        if (context == null || view == null) {
            return;
        }
        view.requestFocus();
        InputMethodManager imm = imm(context);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void showSoftInput(Context context, View view) {
        showKeyboard(context, view);
    }

    public static void showSoftKeyboard(Context context, View view) {
        showKeyboard(context, view);
    }

    public static void hideKeyboard(Context context, View view) {
        if (context == null || view == null) {
            return;
        }
        InputMethodManager imm = imm(context);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void hide(Context context, View view) {
        hideKeyboard(context, view);
    }

    public static void hideSoftInput(Context context, View view) {
        hideKeyboard(context, view);
    }

    /** Hides the keyboard when it is shown, shows it otherwise. */
    @SuppressWarnings("deprecation")
    public static void toggleKeyboard(Context context, View view) {
        InputMethodManager imm = imm(context);
        if (imm != null) {
            imm.toggleSoftInputFromWindow(view.getWindowToken(), 0, 0);
        }
    }

    // ---- state

    /** Whether the keyboard now covers part of the activity's window. */
    public static boolean isKeyboardShown(Activity activity) {
        return isCovered(activity.getWindow().getDecorView());
    }

    static boolean isCovered(View root) {
        Rect visible = new Rect();
        root.getWindowVisibleDisplayFrame(visible);
        int height = root.getRootView().getHeight();
        int covered = height - visible.bottom;
        return height > 0 && covered > height * KEYBOARD_MIN_SHARE;
    }

    /** Calls the listener on every change of the keyboard's state while the window lives. */
    public static void addKeyboardListener(Activity activity, OnKeyboardChangeListener listener) {
        if (activity == null || listener == null) {
            return;
        }
        View root = activity.getWindow().getDecorView();
        ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            private boolean shown = isCovered(root);

            @Override
            public void onGlobalLayout() {
                boolean now = isCovered(root);
                if (now != shown) {
                    shown = now;
                    listener.onKeyboardChanged(now);
                }
            }
        };
        root.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    public static void setKeyboardListener(Activity activity, OnKeyboardChangeListener listener) {
        addKeyboardListener(activity, listener);
    }

    public static void observeKeyboard(Activity activity, OnKeyboardChangeListener listener) {
        addKeyboardListener(activity, listener);
    }
}
