/*
 * View helpers for shrinking text until it isn't ellipsized, layout inflation, main-thread
 * dispatch and a click throttle. The throttle lives in static fields, so every caller in the
 * process shares one last-click time.
 */
package app.media3;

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

/**
 * @desc: 视图工具类
 */
public class ViewUtils {

    /**
     * Holds the last accepted click, or a future time set by suppressClicksFor.
     */
    public static long lastClickTime;

    /**
     * The lastClickTime that suppressClicksFor set; while lastClickTime still holds it and lies
     * ahead, clicks are rejected.
     */
    private static long suppressUntil;

    /**
     * 缩小文字大小
     * 每次减一，单位是sp
     */
    public static void decreaseTextSize(TextView tv) {
        // Converts pixels to sp by density and truncates: 42 px at density 3 gives 14, so the text
        // becomes 13 sp.
        int rtl = (int) (tv.getTextSize() / Resources.getSystem().getDisplayMetrics().density);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, rtl - 1);
    }

    /**
     * Only the last line's ellipsis is checked, and the result is false while the view has no
     * layout yet.
     */
    public static boolean isEllipsized(TextView tv) {
        Layout layout = tv.getLayout();
        if (layout != null) {
            int lineCount = layout.getLineCount();
            if (lineCount > 0 && layout.getEllipsisCount(lineCount - 1) > 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Example: after a click accepted at 1000 ms, one at 1300 is rejected and one at 1600 is
     * accepted. A click in the same millisecond (diff 0) is accepted.
     */
    public static boolean isRapidClick() {
        long time = System.currentTimeMillis();
        long diff = time - lastClickTime;
        // Besides a window set by suppressClicksFor, only a click 1–499 ms after the last accepted
        // one is rejected; rejected clicks don't update the time, so the window doesn't extend.
        if ((diff < 0L && lastClickTime == suppressUntil) || (0L < diff && diff < 500L)) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    /**
     * Same rule with a caller-chosen window; a duration of 1 or less rejects clicks only during
     * suppression.
     */
    public static boolean isRapidClickWithin(long duration) {
        long time = System.currentTimeMillis();
        long diff = time - lastClickTime;
        if ((diff < 0L && lastClickTime == suppressUntil) || (0L < diff && diff < duration)) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    public static void runOnMainThread(Runnable runnable) {
        // Runs inline on the main thread; otherwise it posts and returns before the runnable runs.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }

    /**
     * 自动缩小文字直到没有省略号
     */
    public static void autoShrinkText(TextView tv) {
        // Removes itself first, so it shrinks at most once, before the first frame.
        tv.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                tv.getViewTreeObserver().removeOnPreDrawListener(this);
                if (isEllipsized(tv)) {
                    decreaseTextSize(tv);
                }
                return true;
            }
        });
        // Each size change brings another layout pass, so this shrinks by 1 sp per pass, e.g. 16
        // to 15 to 14. It removes itself on the first pass where the text fits.
        tv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (isEllipsized(tv)) {
                    decreaseTextSize(tv);
                } else {
                    tv.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });
    }

    public static View inflateLayout(Context context, @LayoutRes int resource) {
        return inflate2(context, resource, null, false);
    }

    public static View inflateLayoutInto(Context context, @LayoutRes int resource, ViewGroup root) {
        return inflate2(context, resource, root, false);
    }

    /**
     * With attachToRoot false, root only supplies layout parameters and the view is returned
     * unattached.
     */
    public static View inflate2(Context context, @LayoutRes int resource, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(context).inflate(resource, root, attachToRoot);
    }

    /**
     * 记录当前点击时间
     */
    public static void recordClickTime() {
        lastClickTime = System.currentTimeMillis();
    }

    public static void suppressClicksFor(long ms) {
        // Moves the last click time into the future by ms; clicks before it are rejected.
        lastClickTime = System.currentTimeMillis() + ms;
        // Storing the same value lets the rapid-click checks tell this window apart from a clock
        // that moved backwards. Example: suppressClicksFor(2000) at 10000 sets 12000. A click at
        // 11000 is rejected, one at 12300 falls in the normal 500 ms window, and one at 12600 is
        // accepted.
        suppressUntil = lastClickTime;
    }
}
