/*
 * Static helpers for views and clicks: shrinking a TextView until its last line is no longer
 * ellipsized, inflating layouts, throttling clicks through a shared timestamp, and running work on
 * the main thread. lastClickTime and clickDelayUntil are shared by every caller, so one throttle
 * window covers all the buttons that use them.
 */
package app.muxer;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.text.Layout;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

public class UiUtils {

    public static long lastClickTime;

    /**
     * The lastClickTime that delayClickTimer set; while lastClickTime still holds it and lies
     * ahead, clicks count as rapid.
     */
    private static long clickDelayUntil;

    /**
     * Converts the pixel size to dp using the system density, truncates it, then sets one less as
     * SP. Example: 43.5 px at density 3.0 gives 14.5, which truncates to 14, so the new size is 13
     * sp.
     */
    public static void decreaseTextSizeDp(TextView textView) {
        float size = textView.getTextSize() /  Resources
                .getSystem()
                .getDisplayMetrics().density;

        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, (int)size-1);
    }

    public static View inflate3(Context context, @LayoutRes int layoutRes) {
        return inflateWithParent(context, layoutRes, (ViewGroup) null, false);
    }

    /**
     * Passes parent only so that LayoutInflater can build matching LayoutParams; the view is not
     * attached.
     */
    public static View inflate2(Context context, @LayoutRes int layoutRes, ViewGroup parent) {
        return inflateWithParent(context, layoutRes, parent, false);
    }

    /**
     * @param context      上下文
     * @param layoutRes    布局文件
     * @param root         控件将附加到的父视图
     * @param attachToRoot 是否为附加到父视图 为True 需传入root
     * @return view
     */
    public static View inflateWithParent(Context context, @LayoutRes int layoutRes, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(context).inflate(layoutRes, root, attachToRoot);
    }

    /**
     * The pre-draw listener removes itself and shrinks the text once before the first draw. The
     * global-layout listener stays registered and shrinks one step per layout pass, because each
     * setTextSize causes a new layout. It is removed once the last line is no longer ellipsized.
     */
    public static void fitTextSizeOnLayout(TextView view) {
        view.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                view.getViewTreeObserver().removeOnPreDrawListener(this);
                if (isEllipsized(view)) {
                    UiUtils.decreaseTextSizeDp(view);
                }
                return true;
            }
        });
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (isEllipsized(view)) {
                    UiUtils.decreaseTextSizeDp(view);
                } else {
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });
    }

    /**
     * Checks only the last line's ellipsis count. Returns false before the view has a Layout, or
     * when it has no lines.
     */
    public static boolean isEllipsized(TextView tv) {
        boolean isEllipsized = false;
        Layout layout = tv.getLayout();
        if (layout != null) {
            int lines = layout.getLineCount();
            if (lines > 0) {
                int ellipsisCount = layout.getEllipsisCount(lines - 1);
                if (ellipsisCount > 0) {
                    isEllipsized = true;
                }
            }
        }
        return isEllipsized;
    }

    /**
     * Example: a click is accepted at 1000 ms. A click at 1300 gives 300 and returns true without
     * moving the timestamp. A click at 1600 gives 600, returns false and stores 1600.
     */
    public static boolean isRapidClick() {
        long currentTime = System.currentTimeMillis();
        long timeD = currentTime - lastClickTime;
        // A negative gap from delayClickTimer counts as rapid. Any other gap of 0 or less, from a
        // clock change, counts as not rapid and restarts the window. A rapid click does not move
        // lastClickTime.
        if ((timeD < 0 && lastClickTime == clickDelayUntil) || (0 < timeD && timeD < 500)) {
            return true;
        }
        lastClickTime = currentTime;
        return false;
    }

    /**
     * Same rule as isRapidClick, with the caller's window in place of 500 ms.
     */
    public static boolean isRapidClickWithin(long milliseconds) {
        long currentTime = System.currentTimeMillis();
        long timeD = currentTime - lastClickTime;
        if ((timeD < 0 && lastClickTime == clickDelayUntil) || (0 < timeD && timeD < milliseconds)) {
            return true;
        }
        lastClickTime = currentTime;
        return false;
    }

    public static void resetClickTimer() {
        lastClickTime = System.currentTimeMillis();
    }

    /**
     * Moves lastClickTime into the future, so clicks are rapid until that time and through the
     * normal window after it. Example: a delay of 2000 at t=0 stores 2000, and a click at 2300
     * gives 300, which still counts as rapid.
     */
    public static void delayClickTimer(long milliseconds) {
        lastClickTime = System.currentTimeMillis() + milliseconds;
        clickDelayUntil = lastClickTime;
    }

    /**
     * Runs the runnable inline when already on the main looper, so it finishes before this method
     * returns; otherwise it is queued to run later.
     */
    public static void runOnMainThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }

}
