/*
 * Turns every request into one call to a private showToast, which picks the application context
 * and moves the work onto the main thread, and display, which builds and shows the toast. The many
 * public overloads differ only in where the text comes from (a text, a string resource through a
 * context or a view) and in the rotation and icon they pass. The one toast on screen is kept in a
 * static field, so each new toast cancels the last.
 */
package com.dorratec.common.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import appcontext.AppContextHolder;

import com.dorratec.common.R;

/**
 * Short toasts in the app's own look ({@code toast_layout}: an optional icon above the text),
 * shown on the main thread whatever thread asks. An empty text shows nothing. A new toast
 * replaces the one still showing.
 *
 * <p>The camera screens stay in landscape and pass the phone's rotation as a quarter-turn count
 * (0 upright, 1 and 3 landscape, 2 upside down); the toast is turned so that it reads upright in
 * the hand: a quarter turn for 0, three for 2, none in landscape. A larger value is taken as
 * degrees.
 */
@SuppressWarnings("deprecation")
public final class ToastUtil {
    /**
     * Bound to the main looper, so a post from any thread runs display on the UI thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /**
     * Read and written only inside display, which always runs on the main thread.
     */
    private static Toast current;

    private ToastUtil() {
    }

    /** The turn in degrees that a rotation asks for. */
    static int degreesFor(int rotation) {
        // For example 0 gives 90, 2 gives 270, 1 and 3 give 0; -90 gives ((-90 % 360) + 360) % 360
        // = 270, and 450 gives 90. A value of 0 is always read as the quarter-turn count, never as
        // 0 degrees.
        switch (rotation) {
            case 0:
                return 90;
            case 2:
                return 270;
            case 1:
            case 3:
                return 0;
            default:
                return ((rotation % 360) + 360) % 360;
        }
    }

    private static void showToast(Context context, CharSequence text, int rotation, @DrawableRes int icon) {
        // Null text passes this check too, so nothing is posted for it.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // The lambda holds the application context, not the caller's, and falls back to the given
        // one when that is null.
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        Runnable show = () -> display(app, text, rotation, icon);
        // Already on the main thread the toast is built at once; otherwise it waits its turn in
        // the main queue.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            MAIN.post(show);
        }
    }

    @SuppressLint("InflateParams")
    private static void display(Context context, CharSequence text, int rotation, @DrawableRes int icon) {
        // There is no parent, because the toast takes the view as its own.
        View view = LayoutInflater.from(context).inflate(R.layout.toast_layout, null);
        TextView textView = view.findViewById(R.id.toast_tv);
        textView.setText(text);
        ImageView iconView = view.findViewById(R.id.toast_iv);
        // An icon of 0 hides the image view with GONE, so it takes no room above the text.
        if (iconView != null) {
            if (icon != 0) {
                iconView.setImageResource(icon);
                iconView.setVisibility(View.VISIBLE);
            } else {
                iconView.setVisibility(View.GONE);
            }
        }
        view.setRotation(degreesFor(rotation));
        // Cancels the previous toast before the next one is shown, so they never stack up in the
        // queue.
        if (current != null) {
            current.cancel();
        }
        Toast toast = new Toast(context);
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        // Stored before show so that the next call can cancel this one.
        current = toast;
        toast.show();
    }

    private static Context app() {
        // The context used by every overload that is given no context or view.
        return AppContextHolder.getInstance().getContext();
    }

    // ---- upright

    public static void show(CharSequence text) {
        // Rotation 1 gives a turn of 0 degrees, and icon 0 gives none.
        showToast(app(), text, 1, 0);
    }

    public static void show(@StringRes int resId) {
        show(app(), resId);
    }

    public static void show(Context context, @StringRes int resId) {
        // The string is resolved with the caller's context; only the display uses the application
        // context.
        showToast(context, context.getString(resId), 1, 0);
    }

    public static void show(View view, @StringRes int resId) {
        show(view.getContext(), resId);
    }

    public static void showToast(CharSequence text) {
        show(text);
    }

    // ---- turned with the phone

    public static void show(Context context, @StringRes int resId, int rotation) {
        showToast(context, context.getString(resId), rotation, 0);
    }

    /**
     * Like the other rotated overloads below, this one only forwards to show(context, resId,
     * rotation).
     */
    public static void showToast(Context context, @StringRes int resId, int rotation) {
        show(context, resId, rotation);
    }

    public static void showRotated(Context context, @StringRes int resId, int rotation) {
        show(context, resId, rotation);
    }

    public static void showForContext(Context context, @StringRes int resId, int rotation) {
        show(context, resId, rotation);
    }

    public static void showRotated(CharSequence text, int rotation) {
        showToast(app(), text, rotation, 0);
    }

    public static void showTextToast(CharSequence text, int rotation) {
        showRotated(text, rotation);
    }

    public static void showWithIcon(CharSequence text, int rotation, @DrawableRes int icon) {
        // The only path that passes an icon other than 0; the two overloads below forward here.
        showToast(app(), text, rotation, icon);
    }

    public static void show(CharSequence text, int rotation, @DrawableRes int icon) {
        showWithIcon(text, rotation, icon);
    }

    public static void showText(CharSequence text, int rotation, @DrawableRes int icon) {
        showWithIcon(text, rotation, icon);
    }

    /**
     * Each view variant uses only the view's context to resolve the string.
     */
    public static void showForView(View view, @StringRes int resId, int rotation) {
        show(view.getContext(), resId, rotation);
    }

    public static void showAt(View view, @StringRes int resId, int rotation) {
        show(view.getContext(), resId, rotation);
    }

    public static void showToastAt(View view, @StringRes int resId, int rotation) {
        show(view.getContext(), resId, rotation);
    }

    public static void showAtView(View view, @StringRes int resId, int rotation) {
        show(view.getContext(), resId, rotation);
    }
}
